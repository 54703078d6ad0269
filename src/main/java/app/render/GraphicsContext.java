package app.render;

import app.render.gl.MeshRenderer;

/**
 * The renderer's factory of geometry builders; the map renderer registers it in
 * app.core.RendererHolder when its GL surface is created.
 */
public class GraphicsContext {
    public RenderBuilder lineBuilder(DrawContext dc) {
        return new RenderBuilder(dc);
    }

    public MeshRenderer meshBuilder(DrawContext dc) {
        return new MeshRenderer(dc);
    }
}
