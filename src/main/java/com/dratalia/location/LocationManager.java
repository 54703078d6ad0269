package com.dratalia.location;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.state.CrashHelper;

import java.util.ArrayList;

/**
 * The app's one source of positions: drives the provider of the chosen device and hands each fix,
 * with its "FixType" and "Satellites" extras, to every registered listener.
 */
public final class LocationManager implements LocationListener {
    public static LocationManager instance;

    public final Context context;
    public final ArrayList<LocationListener> listeners = new ArrayList<>();
    public AbstractLocationProvider provider;
    public LocationDevice device;
    public SpeedFilter filter;
    public Location lastLocation;
    public CrashHelper crashHelper;
    public long minTime;
    public float minDistance;

    private LocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationManager GetInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    /** The manager made by GetInstance(Context), or null before that. */
    public static LocationManager GetInstance() {
        return instance;
    }

    public synchronized void addLocationListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeUpdates(LocationListener listener) {
        listeners.remove(listener);
    }

    /** Registers the listener and starts the current provider, if any. */
    public void requestLocationUpdates(LocationListener listener) throws LocationException {
        requestLocationUpdates(minTime, minDistance, listener);
    }

    public void requestLocationUpdates(long minTime, float minDistance, LocationListener listener) throws LocationException {
        addLocationListener(listener);
        this.minTime = minTime;
        this.minDistance = minDistance;
        if (provider != null) {
            provider.stop();
            provider.start(minTime, minDistance);
        }
    }

    /** Makes the device's provider the current one, closing the previous provider. */
    public void setProvider(LocationDevice newDevice) throws LocationException {
        AbstractLocationProvider newProvider = ProviderFactory.create(context, newDevice, this);
        closeProvider();
        provider = newProvider;
        device = newDevice;
        if (crashHelper != null) {
            crashHelper.putValue("com.dratalia.crash.gps_device", newDevice.getProviderName() + " " + newDevice.getUniqueName());
        }
    }

    public AbstractLocationProvider getCurrentProvider() {
        return provider;
    }

    public LocationDevice getCurrentDevice() {
        return device;
    }

    public GPSProviderStatus getProviderStatus() {
        return provider == null ? GPSProviderStatus.UNKNOWN : provider.status;
    }

    public void closeProvider() {
        if (provider != null) {
            provider.stop();
        }
        provider = null;
        device = null;
        lastLocation = null;
    }

    /**
     * Starts the current provider again, or the one of the device saved by saveProperties when
     * none is current.
     */
    public void resumeProvider() throws LocationException {
        if (provider == null) {
            SharedPreferences prefs = preferences();
            String providerName = prefs.getString("provider", null);
            if (providerName == null) {
                throw new LocationException("No location device chosen");
            }
            setProvider(new LocationDevice(providerName, prefs.getString("name", ""), prefs.getString("address", "")));
        }
        provider.stop();
        provider.start(minTime, minDistance);
    }

    /** Remembers the current device for resumeProvider. */
    public void saveProperties() {
        if (device != null) {
            preferences().edit().putString("provider", device.providerName).putString("name", device.name)
                    .putString("address", device.address).apply();
        }
    }

    /** Stops a search for external receivers. */
    public void cancelDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    /** Fixes that the filter refuses are not handed on; null hands on all. */
    public void setLocationFilter(SpeedFilter filter) {
        this.filter = filter;
    }

    public void setCrashHelper(CrashHelper crashHelper) {
        this.crashHelper = crashHelper;
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences("com.dratalia.location", Context.MODE_PRIVATE);
    }

    public synchronized ArrayList<LocationListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    /** A fix from the current provider. */
    @Override
    public void onLocationChanged(Location location) {
        if (filter != null && lastLocation != null && !filter.accept(lastLocation, location)) {
            return;
        }
        lastLocation = location;
        for (LocationListener listener : copyListeners()) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String providerName) {
        for (LocationListener listener : copyListeners()) {
            listener.onProviderDisabled(providerName);
        }
    }

    @Override
    public void onProviderEnabled(String providerName) {
        for (LocationListener listener : copyListeners()) {
            listener.onProviderEnabled(providerName);
        }
    }

    /** Tells the listeners a new provider state, with the last fix type and satellites. */
    public void onProviderStatus(String providerName, GPSProviderStatus status, String fixType, String satellites) {
        Bundle extras = new Bundle();
        extras.putString("FixType", fixType);
        extras.putString("Satellites", satellites);
        for (LocationListener listener : copyListeners()) {
            listener.onStatusChanged(providerName, status.ordinal(), extras);
        }
    }
}
