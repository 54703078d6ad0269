package app.geometry;

/**
 * A point in the plane (x east, y north); the base of the vertex and point classes.
 */
public class TitledBody {
    public double x;
    public double y;

    public TitledBody(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** The vector from a to b. */
    public static TitledBody difference(TitledBody a, TitledBody b) {
        return new TitledBody(b.x - a.x, b.y - a.y);
    }

    /** Twice the signed area of triangle a, b, c: positive when the turn a, b, c is counter-clockwise. */
    public static double signedArea(TitledBody a, TitledBody b, TitledBody c) {
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }

    /** Plan distance between a and b. */
    public static double distance(TitledBody a, TitledBody b) {
        return Math.hypot(b.x - a.x, b.y - a.y);
    }

    /** Plan distance to p. */
    public double distance(TitledBody p) {
        return distance(this, p);
    }

    /** Whether p lies within eps of this point in the plane. */
    public boolean nearEquals(TitledBody p, double eps) {
        return p != null && distance(p) <= eps;
    }
}
