package app.geometry;

/**
 * A surface sample of a given kind: 1 on the surface, 2 extrapolated beyond it, 4 no elevation.
 */
public final class HitDefaults extends Hit {
    /** The sample of a point where no surface gives an elevation. */
    public static final HitDefaults NONE = new HitDefaults(4, 0.0);

    public final int kind;

    public HitDefaults(int kind, double elevation) {
        super(elevation);
        this.kind = kind;
    }

    @Override
    public int kind() {
        return kind;
    }
}
