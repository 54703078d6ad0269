package com.dratalia.access;

/** An access operation that cannot go on, with a message for the user (file missing on the server ...). */
public class AccessException extends Exception {

    public AccessException(String message) {
        super(message);
    }
}
