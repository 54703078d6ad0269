package app.measure.overlay;

import app.render.DrawContext;

/**
 * A node of the overlay tree drawn over the map: groups, lines, measures and labels.
 */
public interface Element {
    /**
     * Rebuilds what the node draws for the view state dc; offset raises the lines in depth so that
     * later layers are drawn over earlier ones.
     */
    void draw(DrawContext dc, double offset);

    String getName();

    /** Whether the node holds no child nodes. */
    boolean isEmpty();

    /** Marks the node as picked (drawn highlighted) or not. */
    void setSelected(boolean selected);
}
