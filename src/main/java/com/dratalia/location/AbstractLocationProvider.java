package com.dratalia.location;

import android.location.Location;

/**
 * Drives one receiver and hands its fixes to the LocationManager, each with the "FixType" and
 * "Satellites" extras, and its state changes as GPSProviderStatus.
 */
public abstract class AbstractLocationProvider {
    public final LocationDevice device;
    public final LocationManager manager;
    public GPSProviderStatus status = GPSProviderStatus.UNKNOWN;

    protected AbstractLocationProvider(LocationDevice device, LocationManager manager) {
        this.device = device;
        this.manager = manager;
    }

    /** Starts delivering fixes, at most one per minTime ms and minDistance m. */
    public abstract void start(long minTime, float minDistance) throws LocationException;

    public abstract void stop();

    /** The position of the base station whose corrections the receiver uses, or null. */
    public abstract Location getBaseLocation();

    /** Raw resource of the shape drawn at the position of this receiver. */
    public abstract int getShapeResource();

    /** Records a new state and tells the manager's listeners. */
    public final void setStatus(GPSProviderStatus newStatus, String fixType, String satellites) {
        status = newStatus;
        manager.onProviderStatus(device.providerName, newStatus, fixType, satellites);
    }
}
