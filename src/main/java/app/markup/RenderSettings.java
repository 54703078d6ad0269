package app.markup;

import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.geometry.TitledBody;

/**
 * Where a label is drawn: its text, the point it marks and that point's geodetic coordinate,
 * with an angle and a shift from the point.
 */
public class RenderSettings {
    public String name;
    public Point3 position;
    public final Coordinate3 style;
    public double angle;
    /** Shift of the drawn label from position. */
    public final TitledBody translation = new TitledBody(0, 0);

    public RenderSettings(String name, Point3 position, Coordinate3 style) {
        this.name = name;
        this.position = position;
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public Point3 getPosition() {
        return position;
    }
}
