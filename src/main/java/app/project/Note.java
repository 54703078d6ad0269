package app.project;

import app.geometry.Coordinate3;
import app.geometry.Point3;

/**
 * A note the user put on the map: a title and a text at a local position and its geographic
 * coordinate, with its creation and last change (milliseconds since 1970) and who changed it.
 */
public class Note {
    public String name;
    public String description = "";
    public long created;
    public long modified;
    public String modifiedBy;
    public Point3 position;
    public Coordinate3 coordinate;

    public Note(String name, Point3 position, Coordinate3 coordinate) {
        this.name = name;
        this.position = position;
        this.coordinate = coordinate;
    }

    public Point3 getPosition() {
        return position;
    }
}
