package app.geometry;

import app.mesh.TriangleIndex;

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
}
