/*
 * Feeds fixes from Android's GPS provider into the app's LocationManager. start checks that GPS is
 * on and registers for fixes and, from API 24, for NMEA sentences, both on the main looper; it
 * then marks the provider INITIALIZING, and stop removes both registrations. Each GGA sentence
 * updates ggaQuality and ggaSatellites. Each fix reads those values when it is copied and tagged
 * with FixType and Satellites extras, then goes to the manager. The first fix after a start or a
 * re-enable moves the status to RUNNING.
 */
package com.dratalia.location.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dratalia.location.AbstractLocationProvider;
import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.GPSProviderStatus;
import com.dratalia.location.LocationDevice;
import com.dratalia.location.LocationException;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;

/**
 * Fixes of Android's GPS provider. The fix type and satellite count come from the receiver's last
 * NMEA GGA sentence; without one a fix is autonomous and the count is the location's
 * "satellites" extra when it has one.
 */
public final class BuiltInGPSProvider extends AbstractLocationProvider implements LocationListener, OnNmeaMessageListener {
    public final Context context;
    /**
     * Android's own location service, not the app's LocationManager of the same name.
     */
    public final android.location.LocationManager service;
    /** GGA quality indicator and satellites in use; -1 until a GGA sentence is read. */
    public int ggaQuality = -1;
    /**
     * Also -1 when the sentence leaves the satellite field empty.
     */
    public int ggaSatellites = -1;

    public BuiltInGPSProvider(Context context, LocationDevice device, LocationManager manager) {
        super(device, manager);
        this.context = context;
        this.service = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void start(long minTime, float minDistance) throws LocationException {
        // Checked before registering, so the failure is reported as DISABLED and thrown at once.
        if (!service.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            setStatus(GPSProviderStatus.DISABLED, "", "");
            throw new LocationException("GPS is turned off");
        }
        try {
            // The main looper makes the callbacks run on the main thread whatever thread calls
            // start, so the GGA fields and the fixes are read and written on one thread.
            service.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, minTime, minDistance, this, Looper.getMainLooper());
            // The Handler form of addNmeaListener exists only from API 24; below it ggaQuality
            // stays -1 and every fix is tagged autonomous.
            if (Build.VERSION.SDK_INT >= 24) {
                service.addNmeaListener(this, new Handler(Looper.getMainLooper()));
            }
        } catch (SecurityException e) {
            // Thrown when location permission is missing; the status is left as it was.
            throw new LocationException("No permission to use the GPS", e);
        }
        setStatus(GPSProviderStatus.INITIALIZING, "", "");
    }

    @Override
    public void stop() {
        // The GGA values are kept, so the first fix after a restart uses them until a new GGA
        // sentence arrives.
        service.removeUpdates(this);
        if (Build.VERSION.SDK_INT >= 24) {
            service.removeNmeaListener(this);
        }
    }

    /** The phone's receiver takes no corrections from a base station. */
    @Override
    public Location getBaseLocation() {
        return null;
    }

    @Override
    public int getShapeResource() {
        return R.raw.rod_large;
    }

    /** Keeps the quality and satellite count of GGA sentences ($GPGGA, $GNGGA, ...). */
    @Override
    public void onNmeaMessage(String message, long timestamp) {
        // For example "$GNGGA,time,lat,N,lon,E,4,12,..." has quality 4 at index 6 and 12
        // satellites at index 7, which gives FIXED and 12.
        String[] fields = message.split(",");
        // More than seven fields are needed to read index 7; endsWith accepts any talker prefix.
        if (fields.length > 7 && fields[0].endsWith("GGA")) {
            try {
                ggaQuality = Integer.parseInt(fields[6]);
                ggaSatellites = fields[7].isEmpty() ? -1 : Integer.parseInt(fields[7]);
            } catch (NumberFormatException e) {
                // Quality 0 maps to UNKNOWN in fromGgaQuality; if the quality itself fails to
                // parse, the satellite count keeps its last value.
                ggaQuality = 0;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Copies the fix and its extras, so the Location that Android passed in is not changed.
        Location fix = new Location(location);
        Bundle extras = fix.getExtras() != null ? new Bundle(fix.getExtras()) : new Bundle();
        GPSDataStatus fixType = ggaQuality < 0 ? GPSDataStatus.AUTONOMOUS : GPSDataStatus.fromGgaQuality(ggaQuality);
        // Before any GGA sentence, the count comes from the "satellites" extra; a -1 here gives an
        // empty Satellites string.
        int count = ggaQuality < 0 ? extras.getInt("satellites", -1) : ggaSatellites;
        String satellites = count < 0 ? "" : context.getString(R.string.gps_satellites, count);
        extras.putString("FixType", fixType.label);
        extras.putString("Satellites", satellites);
        fix.setExtras(extras);
        // Only the first fix after INITIALIZING reports a status, with that fix's type and count;
        // later changes of type reach listeners only through each fix's extras.
        if (status != GPSProviderStatus.RUNNING) {
            setStatus(GPSProviderStatus.RUNNING, fixType.label, satellites);
        }
        // The manager may still drop the fix through its speed filter.
        manager.onLocationChanged(fix);
    }

    @Override
    public void onProviderDisabled(String provider) {
        setStatus(GPSProviderStatus.DISABLED, "", "");
        // Listeners get the device's provider name, not Android's.
        manager.onProviderDisabled(device.providerName);
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Back to INITIALIZING, so the next fix reports RUNNING again.
        setStatus(GPSProviderStatus.INITIALIZING, "", "");
        manager.onProviderEnabled(device.providerName);
    }
}
