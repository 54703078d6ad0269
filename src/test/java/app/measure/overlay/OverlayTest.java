/*
 * Exercises the map overlays built under one layer group. Each test builds geometry, draws it into
 * a DrawContext and checks the DrawItems an overlay holds: mode, vertex count, colour, width and
 * position relative to the view origin. It then checks hit tests and snaps made through the group
 * or an overlay, the renderer's pick from screen pixels back to map coordinates, and the drawing
 * of surface triangles. Each test gets fresh project and group instances, and a MapRenderer is
 * constructed before every test.
 */
package app.measure.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.opengl.GLES20;

import app.core.RendererHolder;
import app.design.LayerOptions;
import app.geometry.Attributes;
import app.geometry.Contour;
import app.geometry.ContourSource;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.Segment;
import app.geometry.TitledBody;
import app.geometry.Vector3;
import app.geometry.Vertex;
import app.markup.RenderSettings;
import app.records.FilterKey;
import app.records.FlightPoint;
import app.mesh.TriangleIndex;
import app.render.DrawContext;
import app.render.gl.DrawItem;
import app.render.gl.ScreenCameraIcon;
import app.scene.Project;

import com.dratalia.smartsuite.graphics.GraphicTexture;
import com.dratalia.smartsuite.graphics.MapRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    /**
     * Supplies the line widths that the overlays draw with and that the tests compare against.
     */
    private final Project project = new Project();
    /**
     * Parent of the overlays made in each test; drawing or hit testing the group reaches them.
     */
    private final Canvas2 group = new Canvas2("layers", "Layers", project);

    @Before
    public void registerRenderer() {
        // Cleared before each test, then a new MapRenderer is made; the instance is not kept here,
        // so only the effects of its constructor carry into the test.
        RendererHolder.renderer = null;
        new MapRenderer(new DrawContext());
    }

    /**
     * Builds a polygon at elevation 0 from x, y pairs without closing it; an odd count of numbers
     * would index past the array.
     */
    private static Polygon line(double... xy) {
        ArrayList<Vector3> points = new ArrayList<Vector3>();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new Point3(xy[i], xy[i + 1], 0));
        }
        return new Polygon(points);
    }

    @Test
    public void areaMeasureMeshFillsTheOutline() {
        LayerOptions measure = new LayerOptions(null, "Pad", 0L);
        // an L-shaped pad of 300 m2: six corners, four triangles
        for (Object v : line(0, 0, 20, 0, 20, 10, 10, 10, 10, 20, 0, 20).vertices) {
            measure.shape.polygon.addVertex((Vector3) v);
        }
        AreaMeasure area = new AreaMeasure("pad", group, project, measure, true);
        DrawContext dc = new DrawContext();
        // Moving the view origin 10 m east shifts the drawn x from 0..20 to -10..10, which the
        // loop below checks.
        dc.originX = 10;

        // Drawing the group draws the area measure created in it, which fills its areaInfo and
        // items.
        group.draw(dc, 0);

        // 20 by 20 less the 10 by 10 notch is 300; Math.abs accepts either sign that the winding
        // gives.
        assertEquals(300.0, Math.abs(area.areaInfo.area), 1e-6);
        DrawItem mesh = (DrawItem) area.items.get(0);
        assertEquals(GLES20.GL_TRIANGLES, mesh.mode);
        // Four triangles of three vertices each give 12.
        assertEquals(12, mesh.getVertexCount());
        // Only the first vertex's RGBA is compared.
        assertArrayEquals(AreaMeasure.DARK_FILL_COLOR, Arrays.copyOf(mesh.colors, 4), 0f);
        for (int i = 0; i < mesh.vertices.length; i += 3) {
            // relative to the view's origin, on the ground
            assertTrue(mesh.vertices[i] >= -10 && mesh.vertices[i] <= 10);
            assertEquals(0f, mesh.vertices[i + 2], 0f);
        }
        DrawItem outline = (DrawItem) area.items.get(1);
        assertEquals(GLES20.GL_LINES, outline.mode);
        assertEquals(project.lineWidth, outline.width, 0f);
        // Before selection the measure holds just the fill mesh and the outline.
        assertEquals(2, area.items.size());
        // the measure being worked on is filled purple at once
        area.setHighlighted(true);
        assertArrayEquals(AreaMeasure.HIGHLIGHT_FILL_COLOR, Arrays.copyOf(((DrawItem) area.items.get(0)).colors, 4), 0f);

        // display mode 2 greys the fill; selecting adds an icon at each edge's midpoint
        dc.mode = 2;
        // Redrawing rebuilds the items, so the mesh is fetched again below.
        area.draw(dc, 0);
        area.onVisibilityChanged(true);
        mesh = (DrawItem) area.items.get(0);
        assertArrayEquals(AreaMeasure.GREY_FILL_COLOR, Arrays.copyOf(mesh.colors, 4), 0f);
        assertEquals(project.selectedLineWidth, ((DrawItem) area.items.get(1)).width, 0f);
        // The first edge runs from (0, 0) to (20, 0); its midpoint (10, 0) less the origin (10, 0)
        // is (0, 0).
        ScreenCameraIcon first = (ScreenCameraIcon) area.items.get(2);
        assertEquals(0f, first.x, 0f);
        assertEquals(0f, first.y, 0f);
        // 7 items: the mesh, the outline and five midpoint icons, one for each edge between the
        // six corners in order.
        assertEquals(7, area.items.size());
    }

    @Test
    public void areaMeasureOverlayFillsAndPicksItsOutline() {
        LayerOptions measure = new LayerOptions(null, "Lot", 0L);
        for (Object v : line(0, 0, 10, 0, 10, 10, 0, 10).vertices) {
            measure.shape.polygon.addVertex((Vector3) v);
        }
        AreaMeasureOverlay area = new AreaMeasureOverlay("lot", group, project, measure, true);
        area.draw(new DrawContext(), 0);
        // A 10 by 10 square gives 100.
        assertEquals(100.0, Math.abs(area.areaInfo.area), 1e-6);
        assertArrayEquals(AreaMeasureOverlay.BLACK_FILL, Arrays.copyOf(((DrawItem) area.items.get(0)).colors, 4), 0f);
        area.setHighlighted(true);
        assertArrayEquals(AreaMeasureOverlay.PURPLE_FILL, Arrays.copyOf(((DrawItem) area.items.get(0)).colors, 4), 0f);
        // (5, 1) is 1 m above the bottom edge, within the tolerance of 2.
        assertEquals(1.0, group.hitTest(new TitledBody(5, 1), 2).distance, 1e-9);

        // a corner without a height can't be meshed: only the outline is drawn, the area stays 0
        ((Vector3) measure.shape.polygon.vertexAt(2)).z = Double.NaN;
        area.draw(new DrawContext(), 0);
        assertEquals(0.0, area.areaInfo.area, 0.0);
        // With no mesh the outline is the only item, now at index 0.
        assertEquals(1, area.items.size());
        assertEquals(GLES20.GL_LINES, ((DrawItem) area.items.get(0)).mode);
    }

    @Test
    public void trackOverlayDrawsAThinnedInnerLineOverTheWholeTrack() {
        ContourSource track = new ContourSource();
        for (double x : new double[] {0, 10, 10.2, 20}) {
            // Four points along y = 0, at x 0, 10, 10.2 and 20.
            track.add(new Segment(new Location("gps"), 1f, new Point3(x, 0, 0)));
        }
        PolylineOverlay overlay = new PolylineOverlay(track, group, project, true, track);
        overlay.draw(new DrawContext(), 0);
        DrawItem outer = (DrawItem) overlay.items.get(0);
        DrawItem inner = (DrawItem) overlay.overlayItems.get(0);
        // The outer line is twice as wide as the inner one laid over it.
        assertEquals(2 * project.lineWidth, outer.width, 0f);
        assertEquals(project.lineWidth, inner.width, 0f);
        // Three segments between the four points, two vertices each, give 6.
        assertEquals(6, outer.getVertexCount());
        // 10.2 lies within the precise tolerance (0.3) of 10 and is left out of the inner line
        assertEquals(4, inner.getVertexCount());
        // (15, 2) is 2 m from the track, inside tolerance 3; (15, 5) is 5 m off and beyond it, so
        // nothing is hit.
        assertEquals(2.0, overlay.hitTest(new TitledBody(15, 2), 3).distance, 1e-9);
        assertNull(overlay.hitTest(new TitledBody(15, 5), 3));
    }

    @Test
    public void flightLayerDrawsAndPicksTheFlightsPath() {
        FilterKey flight = new FilterKey();
        flight.name = "Flight 1";
        for (double y : new double[] {0, 10, 20}) {
            // Three points up the y axis, at 5 m elevation.
            flight.points.add(new FlightPoint("", null, new Point3(0, y, 5), 0L, 0));
        }
        FilterLayer layer = new FilterLayer(flight, group, project, false, flight);
        layer.draw(new DrawContext(), 0);
        // Two segments between three points, two vertices each, give 4.
        assertEquals(4, ((DrawItem) layer.items.get(0)).getVertexCount());
        assertEquals("Flight 1", layer.getName());
        // (3, 15) is 3 m from the path along x = 0, inside tolerance 4.
        assertEquals(3.0, group.hitTest(new TitledBody(3, 15), 4).distance, 1e-9);
    }

    @Test
    public void hitTestFindsTheNearestVisibleGeometry() {
        // A road along y = 0 from x 0 to 10, a single marked point at (5, 3) and a labelled
        // benchmark at (100, 200).
        Polyline roads = new Polyline("roads", "Roads", group, project);
        Polygon road = line(0, 0, 10, 0);
        roads.addShape(road);
        Polyline marks = new Polyline("marks", "Marks", group, project);
        Point3 mark = new Point3(5, 3, 0);
        marks.addPoints(Arrays.asList((Vector3) mark));
        GraphicTexture icon = new GraphicTexture();
        RenderSettings place = new RenderSettings("BM1", new Point3(100, 200, 3), null);
        LabelGroup labels = new LabelGroup("bm", group, project, place, icon, 8f);

        // By plain distance the road, 1 m below the query, beats the mark at 2 m.
        HitResult hit = group.hitTest(new TitledBody(5, 1), 2.5);
        assertEquals(1.0, hit.distance, 1e-9);
        assertSame(road, hit.source);
        // by snap distance the marked point (2 m) beats the road, whose nearest vertex is 5.1 m off
        hit = group.hitTestSnap(new TitledBody(5, 1), 2.5);
        assertSame(mark, hit.point);
        assertEquals(2.0, hit.snapDistance, 1e-9);

        // Drawn before the roads are hidden, so the nodes have draw items for collect to gather.
        group.draw(new DrawContext(), 0);
        roads.setVisible(false);
        // With the road hidden, the mark is the nearest visible geometry.
        assertSame(mark, group.hitTest(new TitledBody(5, 1), 2.5).point);
        // the renderer draws the batches of visible nodes only: the marks' points and the label
        ArrayList batches = new ArrayList();
        MapRenderer.collect(group, batches);
        assertEquals(2, batches.size());
        assertEquals(GLES20.GL_POINTS, ((DrawItem) batches.get(0)).mode);
        // Nothing lies within 2.5 of (50, 50).
        assertNull(group.hitTest(new TitledBody(50, 50), 2.5));

        // (101, 200) is 1 m from the benchmark at (100, 200), within tolerance 2.
        hit = labels.hitTestSnap(new TitledBody(101, 200), 2);
        assertSame(place.position, hit.point);
        assertEquals(1.0, hit.distance, 1e-9);
        DrawContext dc = new DrawContext();
        dc.originX = 100;
        dc.originY = 190;
        labels.draw(dc, 0);
        ScreenCameraIcon cameraIcon = (ScreenCameraIcon) labels.items.get(0);
        // The icon's y relative to the origin is 200 - 190 = 10; the offset is the 8 given to the
        // label group.
        assertEquals(10f, cameraIcon.y, 0f);
        assertEquals(8f, cameraIcon.offset, 0f);
    }

    @Test
    public void pickTurnsTheTappedPixelBackIntoTheDrawnPoint() {
        Polyline marks = new Polyline("marks", "Marks", group, project);
        marks.addPoints(Arrays.asList((Vector3) new Point3(1010, 1995, 0)));
        DrawContext dc = new DrawContext();
        dc.originX = 1000;
        dc.originY = 2000;
        // Half a unit per pixel means two pixels per unit.
        dc.unitsPerPixel = 0.5;
        MapRenderer renderer = new MapRenderer(dc);
        // A 200 by 100 view puts its centre at pixel (100, 50).
        renderer.width = 200;
        renderer.height = 100;
        marks.draw(dc, 0);
        float[] drawn = ((DrawItem) marks.items.get(0)).vertices;
        // the plan projection: the origin at the view's centre, 2 pixels a unit, screen y downwards
        Vertex picked = renderer.pick(100 + drawn[0] * 2, 50 - drawn[1] * 2);
        // The point draws at (10, -5) from the origin, so the tap lands at pixel (120, 60) and
        // maps back to (1010, 1995).
        assertEquals(1010, picked.x, 1e-6);
        assertEquals(1995, picked.y, 1e-6);
        // Pixel (0, 0) lies 100 pixels left of and 50 above the centre: 1000 - 50 = 950 and 2000 +
        // 25 = 2025.
        Vertex corner = renderer.pick(0, 0);
        assertEquals(950, corner.x, 1e-9);
        assertEquals(2025, corner.y, 1e-9);
    }

    @Test
    public void surfaceTrianglesAreDrawnAtTheirElevationsInTheirColours() throws Exception {
        // a small surface: a 20 m square at 10 m with its centre raised to 12 m, four triangles
        Layer surface = new Layer();
        surface.name = "design";
        Contour piece = new Contour("design", false, null, null, true);
        piece.setAttributes(new Attributes(piece.featureGroup, piece.fixStatus));
        for (double[] p : new double[][] {{0, 0, 10}, {20, 0, 10}, {20, 20, 10}, {0, 20, 10}, {10, 10, 12}}) {
            piece.attributes.addPoint(new Point3(p[0], p[1], p[2]));
        }
        surface.contours.add(piece);
        // buildMesh is expected to return 0; decompose then fills the contour's triangleIndex used
        // below.
        assertEquals(0, surface.buildMesh(false));
        piece.decompose();
        TriangleIndex triangles = piece.triangleIndex;
        // A top layer with no parent holds a child layer, and the child's triangles are drawn in
        // the child's colour.
        IsopachLayer isopach = new IsopachLayer("3d", null, project);
        isopach.thickness = new IsopachLayer("surface", isopach, project);
        isopach.thickness.color = new float[] {0.5f, 0.5f, 0.5f, 1f};
        isopach.thickness.data.add(triangles);

        isopach.draw(new DrawContext(), 0);
        DrawItem mesh = (DrawItem) isopach.thickness.items.get(0);
        // Four triangles, three vertices each, give 12.
        assertEquals(12, mesh.getVertexCount());
        int apexes = 0;
        for (int i = 0; i < 12; i++) {
            float z = mesh.vertices[i * 3 + 2];
            assertTrue(z == 10f || z == 12f);
            apexes += z == 12f ? 1 : 0;
            // Each vertex takes the child layer's grey, checked on the red channel.
            assertEquals(0.5f, mesh.colors[i * 4], 0f);
        }
        // The raised centre is a corner of each of the four triangles.
        assertEquals(4, apexes);

        // corner colours and drawn elevations (a cut/fill depth here) replace the defaults
        float[] red = {1f, 0f, 0f, 1f};
        // Only triangle 0's corners are made red, so only the first vertex's colour is checked.
        triangles.setVertexColors(0, red, red, red);
        Arrays.fill(triangles.elevations, -1.5);
        isopach.draw(new DrawContext(), 0);
        mesh = (DrawItem) isopach.thickness.items.get(0);
        assertArrayEquals(red, Arrays.copyOf(mesh.colors, 4), 0f);
        // Index 2 is the first vertex's z, now the drawn elevation rather than 10 or 12.
        assertEquals(-1.5f, mesh.vertices[2], 0f);
    }
}
