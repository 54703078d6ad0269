package com.dratalia.model.layer;

/**
 * Thrown when a layer is added to the layer manager under a key it already holds.
 */
public class DuplicateLayerException extends RuntimeException {
    public DuplicateLayerException(String message) {
        super(message);
    }
}
