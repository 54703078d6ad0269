package com.dratalia.geometry;

/**
 * Thrown when a surface or projection cannot give a result.
 */
public class GeometryException extends Exception {
    public GeometryException(String message) {
        super(message);
    }
}
