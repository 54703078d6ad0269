package app.project;

import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.markup.RenderSettings;

/**
 * A note the user put on the map: a title and a text at a local position and its geographic
 * coordinate, with its creation and last change (milliseconds since 1970) and who changed it. It is
 * drawn as a label at its position.
 */
public class Note extends RenderSettings {
    public String description = "";
    public long created;
    public long modified;
    public String modifiedBy;
    public Coordinate3 coordinate;

    public Note(String name, Point3 position, Coordinate3 coordinate) {
        super(name, position, coordinate);
        this.coordinate = coordinate;
    }
}
