/*
 * Robolectric tests of reading project archives. Each test builds its data in memory (a grid with
 * layers, contours, a surface mesh, boundaries, images, ground data and attachments, alignments,
 * or a saved file tree), writes it to a temporary file and opens it with ProjectArchive. The
 * values read back are then compared with what was built. Another test writes entries by hand and
 * checks that a file that is no archive, and a mesh naming a vertex it lacks, end in
 * ProjectReadException. The tests share no state.
 */
package app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.geometry.Alignment;
import app.geometry.AlignmentElement;
import app.geometry.BoundingGroup;
import app.geometry.Contour;
import app.geometry.FeatureGroup;
import app.geometry.GeometryItem;
import app.geometry.Grid;
import app.geometry.ImageOverlay;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.mesh.TriangleIndex;

import com.dratalia.smartsuite.io.ProjectReadException;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectArchiveTest {

    /** A grid written by the archive writer reads back with its layer, points, break lines, annotation, surface mesh and boundary; a hidden surface only when asked. */
    @Test
    public void gridReadsBackWithItsLayers() throws Exception {
        // "Site" is the grid name that readGridInfo returns first, and every read below uses it to
        // look up the grid's data.
        Grid grid = new Grid(true, new String[] {"Site"});
        Layer design = new Layer();
        design.name = "Design";
        design.type = 2;
        design.points = new LinkedFeature();
        design.points.points.add(new Point3(1, 2, 3));
        design.points.points.add(new Point3(4, 5, 6));
        // Surface passes true as the last argument and Old passes false. The default read below
        // finds one contour and the other read finds two, so Old is the one left out by default.
        Contour surface = new Contour("Surface", false, null, design.points, true);
        design.addContour(surface);
        design.addContour(new Contour("Old", false, null, design.points, false));
        // Twelve coordinates make four vertices: (0,0,1), (10,0,2), (10,10,3) and (0,10,4). The
        // triangles are 0-1-2 and 0-2-3. So the mesh read back has count 2, and zs[2] is 3, the
        // height of the third vertex.
        surface.triangleIndex = new TriangleIndex(new double[] {0, 0, 1, 10, 0, 2, 10, 10, 3, 0, 10, 4}, new int[] {0, 1, 2, 0, 2, 3});
        grid.addLayer(design);
        Polygon boundary = new Polygon();
        boundary.add(new Point3(0, 0, 0));
        boundary.add(new Point3(10, 0, 0));
        boundary.add(new Point3(10, 10, 1));
        ArrayList boundaries = new ArrayList();
        boundaries.add(boundary);
        grid.setBoundaries(boundaries);
        design.keys = new FeatureGroup();
        design.keys.addPolygon(boundary);
        // The group wraps a new FeatureGroup made from the keys, plus the layer's two points. The
        // read-back group must show one child item and two points.
        design.group = new BoundingGroup(new FeatureGroup(design.keys), design.points);
        File file = File.createTempFile("job", ".adf");
        C1_2 writer = new C1_2(file);
        writer.g(grid);
        writer.c();

        ProjectArchive archive = new ProjectArchive(file);
        assertEquals("Site", archive.readGridInfo()[0]);
        Vector layers = archive.readLayers("Site", true, false);
        assertEquals(1, layers.size());
        Layer read = (Layer) layers.get(0);
        assertEquals("Design", read.name);
        assertEquals(2, read.type);
        assertEquals(2, read.points.points.size());
        assertTrue(read.loaded);
        // Index 1 is the second point added, (4,5,6), compared within 1e-9.
        assertTrue(read.points.pointAt(1).matches(4, 5, 6, 1e-9));
        assertEquals(1, read.contours.size());
        TriangleIndex mesh = ((Contour) read.contours.get(0)).triangleIndex;
        assertEquals(2, mesh.count);
        assertEquals(3.0, mesh.zs[2], 1e-9);
        assertEquals(1, read.keys.items.size());
        assertTrue(archive.readAnnotation(read, "Site"));
        assertEquals(1, read.group.children.items.size());
        assertEquals(2, read.group.other.points.size());
        Layer plain = new Layer();
        plain.name = "Existing";
        // Existing was never written to the archive, so no annotation is found for it and the read
        // answers false.
        assertFalse(archive.readAnnotation(plain, "Site"));
        // readFeatures builds one node per layer passed in. The node for Design gets a hidden
        // Annotation child whose parent is that node.
        app.measure.overlay.Layer node = (app.measure.overlay.Layer) archive.readFeatures("Site", new ArrayList(layers)).get(0);
        assertEquals("Design", node.name);
        app.measure.overlay.Layer annotation = (app.measure.overlay.Layer) node.children.get(0);
        assertEquals("Annotation", annotation.name);
        assertFalse(annotation.visible);
        assertEquals(node, annotation.parent);
        // With the flags the other way round, the read also returns the contour left out before,
        // so the layer has both contours.
        assertEquals(2, ((Layer) archive.readLayers("Site", false, true).get(0)).contours.size());
        ArrayList readBoundaries = archive.readBoundaries("Site");
        assertEquals(1, readBoundaries.size());
        // vertexAt(2) is the boundary's third vertex, (10,10,1), so the vertex heights come back
        // as well as the positions.
        assertTrue(((Point3) ((Polygon) readBoundaries.get(0)).vertexAt(2)).matches(10, 10, 1, 1e-9));
    }

    /** A file that is no archive, and a mesh naming a vertex it lacks, give ProjectReadException. */
    @Test
    public void damagedArchivesAreReported() throws Exception {
        File junk = File.createTempFile("junk", ".adf");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write("not a zip".getBytes());
        }
        try {
            // The constructor itself rejects content that is not an archive, before any read is
            // made.
            new ProjectArchive(junk);
            fail();
        } catch (ProjectReadException expected) {
        }

        File file = File.createTempFile("bad", ".adf");
        C1_2 writer = new C1_2(file);
        // These entries are written by hand: a layer list, its contour list, a point file with two
        // vertices (indices 0 and 1), and a triangle that names vertex 7.
        writer.putText("Site/Layers.txt", "2\tDesign\n");
        writer.putText("Site/Design/Contours.txt", "Surface\ttrue\tfalse\n");
        writer.putText("Site/Design/Surface/trimesh.pts", "0 0 0\n1 0 0\n");
        writer.putText("Site/Design/Surface/trimesh.tri", "0 1 7\n");
        writer.c();
        ProjectArchive archive = new ProjectArchive(file);
        try {
            archive.readGridInfo();
            fail();
        } catch (ProjectReadException expected) {
        }
        try {
            archive.readLayers("Site", true, false);
            fail();
        } catch (ProjectReadException expected) {
            // The exception that reports the bad vertex carries a message that is not empty.
            assertFalse(expected.getMessage().isEmpty());
        }
    }

    /** The file tree as saved (which files and parts are shown) reads back with its nesting. */
    @Test
    public void savedFileTreeReadsBack() throws Exception {
        // The third argument is the visibility flag. Existing passes false, and the read-back
        // check expects it to stay hidden.
        app.measure.overlay.Layer design = new app.measure.overlay.Layer("Design", null, true, app.measure.overlay.Feature.NONE, null);
        app.measure.overlay.Layer annotation = new app.measure.overlay.Layer("Annotation", null, true, app.measure.overlay.Feature.ANNOTATION, null);
        design.children = new ArrayList();
        design.children.add(annotation);
        ArrayList roots = new ArrayList();
        roots.add(design);
        roots.add(new app.measure.overlay.Layer("Existing", null, false, app.measure.overlay.Feature.NONE, null));
        File file = File.createTempFile("tree", ".adf");
        C1_2 writer = new C1_2(file);
        StringBuilder text = new StringBuilder();
        // The file tree is turned into text, starting at depth 0 with the roots, and stored as the
        // grid's FEATURES entry, so children keep their nesting under their parents.
        writer.putFeatures(text, roots, 0);
        writer.putText("Site/" + ProjectArchive.FEATURES, text.toString());
        writer.c();

        // No layers are passed in, so the nodes come only from the saved text.
        ArrayList read = new ProjectArchive(file).readFeatures("Site", new ArrayList());
        assertEquals(2, read.size());
        app.measure.overlay.Layer first = (app.measure.overlay.Layer) read.get(0);
        assertEquals(app.measure.overlay.Feature.ANNOTATION, ((app.measure.overlay.Layer) first.children.get(0)).feature);
        assertTrue(((app.measure.overlay.Layer) first.children.get(0)).visible);
        assertFalse(((app.measure.overlay.Layer) read.get(1)).visible);
    }

    /** A grid's images, ground data and attachments and the project's alignments read back; an alignment's stations add up along its centreline. */
    @Test
    public void gridExtrasAndAlignmentsReadBack() throws Exception {
        Grid grid = new Grid(true, new String[] {"Site"});
        // The fourth corner is the one with height 1, and it is checked after the read.
        grid.addImage(new ImageOverlay("Photo", new Point3[] {new Point3(0, 0, 0), new Point3(4, 0, 0), new Point3(4, 3, 0), new Point3(0, 3, 1)}));
        grid.attachments = new ArrayList();
        grid.attachments.add("notes.pdf");
        Polygon pipe = new Polygon();
        pipe.add(new Point3(0, 0, 0));
        pipe.add(new Point3(3, 4, 0));
        FeatureGroup pipes = new FeatureGroup();
        pipes.addPolygon(pipe);
        grid.groundData = new BoundingGroup(pipes, new LinkedFeature());
        Alignment road = new Alignment(new GeometryItem("Road", null));
        road.elements.add(new AlignmentElement(new Point3(0, 0, 0), new Point3(3, 4, 0), 0));
        // The first element runs from (0,0,0) to (3,4,0), 5 long, from station 0. So the second
        // starts at station 5, which is the value the read expects.
        road.elements.add(new AlignmentElement(new Point3(3, 4, 0), new Point3(3, 10, 0), 5));
        ArrayList alignments = new ArrayList();
        alignments.add(road);
        File file = File.createTempFile("extras", ".adf");
        C1_2 writer = new C1_2(file);
        writer.g(grid);
        writer.putAlignments(alignments);
        writer.c();

        ProjectArchive archive = new ProjectArchive(file);
        ImageOverlay image = (ImageOverlay) archive.readImages("Site").get(0);
        assertEquals("Photo", image.name);
        assertTrue(image.corners[3].matches(0, 3, 1, 1e-9));
        assertEquals("notes.pdf", archive.readAttachments("Site").get(0));
        BoundingGroup ground = archive.readGroundData("Site");
        assertEquals(1, ground.children.items.size());
        Alignment read = (Alignment) archive.readAlignments().get(0);
        assertEquals("Road", read.file.name);
        assertEquals(2, read.elements.size());
        assertEquals(5.0, ((AlignmentElement) read.elements.get(1)).startStation, 1e-9);
        // A grid that does not exist gives null ground data and an empty image list, not an
        // exception.
        assertEquals(null, archive.readGroundData("Other"));
        assertTrue(archive.readImages("Other").isEmpty());
    }
}
