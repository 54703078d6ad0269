/*
 * Builds and refreshes an outline overlay for the grid's boundaries in the project's
 * IMAGE_BOUNDARIES group layer. The constructor collects the current grid's polygons and creates
 * the group layer, hidden and with width 1, if it is absent. It then draws every polygon's shapes
 * with one line builder and hands the layer a copy of the result, which it keeps as
 * boundaryOutline. appendBoundary rebuilds the layer with a thick red outline of one extra
 * boundary placed ahead of the stored outlines, and it does not change boundaryOutline.
 * isZoomedOut compares the view's visible extent with the extent of the boundary field, and the
 * task callback only clears pending.
 */
package com.dratalia.smartsuite.graphics;

import app.design.DesignProjectController;
import app.design.ExecutionMode;
import geometry.Boundary;
import app.geometry.Grid;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.Vertex;
import app.core.RendererHolder;
import kotlin.jvm.internal.Intrinsics;
import app.render.GraphicsContext;
import layers.LayerManager;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Drawable2;
import app.render.RenderBuilder;
import app.render.gl.DrawItem;
import app.maptasks.BackgroundTask;
import app.maptasks.TaskListener;

import java.util.ArrayList;

public final class ImageBoundaryLayer implements TaskListener {

    public final DesignProjectController project;
    public final ProjectGLView view;

    // Boundary whose extent is compared with the visible area.
    public Boundary boundary;

    // The original list of polygons from the grid.
    public ArrayList<Boundary> surfacePolygons = new ArrayList<Boundary>();

    // The list of outline shapes.
    public ArrayList<DrawItem> boundaryOutline;

    public ArrayList<Boundary> unusedList = new ArrayList<Boundary>();

    public boolean pending;

    public ImageBoundaryLayer(DesignProjectController designProjectController,
                              ProjectGLView projectGLView) {
        this.project = designProjectController;
        this.view = projectGLView;

        // With a project, the polygon list becomes the grid's own list object, or a fresh empty
        // list when there is no grid or it has none. Without a project the field keeps its initial
        // empty list.
        if (this.project != null) {
            this.surfacePolygons = null;
            Grid grid = this.project.currentGrid;
            if (null != grid) {
                this.surfacePolygons = grid.polygons;
            }
            if (this.surfacePolygons == null) {
                this.surfacePolygons = new ArrayList<Boundary>();
            }
        }

        LayerManager layerManager = this.project != null ? this.project.layerManager : null;
        // Without a layer manager nothing is drawn and boundaryOutline stays null.
        if (layerManager == null) {
            return;
        }

        ExecutionMode imageBoundaries = ExecutionMode.IMAGE_BOUNDARIES;
        Canvas2 layer = this.project.layerManager.getGroupLayer(imageBoundaries);
        // A newly created group layer starts hidden with width 1, and the outline builder below
        // takes that width.
        if (null == layer) {
            layer = this.project.layerManager.addGroupLayer(imageBoundaries, imageBoundaries.toString());
            layer.visible = false;
            layer.width = 1;
        }

        ArrayList<DrawItem> boundaryShapes = null;
        if (surfacePolygons != null && !surfacePolygons.isEmpty()) {
            GraphicsContext gc = RendererHolder.renderer;
            // A missing renderer raises the uninitialized-property exception, so the throw that
            // follows is never reached.
            if (gc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("m_gc");
                throw null;
            }
            RenderBuilder fb = gc.lineBuilder(this.project.drawContext);
            fb.setColor(layer.getDefaultColor());
            fb.width = layer.width;
            // All polygons share one builder, so their outlines come back as a single list of draw
            // items in the layer's default colour.
            for (final Boundary b : surfacePolygons) {
                for (Polygon shape : b.shapes) {
                    fb.addPolygon(shape);
                }
            }
            boundaryShapes = fb.build();
        }
        boundaryOutline = boundaryShapes;

        // The layer receives its own list rather than boundaryOutline itself. With no outlines,
        // only the layer's dirty flag is set.
        if (this.project != null && boundaryOutline != null) {
            ArrayList<DrawItem> clone = new ArrayList<DrawItem>();
            clone.addAll(boundaryOutline);
            layer.rebuildGeometry(clone);
        } else {
            layer.dirty = true;
        }
    }

    /**
     * Returns true when the visible area spans more than 80% of the boundary's extent.
     */
    public final boolean isZoomedOut() {
        // Starts as true, so the method reports zoomed out whenever either screen corner fails to
        // map to a world vertex.
        boolean isZoomedOut = true;
        ProjectGLView view = this.view;
        Vertex topLeft = view.renderer.pick(0, 0);
        if (null != topLeft) {
            Vertex bottomRight = view.renderer.pick(view.getWidth(), view.getHeight());
            if (null != bottomRight) {
                // The visible span is the larger of the width and the height between the world
                // points under the top-left and bottom-right screen pixels.
                double visibleSpan = Math.max(Math.abs(topLeft.x - bottomRight.x), Math.abs(topLeft.y - bottomRight.y));
                Point3[] corners = boundary.corners();
                double minX = Double.MAX_VALUE;
                double maxX = -Double.MAX_VALUE;
                double minY = Double.MAX_VALUE;
                double maxY = -Double.MAX_VALUE;
                // Only the first four corners are scanned to form the boundary's axis-aligned
                // extent.
                for (int i = 0; i < 4; i++) {
                    Vertex v = corners[i];
                    double x = v.x;
                    double y = v.y;
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
                double boundSpan = Math.max(Math.abs(minX - maxX), Math.abs(minY - maxY));
                // Example: a visible span of 900 against a boundary span of 1000 gives 0.9, which
                // is above 0.8, so true; a span of 700 gives 0.7, so false.
                isZoomedOut = visibleSpan / boundSpan > 0.8d;
            }
        }
        return isZoomedOut;
    }

    public final void appendBoundary(Boundary boundary) {
        // Starts from the stored outlines, so with a null boundary the layer is simply rebuilt
        // from those, if there are any.
        ArrayList<DrawItem> finalList = boundaryOutline;
        if (null != boundary) {
            GraphicsContext gc = RendererHolder.renderer;
            if (gc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("m_gc");
                throw null;
            }
            RenderBuilder fb = gc.lineBuilder(this.project.drawContext);
            // The appended boundary gets its own builder, opaque red at width 3, separate from the
            // stored outlines' colour and width.
            fb.setRgba(1.0f, 0.0f, 0.0f, 1.0f);
            fb.width = 3.0f;
            for (Polygon shape : boundary.shapes) {
                fb.addPolygon(shape);
            }
            ArrayList<DrawItem> paths = fb.build();
            // New paths come first, followed by the existing outlines, if any.
            if (null != finalList) {
                paths.addAll(finalList);
            }
            finalList = paths;
        }
        // The combined list is not stored back, so each call starts again from boundaryOutline
        // rather than from earlier appended boundaries.
        if (null != finalList) {
            final Drawable2 layer = this.project.layerManager.getGroupLayer(
                    ExecutionMode.IMAGE_BOUNDARIES);
            // If the group layer no longer exists, nothing is rebuilt.
            if (null != layer) {
                ArrayList<DrawItem> clone = new ArrayList<DrawItem>();
                clone.addAll(finalList);
                layer.rebuildGeometry(clone);
            }
        }
    }

    @Override
    public final void onTaskEvent(int code, Throwable throwable, BackgroundTask task) {
        // A finished background task only clears the pending flag.
        this.pending = false;
    }
}
