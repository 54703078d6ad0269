package app.geometry;

/**
 * A geographic position: latitude x and longitude y in radians, altitude z in metres.
 */
public class Coordinate3 {
    public double x;
    public double y;
    public double z;

    public Coordinate3() {
    }

    public Coordinate3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Coordinate3(Coordinate3 c) {
        this(c.x, c.y, c.z);
    }

    /** Sets the position of a fix given in degrees and metres. */
    public void setLatLonAlt(double latitude, double longitude, double altitude) {
        x = Math.toRadians(latitude);
        y = Math.toRadians(longitude);
        z = altitude;
    }

    /** The position of a fix given in degrees and metres. */
    public static Coordinate3 fromLatLonAlt(double latitude, double longitude, double altitude) {
        return new Coordinate3(Math.toRadians(latitude), Math.toRadians(longitude), altitude);
    }

    /** Whether c is the same position, within Vertex.EPS on each axis. */
    public boolean matches(Coordinate3 c) {
        return Math.abs(x - c.x) <= Vertex.EPS && Math.abs(y - c.y) <= Vertex.EPS && Math.abs(z - c.z) <= Vertex.EPS;
    }
}
