package app.gps;

import android.util.Log;

import app.geometry.Benchmark;
import app.geometry.ElevationData;

import com.dratalia.location.LocationDevice;
import com.dratalia.location.LocationException;
import com.dratalia.location.LocationManager;

/**
 * How a project takes GPS positions: the mode (1 = positions are not placed on the design), the
 * alignment that turns them into design coordinates, and the RTK base station when one is known.
 */
public final class GpsState {
    public int mode;
    /** The app.geometry.ElevationData of the alignment. */
    public Object projection;
    public boolean hasBase;
    public Benchmark base;

    /**
     * Takes positions through the alignment from the named device: it becomes the location
     * manager's provider and, in live mode, starts sending fixes at once. A device that can't be
     * opened leaves the manager without a provider; that is logged.
     */
    public void connect(ElevationData alignment, LocationManager manager, String providerName, String deviceName,
            String deviceAddress, boolean live) {
        projection = alignment;
        try {
            manager.setProvider(new LocationDevice(providerName, deviceName, deviceAddress));
            if (live) {
                manager.resumeProvider();
            }
        } catch (LocationException e) {
            Log.e("GpsState", "Can't connect to " + deviceName, e);
        }
    }
}
