package app.design;

import app.geometry.Polygon;
import app.geometry.PolylineVertex;

import java.util.ArrayList;

/**
 * The outline of a measure and the picked points it was built from.
 */
public class MeasureShape {
    public final Polygon polygon;
    public final ArrayList<PolylineVertex> nodes;

    public MeasureShape() {
        this(new Polygon(), new ArrayList<PolylineVertex>());
    }

    public MeasureShape(Polygon polygon, ArrayList<PolylineVertex> nodes) {
        this.polygon = polygon;
        this.nodes = nodes;
    }
}
