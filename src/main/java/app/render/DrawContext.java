package app.render;

import app.geometry.Vertex;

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
    public double originZ;
    /** The origin is set (once per project, to the centre of its bounds); clearing it lets it be set again. */
    public boolean biasSet;
    /**
     * 1-based display mode of the map (1 to 3), as set with the map view's setDisplayMode; on a
     * survey's own view state, its mode (DesignProjectController.setMode), 0 until one is set.
     */
    public int mode;
    /** The controls of the background map drawn under this view, or null. */
    public app.overlay.GlOverlay mapOverlay;

    /**
     * The project point under pixel (x, y) of a plan view of width x height pixels centred on the
     * origin (the inverse of the renderer's projection): screen y grows downwards, project y up.
     */
    public Vertex toWorld(float x, float y, int width, int height) {
        double upp = unitsPerPixel > 0 ? unitsPerPixel : 1.0;
        return new Vertex(originX + (x - width / 2.0) * upp, originY - (y - height / 2.0) * upp);
    }
}
