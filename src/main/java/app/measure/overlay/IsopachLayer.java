package app.measure.overlay;

import app.core.RendererHolder;
import app.mesh.TriangleIndex;
import app.render.DrawContext;
import app.render.gl.MeshRenderer;
import app.scene.Project;

import java.util.ArrayList;

/**
 * The 3D surface layer: draws the triangle indexes in data (corners at their elevations, in their
 * corner colours, or the layer's colour where none were set) under its children.
 */
public class IsopachLayer extends Drawable2 {
    public String label;
    /** The child layer that holds the surface's triangles. */
    public IsopachLayer thickness;
    /** The TriangleIndexes drawn. */
    public final ArrayList data = new ArrayList();

    public IsopachLayer(Object key, Element parent, Project project) {
        super(key, parent, project);
    }

    public IsopachLayer(Project project) {
        this(null, null, project);
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void draw(DrawContext dc, double offset) {
        super.draw(dc, offset);
        MeshRenderer mesh = RendererHolder.renderer.meshBuilder(dc);
        for (Object o : data) {
            TriangleIndex index = (TriangleIndex) o;
            synchronized (index) {
                for (int t = 0; t < index.count; t++) {
                    int a = index.first[t], b = index.second[t], c = index.third[t];
                    mesh.addTriangle(index.xs[a], index.ys[a], index.elevations[a], cornerColor(index, a),
                            index.xs[b], index.ys[b], index.elevations[b], cornerColor(index, b),
                            index.xs[c], index.ys[c], index.elevations[c], cornerColor(index, c));
                }
            }
        }
        rebuildGeometry(mesh.build());
    }

    private float[] cornerColor(TriangleIndex index, int corner) {
        if (index.colors == null) {
            return color;
        }
        float[] c = new float[4];
        System.arraycopy(index.colors, corner * 4, c, 0, 4);
        return c;
    }
}
