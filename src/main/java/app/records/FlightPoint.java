package app.records;

import app.geometry.Coordinate3;
import app.geometry.Point3;

/**
 * One point of a recorded flight: its name, its geographic position (latitude, longitude,
 * altitude) and the same point in project coordinates. The store keeps two values after the
 * position: heading holds the fix time in ms and speed the fix mode.
 */
public class FlightPoint {
    public final String name;
    public final Coordinate3 position;
    public final Point3 point;
    public final long heading;
    public final int speed;

    public FlightPoint(String name, Coordinate3 position, Point3 point, long heading, int speed) {
        this.name = name;
        this.position = position;
        this.point = point;
        this.heading = heading;
        this.speed = speed;
    }
}
