package com.dratalia.location;

/**
 * A location provider can not be created or started (unknown provider, location turned off, no
 * permission).
 */
public class LocationException extends Exception {
    public LocationException(String message) {
        super(message);
    }

    public LocationException(String message, Throwable cause) {
        super(message, cause);
    }
}
