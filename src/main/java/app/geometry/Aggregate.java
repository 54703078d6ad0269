package app.geometry;

import java.util.ArrayList;

/**
 * A set of polygons (outlines or lines) with the bounds that cover them all.
 */
public class Aggregate extends Feature {
    public ArrayList polygons;

    public Aggregate() {
        this(1);
    }

    public Aggregate(int capacity) {
        polygons = new ArrayList(capacity);
        resetExtents();
    }

    public Polygon polygonAt(int index) {
        return (Polygon) polygons.get(index);
    }

    /** Adds polygon, grows the bounds by it and marks the set dirty. */
    public void add(Polygon polygon) {
        polygons.add(polygon);
        includeBounds(polygon.copyBounds());
        dirty = true;
    }
}
