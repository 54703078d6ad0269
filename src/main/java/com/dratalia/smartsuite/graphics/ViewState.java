package com.dratalia.smartsuite.graphics;

import app.design.DesignProjectController;
import app.geometry.Point3;
import app.geometry.Vertex;
import app.render.DrawContext;

/**
 * State of the GL map view: the plan and 3D cameras and the one in use, the project shown, its
 * elevation data, and the offset the design is drawn shifted by. As a DrawContext it carries the
 * display mode and the origin and scale that the overlays build their batches with.
 */
public class ViewState extends DrawContext {
    /** Time of the last frame drawn (ms); 0 before the first frame of a project. */
    public static final class FrameClock {
        public long lastTime;
    }

    public final Camera camera2d = new Camera();
    public final Camera camera3d = new Camera();
    public Camera camera = camera2d;
    public boolean threeD;
    public DesignProjectController project;
    /** The project's ElevationData. */
    public final Object elevationData;
    public Point3 offset = new Point3(0.0, 0.0, 0.0);
    public boolean offsetActive;
    public final FrameClock frameClock = new FrameClock();

    public ViewState(Object elevationData) {
        this.elevationData = elevationData;
    }

    /** Copies the camera in use to the draw context that the overlays and the renderer read. */
    public void update() {
        originX = camera.origin.x;
        originY = camera.origin.y;
        unitsPerPixel = 1.0 / camera.zoom;
    }

    /** The project point under screen pixel (x, y) of the plan view; null in 3D or with no project shown. */
    public Vertex screenToWorld(float x, float y) {
        if (threeD || project == null) {
            return null;
        }
        update();
        return toWorld(x, y, camera.width, camera.height);
    }
}
