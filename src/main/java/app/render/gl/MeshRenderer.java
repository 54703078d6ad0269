package app.render.gl;

import android.opengl.GLES20;

import app.render.DrawContext;

import java.util.ArrayList;

/**
 * Collects coloured triangles (project coordinates) into a triangle batch for the renderer.
 */
public class MeshRenderer {
    public final DrawContext context;
    public boolean transparent;
    public final ArrayList<float[]> vertices = new ArrayList<float[]>();
    public final ArrayList<float[]> colors = new ArrayList<float[]>();

    public MeshRenderer(DrawContext context) {
        this.context = context;
    }

    /** Adds a triangle with one rgba colour per corner. */
    public void addTriangle(double x1, double y1, double z1, float[] c1,
                            double x2, double y2, double z2, float[] c2,
                            double x3, double y3, double z3, float[] c3) {
        addVertex(x1, y1, z1, c1);
        addVertex(x2, y2, z2, c2);
        addVertex(x3, y3, z3, c3);
    }

    private void addVertex(double x, double y, double z, float[] c) {
        vertices.add(new float[] {(float) (x - context.originX), (float) (y - context.originY), (float) z});
        colors.add(new float[] {c[0], c[1], c[2], c.length > 3 ? c[3] : 1.0f});
    }

    /** The triangles as one batch; none when nothing was added. */
    public ArrayList<DrawItem> build() {
        ArrayList<DrawItem> built = new ArrayList<DrawItem>();
        if (!vertices.isEmpty()) {
            built.add(new DrawItem(GLES20.GL_TRIANGLES, flatten(vertices), flatten(colors), 1.0f, transparent, 0.0));
        }
        return built;
    }

    /** Joins the arrays of list into one. */
    public static float[] flatten(ArrayList<float[]> list) {
        int n = 0;
        for (float[] a : list) {
            n += a.length;
        }
        float[] out = new float[n];
        int i = 0;
        for (float[] a : list) {
            System.arraycopy(a, 0, out, i, a.length);
            i += a.length;
        }
        return out;
    }
}
