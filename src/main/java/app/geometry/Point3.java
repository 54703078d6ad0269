package app.geometry;

/**
 * A surface point: easting x, northing y, elevation z.
 */
public class Point3 extends Vector3 {
    /** The name the point is shown under (a benchmark or a named survey point), or null. */
    public String name;

    /** The origin. */
    public Point3() {
        super(0, 0, 0);
    }

    public Point3(double x, double y, double z) {
        super(x, y, z);
    }

    public Point3(Vector3 p) {
        super(p);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether this point is within eps of (x, y, z) on every axis. */
    public boolean matches(double x, double y, double z, double eps) {
        return Math.abs(this.x - x) <= eps && Math.abs(this.y - y) <= eps && Math.abs(this.z - z) <= eps;
    }

    /** The point halfway between this point and p. */
    public Point3 midpoint(Point3 p) {
        return new Point3((x + p.x) / 2, (y + p.y) / 2, (z + p.z) / 2);
    }

    /** The name the point is shown under, or null. */
    public String getLabel() {
        return name;
    }
}
