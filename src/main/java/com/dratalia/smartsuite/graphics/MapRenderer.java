package com.dratalia.smartsuite.graphics;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import app.core.RendererHolder;
import app.geometry.Vertex;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.render.DrawContext;
import app.render.GraphicsContext;
import app.render.RenderUtils;
import app.render.gl.DrawItem;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLES 2 renderer of the map's overlay tree: draws the batches (DrawItem) that the visible nodes
 * of scene last built, in plan view centred on the draw context's origin at its scale. Creating it
 * registers the graphics context that the overlays build their batches with.
 */
public class MapRenderer implements GLSurfaceView.Renderer {
    public static final String VERTEX_SHADER = "uniform mat4 uMvp;\n"
            + "uniform float uPointSize;\n"
            + "uniform float uDepth;\n"
            + "attribute vec3 aPosition;\n"
            + "attribute vec4 aColor;\n"
            + "varying vec4 vColor;\n"
            + "void main() {\n"
            + "  gl_Position = uMvp * vec4(aPosition.xy, aPosition.z + uDepth, 1.0);\n"
            + "  gl_PointSize = uPointSize;\n"
            + "  vColor = aColor;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec4 vColor;\n"
            + "void main() {\n"
            + "  gl_FragColor = vColor;\n"
            + "}\n";

    public final DrawContext drawContext;
    /** The root nodes drawn, in order. */
    public final ArrayList<Element> scene = new ArrayList<Element>();
    public final float[] mvp = new float[16];
    public int program;
    public int width;
    public int height;
    /** The plan view and the 3D view. */
    public final MapScene primaryScene = new MapScene();
    public final MapScene secondaryScene = new MapScene();
    /** Whether the 3D view is shown; picking works in the plan view only. */
    public boolean is3d;

    public MapRenderer(DrawContext drawContext) {
        this.drawContext = drawContext;
        if (RendererHolder.renderer == null) {
            RendererHolder.renderer = new GraphicsContext();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] ok = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, ok, 0);
        if (ok[0] == 0) {
            Log.e("MapRenderer", "Shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.width = width;
        this.height = height;
    }

    /** Plan view: one pixel spans unitsPerPixel (1 when unset); higher points are drawn over lower ones. */
    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        double upp = drawContext.unitsPerPixel > 0 ? drawContext.unitsPerPixel : 1.0;
        float halfW = (float) (width * upp / 2);
        float halfH = (float) (height * upp / 2);
        Matrix.orthoM(mvp, 0, -halfW, halfW, -halfH, halfH, -100000f, 100000f);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvp, 0);
        ArrayList items = new ArrayList();
        synchronized (scene) {
            for (Element e : scene) {
                collect(e, items);
            }
        }
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int color = GLES20.glGetAttribLocation(program, "aColor");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(color);
        for (Object o : items) {
            if (o instanceof DrawItem) {
                draw((DrawItem) o, position, color, upp);
            }
        }
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(color);
    }

    /** The project point under screen pixel (x, y) of the plan view drawn last. */
    public Vertex pick(float x, float y) {
        return drawContext.toWorld(x, y, width, height);
    }

    /** Adds the batches of e and of its visible descendants to out. */
    public static void collect(Element e, ArrayList out) {
        if (!(e instanceof Drawable2) || !((Drawable2) e).isVisible()) {
            return;
        }
        Drawable2 d = (Drawable2) e;
        synchronized (d.items) {
            out.addAll(d.items);
            out.addAll(d.overlayItems);
        }
        for (Element child : d.children) {
            collect(child, out);
        }
    }

    /** Draws item; a point batch's size is in project units, turned into pixels at upp units a pixel. */
    private void draw(DrawItem item, int position, int color, double upp) {
        float pointSize = item.mode == GLES20.GL_POINTS ? (float) (item.width / upp) : item.width;
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uPointSize"), Math.max(1.0f, pointSize));
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uDepth"), (float) item.depthOffset);
        GLES20.glLineWidth(Math.max(1.0f, item.width));
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0,
                RenderUtils.createFloatBuffer(item.vertices, item.vertices.length));
        GLES20.glVertexAttribPointer(color, 4, GLES20.GL_FLOAT, false, 0,
                RenderUtils.createFloatBuffer(item.colors, item.colors.length));
        GLES20.glDrawArrays(item.mode, 0, item.getVertexCount());
    }
}
