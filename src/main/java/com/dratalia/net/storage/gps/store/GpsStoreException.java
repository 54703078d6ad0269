package com.dratalia.net.storage.gps.store;

/** Failure of a deferred job to read or store its recorded GPS positions. */
public class GpsStoreException extends Exception {
    public GpsStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
