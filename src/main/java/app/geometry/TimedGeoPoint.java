package app.geometry;

import com.dratalia.location.GPSDataStatus;

/**
 * A surveyed position with the label it was taken under, the time of its fix and the fix status.
 */
public class TimedGeoPoint extends Point3 {
    public final String label;
    public final long time;
    public final GPSDataStatus fixStatus;

    public TimedGeoPoint(double x, double y, double z, String label, long time, GPSDataStatus fixStatus) {
        super(x, y, z);
        this.label = label;
        this.name = label;
        this.time = time;
        this.fixStatus = fixStatus;
    }
}
