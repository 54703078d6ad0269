package geometry;

import app.geometry.Hit;

/**
 * A sample on a surface (kind 1) taken along a profile line: its elevation and the distance
 * along the line.
 */
public class SurfaceHit extends Hit {
    public final double distance;

    public SurfaceHit(double elevation, double distance) {
        super(elevation);
        this.distance = distance;
    }

    @Override
    public int kind() {
        return 1;
    }
}
