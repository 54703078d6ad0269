package app.render.gl;

import com.dratalia.smartsuite.graphics.GraphicTexture;

/**
 * An icon drawn facing the screen at a map point (x, y relative to the view's origin), raised by
 * offset pixels and turned by angle degrees.
 */
public class ScreenCameraIcon {
    public final GraphicTexture texture;
    public final float x;
    public final float y;
    public final float offset;
    public float angle;

    public ScreenCameraIcon(GraphicTexture texture, float x, float y, float offset) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.offset = offset;
    }
}
