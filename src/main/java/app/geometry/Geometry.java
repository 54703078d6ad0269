package app.geometry;

/**
 * The geometry module; its name tags the log lines of the geometry and image helpers.
 */
public final class Geometry {
    private Geometry() {
    }
}
