package com.dratalia.smartsuite.io;

/**
 * A project archive that cannot be read: a damaged or foreign file, or a part that is missing.
 * The message says what was wrong, as the main screen shows it to the user.
 */
public class ProjectReadException extends Exception {
    public ProjectReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
