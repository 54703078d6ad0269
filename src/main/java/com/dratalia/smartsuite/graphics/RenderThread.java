package com.dratalia.smartsuite.graphics;

import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceHolder;

import app.gl.ThreadMonitor;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The render thread of a GL view: it owns the EGL context and window surface and calls the
 * renderer for each frame requested. Its state flags are guarded by GLBaseView.THREAD_MANAGER,
 * on which the thread waits while there is nothing to draw and announces each change. A host
 * pauses it by setting pauseRequested and waiting until paused (or exited) is set; the EGL
 * surface and context are released while paused.
 */
public final class RenderThread extends Thread {
    /** EGL_OPENGL_ES2_BIT and EGL_CONTEXT_CLIENT_VERSION, which EGL10 does not name. */
    public static final int OPENGL_ES2_BIT = 4;
    public static final int CONTEXT_CLIENT_VERSION = 0x3098;

    public final GLSurfaceView.Renderer renderer;
    public final SurfaceHolder holder;
    public final ThreadMonitor monitor = GLBaseView.THREAD_MANAGER;
    public boolean pauseRequested;
    public boolean paused;
    public boolean exitRequested;
    public boolean exited;
    public boolean hasSurface;
    public boolean sizeChanged;
    public boolean renderRequested = true;
    public int width;
    public int height;

    public EGL10 egl;
    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext context;
    public EGLSurface surface;

    public RenderThread(GLSurfaceView.Renderer renderer, SurfaceHolder holder) {
        super("RenderThread");
        this.renderer = renderer;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            loop();
        } catch (InterruptedException e) {
            // asked to end
        } catch (RuntimeException | LinkageError e) {
            // a host without EGL ends here; nothing can be drawn there
            Log.e("RenderThread", "Rendering stopped", e);
        } finally {
            releaseEgl();
            monitor.threadExiting(this);
        }
    }

    private void loop() throws InterruptedException {
        while (true) {
            boolean changed;
            int w;
            int h;
            synchronized (monitor) {
                while (true) {
                    if (exitRequested) {
                        return;
                    }
                    if (paused != pauseRequested) {
                        paused = pauseRequested;
                        monitor.notifyAll();
                    }
                    if ((paused || !hasSurface) && surface != null) {
                        releaseEgl();
                        monitor.notifyAll();
                    }
                    if (!paused && hasSurface && width > 0 && height > 0 && renderRequested) {
                        break;
                    }
                    monitor.wait();
                }
                renderRequested = false;
                changed = sizeChanged || surface == null;
                sizeChanged = false;
                w = width;
                h = height;
            }
            if (surface == null) {
                createEgl();
            }
            GL10 gl = (GL10) context.getGL();
            if (changed) {
                renderer.onSurfaceChanged(gl, w, h);
            }
            renderer.onDrawFrame(gl);
            egl.eglSwapBuffers(display, surface);
        }
    }

    /** Sets up an OpenGL ES 2 context on the view's surface and tells the renderer. */
    private void createEgl() {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        int[] attributes = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_RENDERABLE_TYPE, OPENGL_ES2_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
            throw new IllegalStateException("No EGL config for OpenGL ES 2");
        }
        config = configs[0];
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                new int[] {CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        surface = egl.eglCreateWindowSurface(display, config, holder, null);
        if (surface == null || surface == EGL10.EGL_NO_SURFACE
                || !egl.eglMakeCurrent(display, surface, surface, context)) {
            throw new IllegalStateException("EGL surface failed: " + egl.eglGetError());
        }
        renderer.onSurfaceCreated((GL10) context.getGL(), config);
    }

    /** Drops the surface and context (GL buffers are lost with them). */
    private void releaseEgl() {
        if (egl == null) {
            return;
        }
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        if (surface != null) {
            egl.eglDestroySurface(display, surface);
        }
        if (context != null) {
            egl.eglDestroyContext(display, context);
        }
        egl.eglTerminate(display);
        egl = null;
        surface = null;
        context = null;
    }

    /** Asks for a frame; a paused thread keeps the request until it resumes. */
    public void requestRender() {
        synchronized (monitor) {
            renderRequested = true;
            monitor.notifyAll();
        }
    }

    /** Ends the thread (the view left its window). */
    public void requestExit() {
        synchronized (monitor) {
            exitRequested = true;
            monitor.notifyAll();
        }
    }
}
