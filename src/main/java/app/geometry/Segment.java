package app.geometry;

import android.location.Location;

/**
 * A recorded point of a GPS track: the fix, its accuracy and its position on the surface.
 */
public class Segment extends Location {
    public final float accuracy;
    public final Point3 position;

    public Segment(Location location, float accuracy, Point3 position) {
        super(location);
        this.accuracy = accuracy;
        this.position = position;
    }
}
