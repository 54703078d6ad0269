package app.geometry;

/**
 * A selected item of a drawing: a point or a path, with its kind (1 for a found item, 2 for a
 * picked point).
 */
public class Selection {
    public final int type;
    public final Object item;

    public Selection(int type, Object item) {
        this.type = type;
        this.item = item;
    }
}
