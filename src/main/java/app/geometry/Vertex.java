package app.geometry;

/**
 * A plan vertex; a surface point (Point3) is one with an elevation.
 */
public class Vertex extends TitledBody {
    public static final double EPS = 1.0E-6;

    public Vertex(double x, double y) {
        super(x, y);
    }

    /** Whether v is at the same plan position, within 1e-6 on each axis. */
    public boolean sameAs(Vertex v) {
        return v != null && Math.abs(v.x - x) < EPS && Math.abs(v.y - y) < EPS;
    }
}
