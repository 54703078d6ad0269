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

    public void addPolygon(Polygon polygon) {
        items.add(polygon);
    }
}
