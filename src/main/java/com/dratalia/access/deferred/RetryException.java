package com.dratalia.access.deferred;

/** Thrown by a deferred job that should be run again later: the connection is dropped and the job kept. */
public class RetryException extends Exception {

    public RetryException() {
        super("Retry later");
    }
}
