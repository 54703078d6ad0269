package app.render;

/**
 * The map view's drawing state that the views and overlays laid over it read.
 */
public class DrawContext {
    /**
     * Ground distance (project units) that one screen pixel spans at the current zoom.
     */
    public double unitsPerPixel;
}
