/*
 * Recomputes an alignment held in ElevationData from two benchmark jobs and, when there is one,
 * the current GPS base location. recoverAlignment picks one of three paths from z2 and whether a
 * base location exists: a recorded path that makes the base the base point, a benchmark-only path,
 * and an instrument path that stores copies of both jobs in the data before computing on the base
 * coordinate. Every path logs and swallows GeometryException, so callers never see a failure.
 * updateState locks the data and sets mode 3 once it is complete, which makes later
 * recoverAlignment calls return early while the base is fixed.
 */
package app.alignment;

import app.geometry.Coordinate3;
import app.geometry.DeferredJob;
import app.geometry.ElevationData;
import app.geometry.Point3;
import app.recovery.RecoveryStrategy;

import android.location.Location;
import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.location.LocationManager;

public final class AlignmentRecoveryMode extends RecoveryStrategy {
    public AlignmentRecoveryMode(ElevationData elevationData) {
        super(elevationData);
    }

    @Override
    public final void recoverAlignment(ElevationData elevationData, LocationManager locationManager, DeferredJob deferredJob, DeferredJob deferredJob2, boolean z, boolean z2) {
        this.locationManager = locationManager;
        if (deferredJob == null || deferredJob2 == null) {
            return;
        }
        // Stored before the null and freeze check, so a rejected call still replaces the
        // alignment, with null when null is passed.
        this.alignment = elevationData;
        // Mode 3 comes from updateState once the data is complete; with baseFixed also set, the
        // alignment is left as it is.
        if (elevationData == null || (elevationData.baseFixed && this.mode == 3)) {
            return;
        }
        if (locationManager.getCurrentProvider() == null) {
            return;
        }
        Location baseLocation = ((LocationManager) this.locationManager).getCurrentProvider().getBaseLocation();
        Point3 point32 = new Point3();
        // z2 false: the base location, when present, becomes the base point, and the alignment is
        // computed from the start job's own position; benchmark validity is not checked on this
        // path.
        if (!z2) {
            if (baseLocation != null) {
                Coordinate3 coordinate3 = new Coordinate3();
                coordinate3.setLatLonAlt(baseLocation.getLatitude(), baseLocation.getLongitude(), baseLocation.getAltitude());
                ((ElevationData) this.alignment).setBasePoint(coordinate3);
                ((ElevationData) this.alignment).dirty = false;
            }
            try {
                ((ElevationData) this.alignment).computeAlignment(z, deferredJob.position, deferredJob, deferredJob2, point32);
                return;
            } catch (GeometryException e) {
                Log.e("j1.a", "Error in BM alignment - alignment exception", e);
                return;
            }
        }
        if (baseLocation == null) {
            // Without a base location the benchmarks alone define the alignment
            if (!deferredJob.hasData || !deferredJob.isValid || !deferredJob2.hasData || !deferredJob2.isValid) {
                Log.e("j1.a", "Error in autonomous recovery - insufficient BM data");
                return;
            }
            // dirty is cleared only after computeAlignment succeeds; on failure it keeps its
            // earlier value.
            try {
                ((ElevationData) this.alignment).computeAlignment(z, deferredJob.position, deferredJob, deferredJob2, point32);
                ((ElevationData) this.alignment).dirty = false;
            } catch (GeometryException e2) {
                Log.e("j1.a", "Error in autonomous alignment", e2);
            }
            return;
        }
        // The instrument path also needs a measured level on both benchmarks, on top of data and
        // validity.
        if (!deferredJob.hasLevel || !deferredJob.hasData || !deferredJob.isValid || !deferredJob2.hasLevel || !deferredJob2.hasData || !deferredJob2.isValid) {
            Log.e("j1.a", "Error in instrument recovery - insufficient BM data");
            return;
        }
        try {
            Coordinate3 coordinate32 = new Coordinate3();
            coordinate32.setLatLonAlt(baseLocation.getLatitude(), baseLocation.getLongitude(), baseLocation.getAltitude());
            ElevationData elevationData2 = (ElevationData) this.alignment;
            // New DeferredJob objects built from the arguments become the data's start and end
            // jobs, and the computation below reads them back from the data.
            elevationData2.startJob = new DeferredJob(deferredJob);
            elevationData2.dirty = true;
            ElevationData elevationData3 = (ElevationData) this.alignment;
            elevationData3.endJob = new DeferredJob(deferredJob2);
            elevationData3.dirty = true;
            ElevationData elevationData4 = (ElevationData) this.alignment;
            // Unlike the other paths, the origin here is the GPS base coordinate, not the start
            // job's position.
            elevationData4.computeAlignment(z, coordinate32, elevationData4.startJob, elevationData4.endJob, point32);
            elevationData4.dirty = false;
            ((ElevationData) this.alignment).dirty = false;
        } catch (GeometryException e3) {
            Log.e("j1.a", "Error in recovery", e3);
        }
    }

    /**
     * After the inherited update, complete data locks the held alignment and sets mode 3.
     * isComplete is asked of the argument, while the lock goes on this.alignment.
     */
    @Override
    public final void updateState(ElevationData elevationData, DeferredJob deferredJob, DeferredJob deferredJob2, boolean z) {
        super.updateState(elevationData, deferredJob, deferredJob2, z);
        if (elevationData.isComplete()) {
            ElevationData elevationData2 = (ElevationData) this.alignment;
            if (elevationData2 == null) {
                return;
            }
            elevationData2.setLocked(true);
            this.mode = 3;
        }
    }
}
