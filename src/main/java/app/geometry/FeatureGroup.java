package app.geometry;

import java.util.ArrayList;

/**
 * The polygons of a surface, kept together for drawing and lookup.
 */
public class FeatureGroup {
    public final ArrayList items = new ArrayList();

    public void addPolygon(Polygon polygon) {
        items.add(polygon);
    }
}
