package com.dratalia.smartsuite.graphics;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import app.geometry.BoundingBox;
import app.geometry.Vertex;

/**
 * A camera of the GL map view: the project point at the view's centre and the zoom (screen pixels
 * per project unit), kept between MIN_ZOOM and MAX_ZOOM. The view state holds a plan camera and a
 * 3D camera and which of them is in use.
 */
public class Camera {
    public static final double MIN_ZOOM = 0.001;
    public static final double MAX_ZOOM = 1000.0;

    public SmartSuiteApp app;
    public Vertex origin = new Vertex(0.0, 0.0);
    public double zoom = 1.0;
    /** Size of the view in pixels, set by the view when its surface changes. */
    public int width;
    public int height;

    public double getZoom() {
        return zoom;
    }

    /**
     * Sets the zoom, clamped to the limits; returns whether zooming in and zooming out are still
     * possible (the states of the zoom buttons).
     */
    public boolean[] setZoom(double zoom) {
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        return new boolean[] {this.zoom < MAX_ZOOM, this.zoom > MIN_ZOOM};
    }

    public Vertex getOrigin() {
        return origin;
    }

    public void setOrigin(Vertex origin) {
        this.origin = origin;
    }

    /** Shows the project of app, whole. */
    public void setProject(SmartSuiteApp app) {
        this.app = app;
        resetView();
    }

    /**
     * Centres the camera on the project's bounds and zooms so that they fill the view; without a
     * project or a laid out view the camera stays as it is.
     */
    public void resetView() {
        DesignProjectController project = app != null ? app.project : null;
        if (project == null || width <= 0 || height <= 0) {
            return;
        }
        BoundingBox box = project.getBounds();
        origin = new Vertex((box.min.x + box.max.x) / 2.0, (box.min.y + box.max.y) / 2.0);
        double w = box.max.x - box.min.x;
        double h = box.max.y - box.min.y;
        if (w > 0.0 || h > 0.0) {
            setZoom(Math.min(w > 0.0 ? width / w : MAX_ZOOM, h > 0.0 ? height / h : MAX_ZOOM));
        }
    }

    /** Moves the view by a drag of (dx, dy) screen pixels: the ground follows the finger. */
    public void pan(float dx, float dy) {
        origin = new Vertex(origin.x - dx / zoom, origin.y + dy / zoom);
    }
}
