package com.dratalia.location;

/**
 * State of the current location provider. The codes passed to LocationListener.onStatusChanged
 * are Android's LocationProvider constants: OUT_OF_SERVICE (0) is DISABLED,
 * TEMPORARILY_UNAVAILABLE (1) is INITIALIZING, AVAILABLE (2) is RUNNING.
 */
public enum GPSProviderStatus {
    DISABLED("Disabled"),
    INITIALIZING("Initializing"),
    RUNNING("Running"),
    UNKNOWN("Unknown");

    public final String label;

    GPSProviderStatus(String label) {
        this.label = label;
    }

    /** The status for a code given to onStatusChanged; other codes give UNKNOWN. */
    public static GPSProviderStatus valueOf(int code) {
        return code >= 0 && code < UNKNOWN.ordinal() ? values()[code] : UNKNOWN;
    }

    @Override
    public String toString() {
        return label;
    }
}
