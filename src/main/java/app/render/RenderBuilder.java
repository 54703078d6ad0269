package app.render;

import android.graphics.Color;
import android.opengl.GLES20;

import androidx.core.content.ContextCompat;

import app.alignment.Binder;
import app.geometry.Polygon;
import app.geometry.Vector3;
import app.render.gl.DrawItem;
import app.render.gl.MeshRenderer;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects lines (polygon outlines, point paths) and point markers in one colour and width into
 * batches for the renderer.
 */
public class RenderBuilder {
    public final DrawContext context;
    public float width = 1.0f;
    public double depthOffset;
    public final float[] color = {0, 0, 0, 1};
    public final ArrayList<float[]> segments = new ArrayList<float[]>();
    public final ArrayList<float[]> points = new ArrayList<float[]>();
    public float pointSize;
    /** The last vertex of the line being built point by point (appendPoint, addPoint). */
    public Vector3 last;
    /** A point addPoint held back, being within tolerance of the line's last vertex; build() ends the line on it. */
    public Vector3 pending;

    public RenderBuilder(DrawContext context) {
        this.context = context;
    }

    public void setColor(float[] rgba) {
        setRgba(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 1.0f);
    }

    /** The app's colour resource resId as rgba (0..1). */
    public float[] color(int resId) {
        int c = ContextCompat.getColor(Binder.settings.context, resId);
        return new float[] {Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f, Color.alpha(c) / 255f};
    }

    public void setRgba(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** Adds the edges between shape's consecutive vertices (a closed ring ends on its first vertex). */
    public void addPolygon(Polygon shape) {
        addLine(shape.vertices);
    }

    /** Adds a line through points in their order. */
    public void addLine(Collection<Vector3> line) {
        Vector3 last = null;
        for (Vector3 p : line) {
            if (last != null) {
                addSegment(last, p);
            }
            last = p;
        }
    }

    /** Extends the line being built to p. */
    public void appendPoint(Vector3 p) {
        if (last != null) {
            addSegment(last, p);
        }
        last = p;
        pending = null;
    }

    /**
     * Extends the line being built to p when p lies at least tolerance from its last vertex; a
     * nearer point is held as pending.
     */
    public void addPoint(Vector3 p, double tolerance) {
        if (last == null || last.distance(p) >= tolerance) {
            appendPoint(p);
        } else {
            pending = p;
        }
    }

    /** Adds a line through points, leaving out those within tolerance of the line's last vertex. */
    public void addPath(Collection<Vector3> path, double tolerance) {
        for (Vector3 p : path) {
            addPoint(p, tolerance);
        }
        if (pending != null) {
            appendPoint(pending);
        }
        last = null;
    }

    /** Adds each point as a marker of the given size (project units). */
    public void addPoints(Collection<Vector3> markers, double size) {
        pointSize = (float) size;
        for (Vector3 p : markers) {
            points.add(relative(p));
        }
    }

    private void addSegment(Vector3 a, Vector3 b) {
        segments.add(relative(a));
        segments.add(relative(b));
    }

    private float[] relative(Vector3 p) {
        return new float[] {(float) (p.x - context.originX), (float) (p.y - context.originY), (float) p.z};
    }

    /**
     * The lines and the points as batches in the current colour; empty batches are left out. A
     * pending point ends the line first.
     */
    public ArrayList<DrawItem> build() {
        if (pending != null) {
            appendPoint(pending);
        }
        // the next point starts a new line
        last = null;
        ArrayList<DrawItem> built = new ArrayList<DrawItem>();
        if (!segments.isEmpty()) {
            built.add(batch(GLES20.GL_LINES, segments, width));
        }
        if (!points.isEmpty()) {
            built.add(batch(GLES20.GL_POINTS, points, pointSize));
        }
        return built;
    }

    private DrawItem batch(int mode, ArrayList<float[]> list, float size) {
        float[] colors = new float[list.size() * 4];
        for (int i = 0; i < list.size(); i++) {
            System.arraycopy(color, 0, colors, i * 4, 4);
        }
        return new DrawItem(mode, MeshRenderer.flatten(list), colors, size, color[3] < 1.0f, depthOffset);
    }
}
