package app.core;

import app.render.GraphicsContext;

/**
 * Process-wide holder of the graphics context; null until the map's GL surface is created.
 */
public final class RendererHolder {
    public static GraphicsContext renderer;

    private RendererHolder() {
    }
}
