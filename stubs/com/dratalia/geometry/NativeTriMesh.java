// Stands in for the native triangle-mesh library: Delaunay meshing and point location by JTS (org.locationtech.jts).
package com.dratalia.geometry;

import app.geometry.MeshLayer;
import app.geometry.Polygon;
import app.geometry.Vector3;

import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.index.strtree.STRtree;
import org.locationtech.jts.triangulate.DelaunayTriangulationBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A triangulated surface (TIN) with sets of lines that can be draped onto it.
 */
public class NativeTriMesh {
    private static final double EPS = 1.0E-9;

    private double[] xyz = new double[0];
    private int[] triangles = new int[0];
    private STRtree index;
    private final Map<Integer, ArrayList<double[]>> lines = new HashMap<>();
    /** Set to stop the draping in progress after the line it is on. */
    private volatile boolean cancelled;

    /** Meshes the points (xyz triples; one per plan position). Returns 0, or -1 when fewer than 3 distinct points. */
    public int build(double[] points) {
        LinkedHashMap<Coordinate, Integer> sites = new LinkedHashMap<>();
        for (int i = 0; i + 2 < points.length; i += 3) {
            sites.putIfAbsent(new Coordinate(points[i], points[i + 1], points[i + 2]), sites.size());
        }
        xyz = new double[sites.size() * 3];
        for (Map.Entry<Coordinate, Integer> site : sites.entrySet()) {
            int at = site.getValue() * 3;
            xyz[at] = site.getKey().x;
            xyz[at + 1] = site.getKey().y;
            xyz[at + 2] = site.getKey().getZ();
        }
        ArrayList<Integer> corners = new ArrayList<>();
        if (sites.size() >= 3) {
            DelaunayTriangulationBuilder builder = new DelaunayTriangulationBuilder();
            builder.setSites(sites.keySet());
            Geometry mesh = builder.getTriangles(new GeometryFactory());
            for (int t = 0; t < mesh.getNumGeometries(); t++) {
                Coordinate[] ring = mesh.getGeometryN(t).getCoordinates();
                int a = sites.get(new Coordinate(ring[0].x, ring[0].y));
                int b = sites.get(new Coordinate(ring[1].x, ring[1].y));
                int c = sites.get(new Coordinate(ring[2].x, ring[2].y));
                if (cross(a, b, c) < 0) {
                    int swap = b;
                    b = c;
                    c = swap;
                }
                if (Math.abs(cross(a, b, c)) > EPS) {
                    corners.addAll(Arrays.asList(a, b, c));
                }
            }
        }
        setTriangles(corners);
        return triangles.length > 0 ? 0 : -1;
    }

    /** Keeps the triangles whose centre lies inside one of the rings (xyz triples). Returns 0, or -2 when none is left. */
    public int keepInside(List<double[]> rings) {
        ArrayList<Coordinate[]> outlines = new ArrayList<>();
        for (double[] ring : rings) {
            Coordinate[] outline = new Coordinate[ring.length / 3];
            for (int i = 0; i < outline.length; i++) {
                outline[i] = new Coordinate(ring[i * 3], ring[i * 3 + 1]);
            }
            if (outline.length >= 3) {
                if (!outline[0].equals2D(outline[outline.length - 1])) {
                    outline = Arrays.copyOf(outline, outline.length + 1);
                    outline[outline.length - 1] = outline[0];
                }
                outlines.add(outline);
            }
        }
        ArrayList<Integer> kept = new ArrayList<>();
        for (int t = 0; t < triangles.length; t += 3) {
            double cx = 0;
            double cy = 0;
            for (int k = 0; k < 3; k++) {
                cx += xyz[triangles[t + k] * 3] / 3;
                cy += xyz[triangles[t + k] * 3 + 1] / 3;
            }
            for (Coordinate[] outline : outlines) {
                if (PointLocation.isInRing(new Coordinate(cx, cy), outline)) {
                    kept.addAll(Arrays.asList(triangles[t], triangles[t + 1], triangles[t + 2]));
                    break;
                }
            }
        }
        setTriangles(kept);
        return triangles.length > 0 ? 0 : -2;
    }

    private void setTriangles(List<Integer> corners) {
        triangles = new int[corners.size()];
        index = new STRtree();
        for (int i = 0; i < triangles.length; i++) {
            triangles[i] = corners.get(i);
        }
        for (int t = 0; t < triangles.length; t += 3) {
            Envelope envelope = new Envelope();
            for (int k = 0; k < 3; k++) {
                envelope.expandToInclude(xyz[triangles[t + k] * 3], xyz[triangles[t + k] * 3 + 1]);
            }
            index.insert(envelope, t);
        }
    }

    private double cross(int a, int b, int c) {
        return (xyz[b * 3] - xyz[a * 3]) * (xyz[c * 3 + 1] - xyz[a * 3 + 1])
                - (xyz[b * 3 + 1] - xyz[a * 3 + 1]) * (xyz[c * 3] - xyz[a * 3]);
    }

    public int getNVertices() {
        return xyz.length / 3;
    }

    public int getNTriangles() {
        return triangles.length / 3;
    }

    /** Copies the vertices (xyz triples) and three corner indices per triangle. */
    public void getMesh(double[] vertices, int[] corners) {
        System.arraycopy(xyz, 0, vertices, 0, Math.min(xyz.length, vertices.length));
        System.arraycopy(triangles, 0, corners, 0, Math.min(triangles.length, corners.length));
    }

