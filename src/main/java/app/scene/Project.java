package app.scene;

import app.measure.overlay.Drawable2;

import java.util.HashMap;

/**
 * Display settings of the overlays drawn over a project: line widths, icon and label offsets (in
 * pixels) and the colours of the layer kinds.
 */
public class Project {
    /** Colour drawn for a selected element. */
    public static final float[] SELECTED_COLOR = {1.0f, 0.3f, 0.3f, 1.0f};

    public float lineWidth = 2.0f;
    public float selectedLineWidth = 4.0f;
    /** Height of a point icon above its point. */
    public float iconOffset = 16.0f;
    /** Height of a label above its point. */
    public float labelOffset = 16.0f;
    /** Colour (float[4]) per layer key. */
    public final HashMap colors = new HashMap();

    /** The line colour of element: the selection colour while selected, else its own. */
    public float[] getColor(Drawable2 element) {
        return element.selected ? SELECTED_COLOR : element.color;
    }
}
