package com.dratalia.location;

import android.content.Context;

import com.dratalia.location.core.BuiltInGPSProvider;

/** Names the location providers and creates the one a device needs. */
public final class ProviderFactory {
    /** The phone's own receiver, through Android's location service. */
    public static final String PROVIDER_BUILTIN = "Built-in";

    public static AbstractLocationProvider create(Context context, LocationDevice device, LocationManager manager)
            throws LocationException {
        if (PROVIDER_BUILTIN.equals(device.providerName)) {
            return new BuiltInGPSProvider(context, device, manager);
        }
        throw new LocationException("Unknown location provider: " + device.providerName);
    }
}
