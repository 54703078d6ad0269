package com.dratalia.smartsuite.graphics;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.gl.ThreadMonitor;

/**
 * A SurfaceView drawn by a GLSurfaceView.Renderer on its own RenderThread, frame by frame on
 * request (like GLSurfaceView in RENDERMODE_WHEN_DIRTY); hosts reach the thread's state through
 * renderThread and THREAD_MANAGER.
 */
public class GLBaseView extends SurfaceView implements SurfaceHolder.Callback {
    public static final ThreadMonitor THREAD_MANAGER = new ThreadMonitor();

    public RenderThread renderThread;

    public GLBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Starts the render thread that draws with renderer. */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        renderThread = new RenderThread(renderer, getHolder());
        renderThread.start();
    }

    /** Asks for a frame. */
    public void requestRender() {
        if (renderThread != null) {
            renderThread.requestRender();
        }
    }

    /** Lets a thread paused by the host draw again. */
    public void onResume() {
        change(() -> {
            renderThread.pauseRequested = false;
            renderThread.renderRequested = true;
        });
    }

    /** Applies a change to the render thread's state under the lock and announces it. */
    private void change(Runnable change) {
        synchronized (THREAD_MANAGER) {
            if (renderThread != null) {
                change.run();
            }
            THREAD_MANAGER.notifyAll();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        change(() -> renderThread.hasSurface = true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        change(() -> {
            renderThread.width = width;
            renderThread.height = height;
            renderThread.sizeChanged = true;
            renderThread.renderRequested = true;
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (THREAD_MANAGER) {
            if (renderThread != null) {
                renderThread.hasSurface = false;
                THREAD_MANAGER.notifyAll();
                // the thread must let go of the surface before it goes
                while (renderThread.surface != null && !renderThread.exited) {
                    try {
                        THREAD_MANAGER.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (renderThread != null) {
            renderThread.requestExit();
        }
        super.onDetachedFromWindow();
    }
}
