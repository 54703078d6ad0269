package com.dratalia.location.core;

import com.dratalia.location.LocationDevice;
import com.dratalia.location.ProviderFactory;

/** The phone's own GNSS receiver, reached through Android's location service. */
public final class BuiltInGPSDevice extends LocationDevice {
    public BuiltInGPSDevice() {
        super(ProviderFactory.PROVIDER_BUILTIN, "Built-in GPS", "");
    }
}
