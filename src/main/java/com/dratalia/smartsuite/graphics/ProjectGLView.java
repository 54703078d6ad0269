package com.dratalia.smartsuite.graphics;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.controls.ButtonBar;
import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import app.geometry.Point3;
import app.geometry.Vertex;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.LayerListener2;
import app.overlay.GlOverlay;
import app.panels.DragHandler;
import app.rod.RodRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL map of the project: the layer manager's root layers drawn by a MapRenderer through the
 * view state's camera. A drag pans the plan view unless it follows the position; the last touched
 * point is the cursor that long presses pick at.
 */
public class ProjectGLView extends GLBaseView implements GLSurfaceView.Renderer, LayerListener2 {
    /** Held while GL objects of the drawn items change. */
    public static final Object RENDER_LOCK = new Object();

    public SmartSuiteApp app;
    public DesignProjectController project;
    /** The view's own state; the elevation data is the project's (its view state), not the view's. */
    public final ViewState viewState = new ViewState(null);
    public final MapRenderer renderer = new MapRenderer(viewState);
    /** The project's image pieces and the one shown at the view centre. */
    public ImageBoundaryLayer imageLayer;
    /** The zoom that the zoom toggle switches to (kept by the screen across restarts). */
    public double zoomToggle;
    public boolean followMode;
    public Vertex cursor;
    public float lastX;
    public float lastY;
    /** The zoom buttons over the map, put into the parent when the view is attached. */
    public final GlOverlay overlay;
    /** The map screens' control buttons (camera, track, note, ...), rebuilt on resume; laid over the map beside the zoom buttons. */
    public final ButtonBar buttonBar;
    /** Tells the screen whether the current touch ended a drag. */
    public final DragHandler dragHandler = new DragHandler();
    /** The grid's items and the survey rod, set by the screen when its project is known. */
    public ItemRenderer itemRenderer;
    public RodRenderer rodRenderer;

    public ProjectGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(this);
        overlay = new GlOverlay(context);
        overlay.zoomIn.setOnClickListener(v -> zoomBy(2.0));
        overlay.zoomOut.setOnClickListener(v -> zoomBy(0.5));
        buttonBar = new ButtonBar(context, null);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.START_OF, android.R.id.button1);
        overlay.layout.addView(buttonBar, barParams);
    }

    /** Multiplies the zoom by factor and enables the zoom buttons that can still act. */
    public void zoomBy(double factor) {
        boolean[] state = viewState.camera.setZoom(viewState.camera.getZoom() * factor);
        overlay.setZoomInEnabled(state[0]);
        overlay.setZoomOutEnabled(state[1]);
        requestRender();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachOverlay();
    }

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    /** Moves the plan view's centre to point. */
    public void centerOn(Point3 point) {
        viewState.camera2d.setOrigin(new Vertex(point.x, point.y));
        requestRender();
    }

    /** The project point at the centre of the plan view. */
    public Vertex getViewCenter() {
        return new Vertex(viewState.originX, viewState.originY);
    }

    public Vertex getCursor() {
        return cursor;
    }

    /** Draws again, resuming the render thread and putting back the controls that the screen paused. */
    public void refresh() {
        attachOverlay();
        onResume();
    }

    private void attachOverlay() {
        if (getParent() instanceof ViewGroup) {
            overlay.attach((ViewGroup) getParent());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        dragHandler.onTouch(this, e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cursor = viewState.screenToWorld(e.getX(), e.getY());
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !followMode && !viewState.threeD) {
            viewState.camera.pan(e.getX() - lastX, e.getY() - lastY);
            requestRender();
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewState.camera2d.width = viewState.camera3d.width = width;
        viewState.camera2d.height = viewState.camera3d.height = height;
        renderer.onSurfaceChanged(gl, width, height);
    }

    /** Rebuilds the layers for the camera's origin and scale, then draws them. */
    @Override
    public void onDrawFrame(GL10 gl) {
        viewState.update();
        renderer.is3d = viewState.threeD;
        viewState.frameClock.lastTime = System.currentTimeMillis();
        synchronized (RENDER_LOCK) {
            synchronized (renderer.scene) {
                for (Element e : renderer.scene) {
                    e.draw(viewState, 0);
                }
            }
            renderer.onDrawFrame(gl);
        }
    }

    /** Root layers join the drawn scene. */
    @Override
    public void layerCreated(Element... items) {
        synchronized (renderer.scene) {
            for (Element e : items) {
                if (((Drawable2) e).parent == null && !renderer.scene.contains(e)) {
                    renderer.scene.add(e);
                }
            }
        }
        requestRender();
    }

    @Override
    public void layerDeleted(Element... items) {
        synchronized (renderer.scene) {
            for (Element e : items) {
                renderer.scene.remove(e);
            }
        }
        requestRender();
    }

    @Override
    public void layerChanged(Element... items) {
        requestRender();
    }
}
