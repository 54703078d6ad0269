// Stands in for the app's Google Maps background view, which needs Play services that can't run
// here: a plain view that keeps the map's camera (centre, scale, follow and display modes) the way
// the main screen sets it, follows the project's position, and shows the tile mosaic that
// TileMosaicTask fetches around its centre for the display mode's map type.
package com.dratalia.smartsuite.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.design.DesignProjectController;
import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.maptasks.TileMosaicTask;
import app.overlay.GlOverlay;
import app.project.ProjectState;

import com.google.android.gms.maps.model.LatLng;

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
    /** The map type of TileMosaicTask: 1 no map, 2 road map, 3 satellite. */
    public int displayMode = 1;
    /** The tile zoom level of the mosaic around the centre (about 1 m a pixel). */
    public static final int TILE_ZOOM = 17;
    /** The last tile fetch; its mosaic is shown once done. */
    public TileMosaicTask tiles;

    public DrataliaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = new MapHost(context);
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void centerOn(Point3 point) {
        center = new Point3(point);
        positioned = true;
        fetchTiles();
        invalidate();
    }

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        fetchTiles();
        invalidate();
    }

    /**
     * Fetches the tiles of the display mode's map type around the centre, unless the last fetch of
     * that type is still running or covers the centre.
     */
    public void fetchTiles() {
        if (project == null || center == null || displayMode == 1) {
            return;
        }
        Coordinate3 geographic = new Coordinate3();
        project.getElevationData().toGeographic(center, geographic);
        LatLng at = new LatLng(Math.toDegrees(geographic.x), Math.toDegrees(geographic.y));
        TileMosaicTask last = tiles;
        if (last != null && last.mapType == displayMode
                && (last.getStatus() != AsyncTask.Status.FINISHED || last.bounds != null && last.bounds.contains(at))) {
            return;
        }
        TileMosaicTask task = new TileMosaicTask(0);
        task.mapType = displayMode;
        task.setListener((id, error, done) -> invalidate());
        tiles = task;
        task.execute(new MapRegion[] {new MapRegion(at, TILE_ZOOM)});
    }

    /** Shows the fetched mosaic over the whole view while the display mode shows a map. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (displayMode != 1 && tiles != null && tiles.mosaic != null) {
            canvas.drawBitmap(tiles.mosaic, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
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
