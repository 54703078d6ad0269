package app.render;

/**
 * The map view's drawing state that the views and overlays laid over it read.
 */
public class DrawContext {
    /**
     * Ground distance (project units) that one screen pixel spans at the current zoom.
     */
    public double unitsPerPixel;
    /** Project point that the view's coordinates are relative to (keeps float precision). */
    public double originX;
    public double originY;
    /** 1-based display mode of the map (1 to 3), as set with the map view's setDisplayMode. */
    public int mode = 1;
}
