package com.google.android.gms.internal.measurement;

import app.archive.ProjectArchive;
import app.geometry.Contour;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.Triangulator;
import app.project.ProjectState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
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
    public static final String VERSION = "1";

    public final ZipOutputStream out;

    /** Starts a new archive in the file. */
    public C1_2(File file) throws IOException {
        out = new ZipOutputStream(new FileOutputStream(file));
    }

    /** Starts the temp file with every part of the archive file but the named ones, which the caller writes anew. */
    public C1_2(File file, File temp, String... replaced) throws IOException {
        this(temp);
        Set<String> skip = new HashSet<>(Arrays.asList(replaced));
        try (ZipFile source = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = source.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (skip.contains(entry.getName())) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                try (InputStream in = source.getInputStream(entry)) {
                    in.transferTo(out);
                }
                out.closeEntry();
            }
        }
    }

    /** Writes the project: its info and settings. */
    public void w(ProjectState state) throws IOException {
        Properties info = new Properties();
        info.setProperty("Version", VERSION);
        putProperties(ProjectArchive.INFO, info);
        if (state.settings != null) {
            putProperties(ProjectArchive.SETTINGS, state.settings);
        }
    }

    /** Writes one part as a properties list. */
    public void putProperties(String name, Properties properties) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        properties.store(out, null);
        out.closeEntry();
    }

    /**
     * Writes a layer's surface: for each contour, "grid/layer/contour/trimesh.pts" (the vertex
     * count, then x y z per line) and "trimesh.tri" (the triangle count, then three vertex indices
     * per line).
     */
    public void y(Grid grid, Layer layer) throws IOException {
        for (Object item : layer.contours) {
            Contour contour = (Contour) item;
            String path = grid.name + "/" + layer.name + "/" + contour.name + "/trimesh.";
            writeMesh(contour.triangulator, path + "pts", path + "tri");
        }
    }

    /** Writes the grid's isopach surface as one part, "grid/Isopach": its contours' meshes in turn. */
    public void r(Grid grid) throws IOException {
        out.putNextEntry(new ZipEntry(grid.name + "/Isopach"));
        for (Object item : grid.isopach.contours) {
            writeMesh(((Contour) item).triangulator, null, null);
        }
        out.closeEntry();
    }

    /** Writes a mesh's vertices, then its triangles, each in its own part when the parts are named. */
    private void writeMesh(Triangulator mesh, String pointsPart, String trianglesPart) throws IOException {
        if (mesh == null) {
            return;
        }
        mesh.lock.readLock().lock();
        try {
            double[] vertices = new double[mesh.getVertexCount() * 3];
            int[] corners = new int[mesh.getTriangleCount() * 3];
            mesh.getMesh(vertices, corners);
            if (pointsPart != null) {
                out.putNextEntry(new ZipEntry(pointsPart));
            }
            writeRows(vertices.length / 3, vertices, null);
            if (trianglesPart != null) {
                out.closeEntry();
                out.putNextEntry(new ZipEntry(trianglesPart));
            }
            writeRows(corners.length / 3, null, corners);
            if (trianglesPart != null) {
                out.closeEntry();
            }
        } finally {
            mesh.lock.readLock().unlock();
        }
    }

    /** Writes a row count, then the rows of three values each (decimals, or indices when decimals is null). */
    private void writeRows(int rows, double[] decimals, int[] indices) {
        PrintStream text = new PrintStream(out, false);
        text.println(rows);
        for (int i = 0; i < rows * 3; i += 3) {
            if (decimals != null) {
                text.println(decimals[i] + " " + decimals[i + 1] + " " + decimals[i + 2]);
            } else {
                text.println(indices[i] + " " + indices[i + 1] + " " + indices[i + 2]);
            }
        }
        text.flush();
    }

    /** Finishes the archive. */
    public void c() throws IOException {
        out.close();
    }
}
