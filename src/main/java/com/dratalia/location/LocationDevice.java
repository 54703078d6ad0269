package com.dratalia.location;

/**
 * A receiver that can give positions: the provider that drives it (ProviderFactory names), its
 * display name and its address (empty for the built-in receiver).
 */
public class LocationDevice {
    public final String providerName;
    public final String name;
    public final String address;

    public LocationDevice(String providerName, String name, String address) {
        this.providerName = providerName;
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getProviderName() {
        return providerName;
    }

    /** Names the device among others of its provider: the address, or the name when none. */
    public String getUniqueName() {
        return address == null || address.isEmpty() ? name : address;
    }

    /** Only an external receiver can be a base station; the phone's own receiver never is. */
    public boolean mightBeBase() {
        return !ProviderFactory.PROVIDER_BUILTIN.equals(providerName);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LocationDevice)) {
            return false;
        }
        LocationDevice device = (LocationDevice) other;
        return providerName.equals(device.providerName) && getUniqueName().equals(device.getUniqueName());
    }

    @Override
    public int hashCode() {
        return providerName.hashCode() * 31 + getUniqueName().hashCode();
    }
}
