package com.dratalia.net.storage.errors;

/**
 * Failure of a storage or server operation, with a numeric error code (for example 2: the server's message,
 * 301: login required, 1000 to 1004: connection errors, 1012: no message body, 1020: file read/write failed).
 */
public class StorageException extends Exception {
    public final int errorCode;

    public StorageException(int errorCode) {
        super("Storage error " + errorCode);
        this.errorCode = errorCode;
    }

    public StorageException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** The numeric error code. */
    public int getError() {
        return errorCode;
    }
}
