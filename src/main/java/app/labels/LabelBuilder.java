package app.labels;

import app.geometry.Vector3;
import app.render.DrawContext;
import app.render.gl.ScreenCameraIcon;

import com.dratalia.smartsuite.graphics.GraphicTexture;

/**
 * Builds the screen-facing icon of a label at a project point.
 */
public final class LabelBuilder {
    private LabelBuilder() {
    }

    public static ScreenCameraIcon build(DrawContext dc, GraphicTexture texture, Vector3 point, float offset) {
        return new ScreenCameraIcon(texture, (float) (point.x - dc.originX), (float) (point.y - dc.originY), offset);
    }
}
