package app.geometry;

import app.mesh.TriangleIndex;
import com.dratalia.geometry.GeometryException;

import java.util.ArrayList;

/**
 * One piece of a surface: its data (attributes), boundary (clip), the polygon sets it is made of
 * (accumulators), the points its mesh keeps (fixStatus), and the mesh built from them.
 */
public class Contour {
    /** Half the side of the square the point set covers, around the origin. */
    private static final double REACH = 1.0E9;

    public String name;
    public final boolean imperial;
    public boolean visible;
    public boolean changed;
    /** The island of fixed-solution survey points. */
    public boolean fixed;
    /** The piece's drawing is out of date. */
    public boolean dirty;
    /** Marked in the project file for the user's attention. */
    public boolean flagged;
    /** The build of this piece's mesh is to stop. */
    public volatile boolean cancelled;
    public FeatureGroup featureGroup;
    /** The points of the whole layer; points added to this piece are listed there too. */
    public LinkedFeature points;
    public VertexQuadTree fixStatus;
    public Attributes attributes;
    public Polygon clip;
    public final ArrayList accumulators = new ArrayList();
    public ArrayList lines;
    public Triangulator triangulator;
    public TriangleIndex triangleIndex;
    /** The field image laid on this piece, or null: nothing in the program adds one to a job. */
    public ImageOverlay image;
    /** The plan area of the mesh triangles, set by decompose. */
    public double total;

    public Contour(String name, boolean imperial, FeatureGroup keys, LinkedFeature points, boolean visible) {
        this.name = name;
        this.imperial = imperial;
        this.visible = visible;
        this.points = points;
        featureGroup = keys != null ? keys : new FeatureGroup();
        fixStatus = VertexQuadTree.create(new Vertex(-REACH, -REACH), new Vertex(REACH, REACH));
    }

    public void addAccumulator(ShapeAccumulator accumulator) {
        accumulators.add(accumulator);
        changed = true;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
        changed = true;
    }

    /** Adds a copy of point as a spot height unless it lies outside the boundary; returns whether it was added. */
    public boolean tryAddPoint(Point3 point) {
        if (attributes == null || (clip != null && clip.locate(point) == 4)) {
            return false;
        }
        Point3 copy = new Point3(point);
        attributes.addPoint(copy);
        if (points != null) {
            points.points.add(copy);
            points.addPoint(copy);
        }
        changed = true;
        return true;
    }

    /** Lays the finished mesh out as a triangle index and totals its plan area; the mesh takes no more lines. */
    public void decompose() {
        if (triangulator == null || triangulator.mesh == null) {
            return;
        }
        double[] xyz = new double[triangulator.getVertexCount() * 3];
        int[] corners = new int[triangulator.getTriangleCount() * 3];
        triangulator.getMesh(xyz, corners);
        triangleIndex = new TriangleIndex(xyz, corners);
        total = 0;
        for (double area : triangleIndex.areas) {
            total += Math.abs(area);
        }
        triangulator.built = true;
    }
    /** Whether level lies between the two elevations: at or above the lower one, below the higher. */
    public static boolean crosses(double z0, double z1, double level) {
        return Math.min(z0, z1) <= level && level < Math.max(z0, z1);
    }

    /**
     * The contour line at level across the triangle a, b, c: the two points where the plane
     * z = level cuts its edges, found by linear interpolation along each crossed edge.
     */
    public static Polygon slice(Point3 a, Point3 b, Point3 c, double level) throws GeometryException {
        Polygon line = new Polygon(2);
        cut(line, a, b, level);
        cut(line, b, c, level);
        cut(line, c, a, level);
        if (line.size() < 2) {
            throw new GeometryException("Level does not cross the triangle");
        }
        return line;
    }

    private static void cut(Polygon line, Point3 p, Point3 q, double level) {
        if (line.size() < 2 && crosses(p.z, q.z, level)) {
            double t = (level - p.z) / (q.z - p.z);
            line.add(new Point3(p.x + t * (q.x - p.x), p.y + t * (q.y - p.y), level));
        }
    }
}
