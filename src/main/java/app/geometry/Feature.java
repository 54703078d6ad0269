package app.geometry;

/**
 * A piece of a surface or drawing with bounds that grow as parts are added, and flags telling
 * that it changed since it was last drawn or saved.
 */
public class Feature {
    public BoundingBox bounds;
    public boolean dirty;
    public boolean changed;
    public volatile boolean cancelled;

    /** Empties the bounds: min at +MAX and max at -MAX, so the first box included sets both. */
    public void resetExtents() {
        bounds = new BoundingBox(new Point3(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE),
                new Point3(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE));
    }

    /** Grows the bounds to cover box. */
    public void includeBounds(BoundingBox box) {
        if (bounds == null) {
            resetExtents();
        }
        bounds.include(box);
    }

    /** The stored bounds themselves, not a copy. */
    public BoundingBox getBounds() {
        if (bounds == null) {
            resetExtents();
        }
        return bounds;
    }

    public void setBounds(BoundingBox box) {
        bounds = box;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
