/*
 * Writes a project as a zip, one part per entry. w writes the info, settings and benchmarks, the
 * design grid (through g, which hands each layer's meshes to y), the file tree, the alignments and
 * the recovery data. Every text part ends in putText and every properties part in putProperties.
 * All writers share the one stream out and each opens and closes its own entry, so calls must run
 * one after another, with c last. The second constructor first copies an existing archive, minus
 * the parts named as replaced, so a caller can write only those anew.
 */
package com.google.android.gms.internal.measurement;

import app.archive.ProjectArchive;
import app.design.DesignProjectController;
import app.geometry.Alignment;
import app.geometry.AlignmentElement;
import app.geometry.Benchmark;
import app.geometry.BoundingGroup;
import app.geometry.Contour;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.Grid;
import app.geometry.ImageOverlay;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.Vector3;
import app.mesh.TriangleIndex;
import app.project.ProjectState;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Writes a project archive (.adf), the file that app.archive.ProjectArchive reads. The app's own
 * writer under this package name.
 */
public final class C1_2 {
    /**
     * Written by w as the Version key of the info part.
     */
    public static final String VERSION = "1";

    /**
     * Owned by this writer: each put method opens and closes one entry on it, and c closes it,
     * which also writes the zip's central directory; an archive that is never closed cannot be
     * opened as a zip.
     */
    public final ZipOutputStream out;

    /** Starts a new archive in the file. */
    public C1_2(File file) throws IOException {
        // FileOutputStream creates or truncates the file, so its earlier content is gone from here
        // on.
        out = new ZipOutputStream(new FileOutputStream(file));
    }

