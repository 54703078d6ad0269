package app.geometry;

/**
 * A selected item of a drawing: a point or a polygon, with its kind (2 for a picked point).
 */
public class PolylineVertex extends Selection {
    public final Object point;

    public PolylineVertex(int type, Object point) {
        super(type, point);
        this.point = point;
    }

    public PolylineVertex(Point3 point) {
        this(2, point);
    }
}
