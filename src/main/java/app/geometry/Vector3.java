package app.geometry;

/**
 * A vertex with an elevation z; the vertex type of polygons.
 */
public class Vector3 extends Vertex {
    public double z;

    public Vector3(double x, double y, double z) {
        super(x, y);
        this.z = z;
    }

    public Vector3(Vector3 p) {
        this(p.x, p.y, p.z);
    }

    /** The dot product of a and b as vectors from the origin. */
    /** Copies p's coordinates. */
    public void set(Vector3 p) {
        x = p.x;
        y = p.y;
        z = p.z;
    }

    public static double dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    /** Moves this point by shift (in z too when shift is a Vector3). */
    public void translate(TitledBody shift) {
        x += shift.x;
        y += shift.y;
        if (shift instanceof Vector3) {
            z += ((Vector3) shift).z;
        }
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