    /** Starts the temp file with every part of the archive file but the named ones, which the caller writes anew. */
    public C1_2(File file, File temp, String... replaced) throws IOException {
        // Output goes to temp while file is read below, so the source archive is not touched
        // during the copy.
        this(temp);
        // Names repeated in replaced collapse to one entry of the set.
        Set<String> skip = new HashSet<>(Arrays.asList(replaced));
        try (ZipFile source = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = source.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // A skipped name is left for the caller to write; writing a name that was not
                // skipped here makes putNextEntry throw ZipException for a duplicate entry.
                if (skip.contains(entry.getName())) {
                    continue;
                }
                // A fresh entry made from the name alone lets the stream compress the data and
                // size it itself; the source entry would carry its old compressed size, which can
                // differ after recompression and fail the write.
                out.putNextEntry(new ZipEntry(entry.getName()));
                try (InputStream in = source.getInputStream(entry)) {
                    // Copies the uncompressed bytes up to the end of the entry.
                    in.transferTo(out);
                }
                out.closeEntry();
            }
        }
    }

    /** Writes the project: its info, settings and benchmarks, and of a design project its current grid with every layer and its file tree. */
    public void w(ProjectState state) throws IOException {
        // Info is always the first part written; with VERSION "1" it holds Version=1, plus the
        // header lines that Properties.store adds.
        Properties info = new Properties();
        info.setProperty("Version", VERSION);
        putProperties(ProjectArchive.INFO, info);
        // A null settings object writes no settings part, while benchmarks are skipped only when
        // the list is empty.
        if (state.settings != null) {
            putProperties(ProjectArchive.SETTINGS, state.settings);
        }
        // Benchmarks use a binary layout: an int count, then per benchmark a writeUTF label,
        // position x y z, hasCoordinate, coordinate x y z, visible and baseCandidate. A label
        // "BM1" takes 2 + 3 bytes, so that record is 5 + 48 + 3 = 56 bytes.
        if (!state.benchmarks.isEmpty()) {
            out.putNextEntry(new ZipEntry(ProjectArchive.BENCHMARKS));
            // The wrapper is flushed, not closed, because closing it would close out and end the
            // whole archive.
            DataOutputStream data = new DataOutputStream(out);
            data.writeInt(state.benchmarks.size());
            for (Benchmark benchmark : (ArrayList<Benchmark>) state.benchmarks) {
                // writeUTF throws on null, so a missing label is stored as an empty string.
                data.writeUTF(benchmark.label == null ? "" : benchmark.label);
                data.writeDouble(benchmark.position.x);
                data.writeDouble(benchmark.position.y);
                data.writeDouble(benchmark.position.z);
                data.writeBoolean(benchmark.hasCoordinate);
                data.writeDouble(benchmark.coordinate.x);
                data.writeDouble(benchmark.coordinate.y);
                data.writeDouble(benchmark.coordinate.z);
                data.writeBoolean(benchmark.visible);
                data.writeBoolean(benchmark.baseCandidate);
            }
            data.flush();
            out.closeEntry();
        }
        // Only a design project has a grid; for any other state the grid, file tree and alignment
        // parts are all skipped.
        Grid grid = state instanceof DesignProjectController ? ((DesignProjectController) state).currentGrid : null;
        if (grid != null) {
            g(grid);
            ArrayList features = ((DesignProjectController) state).layerFeatures;
            if (features != null) {
                StringBuilder text = new StringBuilder();
                // The tree starts at depth 0 and its text goes under the grid's folder, so it is
                // written only alongside a grid.
                putFeatures(text, features, 0);
                putText(grid.name + "/" + ProjectArchive.FEATURES, text.toString());
            }
        }
        if (state instanceof DesignProjectController && !((DesignProjectController) state).alignments.isEmpty()) {
            putAlignments(((DesignProjectController) state).alignments);
        }
        // The local holds the state's ElevationData; its recovery part is written only once the
        // origin job has data.
        ElevationData alignment = state.alignment;
        if (alignment != null && alignment.originJob.hasData) {
            // Recover.bin has a fixed size: three jobs (origin, start, end) of 1 + 24 + 1 + 1 = 27
            // bytes each, then two doubles and a boolean, 81 + 17 = 98 bytes in all.
            out.putNextEntry(new ZipEntry("Recover.bin"));
            DataOutputStream data = new DataOutputStream(out);
            for (DeferredJob job : new DeferredJob[] {alignment.originJob, alignment.startJob, alignment.endJob}) {
                data.writeBoolean(job.hasData);
                data.writeDouble(job.position.x);
                data.writeDouble(job.position.y);
                data.writeDouble(job.position.z);
                data.writeBoolean(job.hasLevel);
                data.writeBoolean(job.isValid);
            }
            data.writeDouble(alignment.verticalOffset);
            data.writeDouble(alignment.heightShift);
            data.writeBoolean(alignment.shiftEnabled);
            data.flush();
            out.closeEntry();
        }
    }

    /** Writes each alignment as its name and its centreline (the elements' ends in station order) as a polygon. */
    public void putAlignments(ArrayList alignments) throws IOException {
        // All alignments share one text part, each written as a name line, a count line and that
        // many vertex lines.
        StringBuilder text = new StringBuilder();
        for (Alignment alignment : (ArrayList<Alignment>) alignments) {
            ArrayList<Point3> vertices = new ArrayList<>();
            for (AlignmentElement element : (ArrayList<AlignmentElement>) alignment.elements) {
                // Only the first element adds its start and every element adds its end, so three
                // elements give four vertices, and an alignment with no elements writes a count of
                // 0.
                if (vertices.isEmpty()) {
                    vertices.add(element.start);
                }
                vertices.add(element.end);
            }
            text.append(alignment.file.name).append('\n').append(vertices.size()).append('\n');
            for (Point3 vertex : vertices) {
                text.append(vertex.x).append(' ').append(vertex.y).append(' ').append(vertex.z).append('\n');
            }
        }
        putText(ProjectArchive.ALIGNMENTS, text.toString());
    }

    /** Adds the nodes of the file tree, parents first, as "depth TAB kind TAB visible TAB name" lines. */
    public void putFeatures(StringBuilder text, ArrayList nodes, int depth) {
        // The walk is preorder: a node's line comes before its children's lines, which carry depth
        // + 1, so a root with one child gives lines at depths 0 and 1. The depth number alone
        // records the shape of the tree.
        for (app.measure.overlay.Layer node : (ArrayList<app.measure.overlay.Layer>) nodes) {
            text.append(depth).append('\t').append(node.feature).append('\t').append(node.visible).append('\t').append(node.name).append('\n');
            if (node.children != null) {
                putFeatures(text, node.children, depth + 1);
            }
        }
    }

    /** Writes the grid: its info, its layer list, per layer its points, break lines, annotation, surfaces and meshes, and its boundaries. */
    public void g(Grid grid) throws IOException {
        // The grid part holds only the name; each layer's parts go under "grid/layer/".
        putText(ProjectArchive.GRID, grid.name + "\n");
        StringBuilder layers = new StringBuilder();
        for (Layer layer : (ArrayList<Layer>) grid.layers) {
            // Layer lines are collected here and written as the layers part only after the loop,
            // because each layer's own parts are written in between and the zip takes one open
            // entry at a time.
            layers.append(layer.type).append('\t').append(layer.name).append('\n');
            String prefix = grid.name + "/" + layer.name + "/";
            StringBuilder contours = new StringBuilder();
            // One line per surface: its name and its visible and imperial flags, separated by
            // tabs.
            for (Contour contour : (ArrayList<Contour>) layer.contours) {
                contours.append(contour.name).append('\t').append(contour.visible).append('\t').append(contour.imperial).append('\n');
            }
            // The contours and points parts are written for every layer, empty when it has none;
            // keys and annotation only when the layer has them.
            putText(prefix + ProjectArchive.CONTOURS, contours.toString());
            putPoints(prefix + ProjectArchive.POINTS, layer.points);
            if (layer.keys != null) {
                putPolygons(prefix + ProjectArchive.KEYS, layer.keys.items);
            }
            if (layer.group != null) {
                // A group without children still gets an empty annotation part, so that part and
                // its points part always appear together.
                putPolygons(prefix + ProjectArchive.ANNOTATION, layer.group.children == null ? new ArrayList() : layer.group.children.items);
                putPoints(prefix + ProjectArchive.ANNOTATION_POINTS, layer.group.other);
            }
            // Meshes go after the layer's other parts, one folder level deeper per surface.
            y(grid, layer);
        }
        putText(grid.name + "/" + ProjectArchive.LAYERS, layers.toString());
        if (grid.polygons != null) {
            putPolygons(grid.name + "/" + ProjectArchive.BOUNDARIES, grid.polygons);
        }
        // Each attachment is written through its toString, one per line.
        if (grid.attachments != null) {
            StringBuilder names = new StringBuilder();
            for (Object attachment : grid.attachments) {
                names.append(attachment).append('\n');
            }
            putText(grid.name + "/" + ProjectArchive.ATTACHMENTS, names.toString());
        }
        // Ground data is written only when it is a BoundingGroup; data of any other type is left
        // out.
        if (grid.groundData instanceof BoundingGroup) {
            BoundingGroup ground = (BoundingGroup) grid.groundData;
            putPolygons(grid.name + "/" + ProjectArchive.GROUND, ground.children == null ? new ArrayList() : ground.children.items);
            putPoints(grid.name + "/" + ProjectArchive.GROUND_POINTS, ground.other);
        }
        if (!grid.images.isEmpty()) {
            StringBuilder images = new StringBuilder();
            for (ImageOverlay image : (ArrayList<ImageOverlay>) grid.images) {
                // One line per image: its name, then each corner as an "x y z" triple led by a
                // tab.
                images.append(image.name);
                for (Point3 corner : image.corners) {
                    images.append('\t').append(corner.x).append(' ').append(corner.y).append(' ').append(corner.z);
                }
                images.append('\n');
            }
            putText(grid.name + "/" + ProjectArchive.IMAGES, images.toString());
        }
    }

    /** Writes the feature's points ("x y z" lines); a missing feature gives an empty part. */
    public void putPoints(String name, LinkedFeature feature) throws IOException {
        StringBuilder points = new StringBuilder();
        // A null feature still writes the part, empty, so the part is present for each layer.
        if (feature != null) {
            for (Point3 point : feature.points) {
                points.append(point.x).append(' ').append(point.y).append(' ').append(point.z).append('\n');
            }
        }
        putText(name, points.toString());
    }

    /** Writes polygons, each as its vertex count and then one "x y z" line per vertex. */
    public void putPolygons(String name, ArrayList polygons) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Polygon polygon : (ArrayList<Polygon>) polygons) {
            // The count line lets the text be split back into polygons: a triangle writes "3" and
            // then three vertex lines, followed directly by the next polygon's count.
            text.append(polygon.vertices.size()).append('\n');
            for (Vector3 vertex : (ArrayList<Vector3>) polygon.vertices) {
                text.append(vertex.x).append(' ').append(vertex.y).append(' ').append(vertex.z).append('\n');
            }
        }
        putText(name, text.toString());
    }

    /** Writes the meshes of the layer's surfaces that have one, as "grid/layer/surface/trimesh.pts" and ".tri". */
    public void y(Grid grid, Layer layer) throws IOException {
        for (Contour contour : (ArrayList<Contour>) layer.contours) {
            TriangleIndex mesh = contour.triangleIndex;
            // A surface without a mesh gets no mesh parts.
            if (mesh == null) {
                continue;
            }
            String prefix = grid.name + "/" + layer.name + "/" + contour.name + "/";
            putText(prefix + ProjectArchive.MESH_POINTS, meshPoints(mesh));
            putText(prefix + ProjectArchive.MESH_TRIANGLES, meshTriangles(mesh));
        }
    }

    /** Writes the grid's isopach surface as one part, "grid/Isopach": each contour's vertex rows, then its triangle rows. */
    public void r(Grid grid) throws IOException {
        StringBuilder text = new StringBuilder();
        // The rows of all contours run together in one part, vertices and then triangles for each
        // contour, with no count between them.
        for (Contour contour : (ArrayList<Contour>) grid.isopach.contours) {
            if (contour.triangleIndex != null) {
                text.append(meshPoints(contour.triangleIndex)).append(meshTriangles(contour.triangleIndex));
            }
        }
        putText(grid.name + "/Isopach", text.toString());
    }

    /** A mesh's vertices, one "x y z" row each. */
    private static String meshPoints(TriangleIndex mesh) {
        StringBuilder vertices = new StringBuilder();
        // The number of rows follows the length of xs; ys and zs are read at the same indices.
        for (int i = 0; i < mesh.xs.length; i++) {
            vertices.append(mesh.xs[i]).append(' ').append(mesh.ys[i]).append(' ').append(mesh.zs[i]).append('\n');
        }
        return vertices.toString();
    }

    /** A mesh's triangles, one row of three vertex indices each. */
    private static String meshTriangles(TriangleIndex mesh) {
        StringBuilder triangles = new StringBuilder();
        // Bounded by count, not by the arrays' lengths, so only the first count entries of first,
        // second and third are written.
        for (int t = 0; t < mesh.count; t++) {
            triangles.append(mesh.first[t]).append(' ').append(mesh.second[t]).append(' ').append(mesh.third[t]).append('\n');
        }
        return triangles.toString();
    }

    /** Writes one part as text. */
    public void putText(String name, String text) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        // Text is stored as UTF-8 bytes.
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
    }

    /** Writes one part as a properties list. */
    public void putProperties(String name, Properties properties) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        // store writes ISO 8859-1 text with escapes, including a timestamp comment line, then
        // flushes and leaves out open, so the entry can still be closed.
        properties.store(out, null);
        out.closeEntry();
    }

    /** Finishes the archive. */
    public void c() throws IOException {
        // Must be the last call: it writes the zip directory and closes the file, after which no
        // put method can write.
        out.close();
    }
}
