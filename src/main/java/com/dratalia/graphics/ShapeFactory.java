package com.dratalia.graphics;

/**
 * Errors of the shape files (POV-Ray subset) that GPS rod and receiver shapes are read from.
 */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    /** A shape file that can't be read or doesn't follow the format. */
    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }

        public ParseException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
