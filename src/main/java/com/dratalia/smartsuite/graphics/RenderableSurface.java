package com.dratalia.smartsuite.graphics;

import app.design.SmartSuiteApp;
import app.geometry.Grid;
import app.render.Shading;

/**
 * A drawn surface of the application's project, built in the background: its triangles shaded
 * by their slope and, in contour mode, its contour lines.
 */
public abstract class RenderableSurface {
    public final SmartSuiteApp app;
    /** The project's grid when the surface was made; nothing is built without one. */
    public final Grid source;
    /** Set to stop a build; the builders poll it. */
    public volatile boolean canceled;
    public final Shading shader = new Shading(Shading.DEFAULT_DIRECTION);
    /** Height between contour lines, in project units. */
    public double contourInterval = 1.0;

    public RenderableSurface(SmartSuiteApp app) {
        this.app = app;
        this.source = app.project != null ? app.project.currentGrid : null;
    }

    /** Builds the surface's triangles (and contour lines). */
    public abstract void buildSurfaceContours();

    /** Draws the contour lines built last. */
    public abstract void refreshContours();

    /** A message about the build to show the user. */
    public abstract String getLabel();

    /** Whether there is a message to show. */
    public abstract boolean isHidden();
}
