package app.geometry;

/**
 * A selected item of a drawing: a point or a path, with its kind (1 for a found item, 2 for a
 * picked point).
 */
public class PolylineVertex {
    public final int type;
    public final Object item;
    public final Object point;

    public PolylineVertex(int type, Object point) {
        this.type = type;
        this.item = point;
        this.point = point;
    }

    public PolylineVertex(Point3 point) {
        this(2, point);
    }
}
