package app.geometry;

/**
 * An axis-aligned box from min to max; its corners are unset (null) until a point is added.
 */
public class BoundingBox {
    public Vector3 min;
    public Vector3 max;

    public BoundingBox() {
    }

    public BoundingBox(Vector3 min, Vector3 max) {
        this.min = min;
        this.max = max;
    }

    /** A copy whose corners are new points, so changing one box leaves the other alone. */
    public BoundingBox(BoundingBox box) {
        this(box.min == null ? null : new Point3(box.min), box.max == null ? null : new Point3(box.max));
    }

    /** Grows this box to cover box; a box with unset corners adds nothing. */
    public void include(BoundingBox box) {
        if (box == null || box.min == null || box.max == null) {
            return;
        }
        if (min == null || max == null) {
            min = new Point3(box.min);
            max = new Point3(box.max);
            return;
        }
        min.x = Math.min(min.x, box.min.x);
        min.y = Math.min(min.y, box.min.y);
        min.z = Math.min(min.z, box.min.z);
        max.x = Math.max(max.x, box.max.x);
        max.y = Math.max(max.y, box.max.y);
        max.z = Math.max(max.z, box.max.z);
    }

    /** Grows this box to cover p. */
    public void include(Vector3 p) {
        include(new BoundingBox(p, p));
    }
}
