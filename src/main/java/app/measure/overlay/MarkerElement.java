package app.measure.overlay;

import app.geometry.Point3;
import app.labels.LabelBuilder;
import app.render.DrawContext;
import app.scene.Project;

import com.dratalia.smartsuite.graphics.GraphicTexture;

import java.util.ArrayList;

/**
 * A marker icon that follows a moving position (the current point of a measure): moving it and
 * calling invalidate draws it at the new place.
 */
public class MarkerElement extends Drawable2 {
    public final String name;
    public final GraphicTexture texture;
    public final float offset;
    public Point3 position;
    /** The view state it was drawn for last, reused when it is moved. */
    public DrawContext lastContext;

    public MarkerElement(Object key, Element parent, Project project, String name, Point3 position,
            GraphicTexture texture, float offset) {
        super(key, parent, project);
        this.name = name;
        this.position = position;
        this.texture = texture;
        this.offset = offset;
        insertPoint(position);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void draw(DrawContext dc, double depth) {
        super.draw(dc, depth);
        lastContext = dc;
        ArrayList built = new ArrayList();
        if (position != null) {
            built.add(LabelBuilder.build(dc, texture, position, offset));
        }
        rebuildGeometry(built);
    }

    /** The position changed: with redraw the marker is drawn again at once. */
    public void invalidate(boolean redraw) {
        if (redraw && lastContext != null) {
            draw(lastContext, 0.0);
        }
    }
}
