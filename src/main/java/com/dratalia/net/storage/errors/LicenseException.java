package com.dratalia.net.storage.errors;

/**
 * A licence request refused by the server (error codes 440 to 445; 445: the key is held by another user).
 */
public class LicenseException extends StorageException {

    public LicenseException(String message, int errorCode) {
        super(message, errorCode);
    }

    /** A malformed licence answer; code 1013, as for other answers missing their content. */
    public LicenseException(String message) {
        super(message, 1013);
    }
}
