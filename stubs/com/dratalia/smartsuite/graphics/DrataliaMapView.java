// Stands in for the app's Google Maps background view, which needs Play services and map tiles that
// can't run here: a plain view that keeps the map's camera (centre, scale, follow and display
// modes) the way the main screen sets it, and follows the project's position.
package com.dratalia.smartsuite.graphics;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.design.DesignProjectController;
import app.geometry.Point3;
import app.overlay.GlOverlay;
import app.project.ProjectState;

public class DrataliaMapView extends View implements state.StateListener {
    /** The map's lifecycle steps, waiting for a map that is never created here. */
    public final H3.v1_2 lifecycle = new H3.v1_2();
    public final MapHost host;
    public DesignProjectController project;
    public GlOverlay overlay;
    public boolean positioned;
    public boolean manualZoom;
    public float zoomX = 1.0f;
    public float zoomY = 1.0f;
    public float scale = 1.0f;
    public Point3 center;
    public boolean followMode;
    /** 1 road map, 2 satellite, 3 both. */
    public int displayMode = 1;

    public DrataliaMapView(Context context) {
        super(context);
        host = new MapHost(context);
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void centerOn(Point3 point) {
        center = new Point3(point);
        positioned = true;
        invalidate();
    }

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        invalidate();
    }

    /** A drag on the map moves the centre with it (project units at the view's scale). */
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (center != null) {
            manualZoom = true;
            center = new Point3(center.x + distanceX / scale, center.y - distanceY / scale, center.z);
            invalidate();
        }
    }

    /** A new position (change 2) recentres the map when it follows the position. */
    @Override
    public void onUpdate(ProjectState state, int type) {
        if (type == 2 && followMode && state.getCurrentPosition() != null) {
            centerOn(state.getCurrentPosition());
        }
    }
}
