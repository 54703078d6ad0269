package app.geometry;

import com.dratalia.geometry.GeometryException;
import com.dratalia.geometry.NativeTriMesh;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Builds the triangle mesh of a surface piece from its points, lines and outlines. A filled
 * triangulator keeps only the triangles inside the outlines.
 */
public class Triangulator extends Feature {
    public final boolean filled;
    public NativeTriMesh mesh;
    /** Set once the mesh is final: no further lines are draped onto it. */
    public boolean built;
    /** The last mesh made holds triangles. */
    public boolean valid;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public Triangulator(boolean filled) {
        this.filled = filled;
        resetExtents();
    }

    /**
     * Meshes the spot heights and line vertices of attributes, the vertices of the outlines and
     * points (any may be null). Returns 0 when a mesh was made, a negative code when not; throws
     * when a vertex has no finite position.
     */
    public int triangulate(Attributes attributes, Aggregate outlines, PointList points) throws GeometryException {
        ArrayList<Vector3> sites = new ArrayList<>();
        if (attributes != null) {
            addVertices(sites, attributes.aggregate);
            if (attributes.points != null) {
                sites.addAll(attributes.points.points);
            }
        }
        addVertices(sites, outlines);
        if (points != null) {
            sites.addAll(points);
        }
        double[] xyz = new double[sites.size() * 3];
        for (int i = 0; i < sites.size(); i++) {
            Vector3 p = sites.get(i);
            if (!Double.isFinite(p.x) || !Double.isFinite(p.y) || !Double.isFinite(p.z)) {
                throw new GeometryException("Vertex " + i + " has no finite position");
            }
            xyz[i * 3] = p.x;
            xyz[i * 3 + 1] = p.y;
            xyz[i * 3 + 2] = p.z;
        }
        lock.writeLock().lock();
        try {
            mesh = new NativeTriMesh();
            int result = mesh.build(xyz);
            if (result == 0 && filled && outlines != null) {
                ArrayList<double[]> rings = new ArrayList<>();
                for (int i = 0; i < outlines.polygons.size(); i++) {
                    rings.add(xyzOf(outlines.polygonAt(i)));
                }
                result = mesh.keepInside(rings);
            }
            resetExtents();
            double[] vertices = new double[mesh.getNVertices() * 3];
            mesh.getMesh(vertices, new int[mesh.getNTriangles() * 3]);
            for (int i = 0; i < vertices.length; i += 3) {
                Point3 p = new Point3(vertices[i], vertices[i + 1], vertices[i + 2]);
                includeBounds(new BoundingBox(p, p));
            }
            valid = mesh.getNTriangles() > 0;
            return result;
        } finally {
            lock.writeLock().unlock();
        }
    }

    private static void addVertices(ArrayList<Vector3> sites, Aggregate aggregate) {
        if (aggregate == null) {
            return;
        }
        for (int i = 0; i < aggregate.polygons.size(); i++) {
            sites.addAll(aggregate.polygonAt(i).vertices);
        }
    }

    private static double[] xyzOf(Polygon polygon) {
        double[] xyz = new double[polygon.vertices.size() * 3];
        for (int i = 0; i < polygon.vertices.size(); i++) {
            Vector3 p = (Vector3) polygon.vertices.get(i);
            xyz[i * 3] = p.x;
            xyz[i * 3 + 1] = p.y;
            xyz[i * 3 + 2] = p.z;
        }
        return xyz;
    }

    /** Drops the mesh; the triangulator can mesh again. */
    public void release() {
        lock.writeLock().lock();
        try {
            mesh = null;
            built = false;
            valid = false;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public int getTriangleCount() {
        return mesh == null ? 0 : mesh.getNTriangles();
    }

    public int getVertexCount() {
        return mesh == null ? 0 : mesh.getNVertices();
    }

    /** Copies the vertices (xyz triples) and the corner indices of each triangle. */
    public void getMesh(double[] vertices, int[] indices) {
        if (mesh != null) {
            mesh.getMesh(vertices, indices);
        }
    }

    /**
     * The sample of the mesh at (x, y): kind 1 inside a triangle, else, unless strict, kind 2
     * from the nearest vertex, else kind 4.
     */
    public Hit sample(double x, double y, boolean strict) {
        lock.readLock().lock();
        try {
            double[] z = new double[1];
            if (mesh == null) {
                return HitDefaults.NONE;
            }
            if (mesh.interpolate(x, y, z)) {
                return new HitDefaults(1, z[0]);
            }
            if (!strict && mesh.nearestElevation(x, y, z)) {
                return new HitDefaults(2, z[0]);
            }
            return HitDefaults.NONE;
        } finally {
            lock.readLock().unlock();
        }
    }
}
