package app.recovery;

import app.geometry.DeferredJob;
import app.geometry.ElevationData;

import com.dratalia.location.LocationManager;

/**
 * How a survey alignment is derived again from its two benchmarks and the GPS base station.
 * mode: 0 while it follows the benchmarks, 2 once a point was picked by hand, 3 once locked.
 */
public abstract class RecoveryStrategy {
    /** The app.geometry.ElevationData being aligned. */
    public Object alignment;
    /** The com.dratalia.location.LocationManager last used. */
    public Object locationManager;
    public int mode;

    public RecoveryStrategy(ElevationData alignment) {
        this.alignment = alignment;
    }

    /**
     * Computes the alignment from the benchmarks; recover is true for an alignment that was
     * calibrated before (recorded benchmark data is then required).
     */
    public abstract void recoverAlignment(ElevationData elevationData, LocationManager locationManager, DeferredJob start,
            DeferredJob end, boolean readOnly, boolean recover);

    /** Derives the alignment again with the current GPS; nothing is derived before GPS is set up. */
    public void updateState(ElevationData elevationData, DeferredJob start, DeferredJob end, boolean readOnly) {
        LocationManager manager = LocationManager.GetInstance();
        if (manager != null && elevationData != null) {
            recoverAlignment(elevationData, manager, start, end, readOnly, elevationData.calibrated);
        }
    }
}
