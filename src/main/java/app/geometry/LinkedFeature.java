package app.geometry;

import java.util.ArrayList;

/**
 * A list of surface points (spot heights or the points of a line) with their bounds.
 */
public class LinkedFeature extends Feature {
    public ArrayList<Point3> points;
    public boolean modified;

    public LinkedFeature() {
        this(10);
    }

    public LinkedFeature(int capacity) {
        points = new ArrayList<Point3>(capacity);
        resetExtents();
    }

    /** Grows the bounds to cover point; the caller stores the point in points. */
    public void addPoint(Point3 point) {
        includeBounds(new BoundingBox(point, point));
    }

    public Point3 pointAt(int index) {
        return index < points.size() ? (Point3) points.get(index) : null;
    }

    public int indexOf(Point3 point) {
        return points.indexOf(point);
    }

    /** Removes point and shrinks the bounds to the points left. */
    public void remove(Point3 point) {
        points.remove(point);
        rebuild();
    }

    /** Recomputes the bounds from the points. */
    public void rebuild() {
        resetExtents();
        for (Point3 point : points) {
            addPoint(point);
        }
    }

    public void clear() {
        points.clear();
        resetExtents();
    }
}
