package app.geometry;

import java.util.ArrayList;

/**
 * The polygons of a surface, kept together for drawing and lookup.
 */
public class FeatureGroup {
    public final ArrayList items = new ArrayList();

    public FeatureGroup() {
    }

    /** A group of the same polygons as source; adding to one later does not change the other. */
    public FeatureGroup(FeatureGroup source) {
        items.addAll(source.items);
    }

    /** Takes the polygon out of the group; false when the group does not hold it. */
    public boolean remove(Polygon polygon) {
        return items.remove(polygon);
    }

    public void addPolygon(Polygon polygon) {
        items.add(polygon);
    }
}
