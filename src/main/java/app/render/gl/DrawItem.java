package app.render.gl;

/**
 * One batch of geometry for GLES: the primitive mode (GLES20.GL_TRIANGLES, GL_LINES, GL_POINTS),
 * xyz coordinates relative to the view's origin, an rgba colour per vertex, and the line width
 * (pixels) or point size (project units).
 */
public final class DrawItem {
    public final int mode;
    public final float[] vertices;
    public final float[] colors;
    public final float width;
    public final boolean transparent;
    /** Depth bias that lifts later layers over earlier ones. */
    public final double depthOffset;

    public DrawItem(int mode, float[] vertices, float[] colors, float width, boolean transparent, double depthOffset) {
        this.mode = mode;
        this.vertices = vertices;
        this.colors = colors;
        this.width = width;
        this.transparent = transparent;
        this.depthOffset = depthOffset;
    }

    public int getVertexCount() {
        return vertices.length / 3;
    }
}
