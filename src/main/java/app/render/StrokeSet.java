package app.render;

import app.design.DesignProjectController;

/**
 * The four line builders of a styled stroke, in the view state of the design view: the stroke
 * itself, its fill, its outer edge and its glow, all in one colour.
 */
public class StrokeSet {
    public final RenderBuilder outer;
    public final RenderBuilder stroke;
    public final RenderBuilder fill;
    public final RenderBuilder glow;

    public StrokeSet(DesignProjectController viewContext) {
        DrawContext dc = viewContext.drawContext;
        outer = new RenderBuilder(dc);
        stroke = new RenderBuilder(dc);
        fill = new RenderBuilder(dc);
        glow = new RenderBuilder(dc);
    }

    /** Sets the colour of every builder of the set. */
    public void setColor(float r, float g, float b, float a) {
        outer.setRgba(r, g, b, a);
        stroke.setRgba(r, g, b, a);
        fill.setRgba(r, g, b, a);
        glow.setRgba(r, g, b, a);
    }
}