    /** Sets z[0] to the elevation of the triangle holding (x, y), interpolated linearly; false outside the mesh. */
    public boolean interpolate(double x, double y, double[] z) {
        if (index == null) {
            return false;
        }
        for (Object found : index.query(new Envelope(x, x, y, y))) {
            int t = (Integer) found;
            int a = triangles[t] * 3;
            int b = triangles[t + 1] * 3;
            int c = triangles[t + 2] * 3;
            double area = cross(triangles[t], triangles[t + 1], triangles[t + 2]);
            double wa = ((xyz[b] - x) * (xyz[c + 1] - y) - (xyz[b + 1] - y) * (xyz[c] - x)) / area;
            double wb = ((xyz[c] - x) * (xyz[a + 1] - y) - (xyz[c + 1] - y) * (xyz[a] - x)) / area;
            double wc = 1 - wa - wb;
            if (wa >= -EPS && wb >= -EPS && wc >= -EPS) {
                z[0] = wa * xyz[a + 2] + wb * xyz[b + 2] + wc * xyz[c + 2];
                return true;
            }
        }
        return false;
    }

    /** Sets z[0] to the elevation of the vertex nearest (x, y); false for an empty mesh. */
    public boolean nearestElevation(double x, double y, double[] z) {
        double best = Double.MAX_VALUE;
        for (int i = 0; i < xyz.length; i += 3) {
            double d = Math.hypot(xyz[i] - x, xyz[i + 1] - y);
            if (d < best) {
                best = d;
                z[0] = xyz[i + 2];
            }
        }
        return best < Double.MAX_VALUE;
    }

    /** Adds the polylines (Polygons) to the line set layer. */
    public void addMeshLines(ArrayList polylines, MeshLayer layer) {
        ArrayList<double[]> set = lines.computeIfAbsent(layer.code, code -> new ArrayList<>());
        for (Object polyline : polylines) {
            ArrayList vertices = ((Polygon) polyline).vertices;
            double[] line = new double[vertices.size() * 3];
            for (int i = 0; i < vertices.size(); i++) {
                Vector3 p = (Vector3) vertices.get(i);
                line[i * 3] = p.x;
                line[i * 3 + 1] = p.y;
                line[i * 3 + 2] = p.z;
            }
            set.add(line);
        }
    }

    /**
     * Drapes every line onto the surface: each segment is split where it crosses a triangle edge
     * and every point takes the surface elevation; parts off the mesh are dropped, splitting the line.
     */
    public void DrapeLines() {
        for (ArrayList<double[]> set : lines.values()) {
            ArrayList<double[]> draped = new ArrayList<>();
            for (double[] line : set) {
                if (cancelled) {
                    return;
                }
                drape(line, draped);
            }
            set.clear();
            set.addAll(draped);
        }
    }

    private void drape(double[] line, ArrayList<double[]> draped) {
        ArrayList<Double> piece = new ArrayList<>();
        double[] z = new double[1];
        for (int i = 0; i + 5 < line.length; i += 3) {
            double x0 = line[i];
            double y0 = line[i + 1];
            double dx = line[i + 3] - x0;
            double dy = line[i + 4] - y0;
            ArrayList<Double> stops = new ArrayList<>(Arrays.asList(0.0, 1.0));
            for (int t = 0; t < triangles.length; t += 3) {
                for (int k = 0; k < 3; k++) {
                    int a = triangles[t + k] * 3;
                    int b = triangles[t + (k + 1) % 3] * 3;
                    double ex = xyz[b] - xyz[a];
                    double ey = xyz[b + 1] - xyz[a + 1];
                    double denominator = dx * ey - dy * ex;
                    if (Math.abs(denominator) < EPS) {
                        continue;
                    }
                    double s = ((xyz[a] - x0) * ey - (xyz[a + 1] - y0) * ex) / denominator;
                    double u = ((xyz[a] - x0) * dy - (xyz[a + 1] - y0) * dx) / denominator;
                    if (s > EPS && s < 1 - EPS && u >= -EPS && u <= 1 + EPS) {
                        stops.add(s);
                    }
                }
            }
            stops.sort(null);
            for (int k = 0; k < stops.size(); k++) {
                double s = stops.get(k);
                if ((k > 0 && s - stops.get(k - 1) < EPS) || (i > 0 && k == 0)) {
                    continue;
                }
                double x = x0 + s * dx;
                double y = y0 + s * dy;
                if (interpolate(x, y, z)) {
                    piece.addAll(Arrays.asList(x, y, z[0]));
                } else {
                    endPiece(piece, draped);
                }
            }
        }
        endPiece(piece, draped);
    }

    private static void endPiece(ArrayList<Double> piece, ArrayList<double[]> draped) {
        if (piece.size() >= 6) {
            double[] line = new double[piece.size()];
            for (int i = 0; i < line.length; i++) {
                line[i] = piece.get(i);
            }
            draped.add(line);
        }
        piece.clear();
    }

    /** Stops the draping in progress; the line set being draped keeps its lines as they were. */
    public void cancel() {
        cancelled = true;
    }

    /** Lets draping run again after a cancel. */
    public void clearCancel() {
        cancelled = false;
    }

    public int getNMeshLines(MeshLayer layer) {
        ArrayList<double[]> set = lines.get(layer.code);
        return set == null ? 0 : set.size();
    }

    public int GetNMeshPoints(int line, MeshLayer layer) {
        return lines.get(layer.code).get(line).length / 3;
    }

    /** Copies line number line of the set into coordinates (xyz triples); returns its point count. */
    public int getMeshLine(int line, double[] coordinates, MeshLayer layer) {
        double[] points = lines.get(layer.code).get(line);
        System.arraycopy(points, 0, coordinates, 0, Math.min(points.length, coordinates.length));
        return points.length / 3;
    }

    /** Drops the line set with the given code. */
    public void clearLines(int code) {
        lines.remove(code);
    }
}
