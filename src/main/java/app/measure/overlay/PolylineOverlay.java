/*
 * Draws a contour from a ContourSource as two strokes: an outer one at twice the project line
 * width and an inner one at the project line width. It also hit-tests the polyline and its visible
 * children. The constructor copies the source vertices, shifted by origin, into a Polygon that
 * serves as the geometry and as the hit-test shape. draw() creates both line builders from the
 * view, feeds them the shifted vertices, and passes the outer shapes to rebuildGeometry and the
 * inner ones to setOverlayShapes. onAttached repeats that feeding with the existing builders once
 * draw() has created them.
 */
package app.measure.overlay;

import app.core.RendererHolder;
import app.geometry.BoundingBox;
import app.geometry.ClosestPoint;
import app.geometry.ContourSource;
import app.geometry.Polygon;
import app.geometry.Segment;
import app.geometry.TitledBody;
import app.geometry.Vector3;
import kotlin.jvm.internal.Intrinsics;
import app.render.DrawContext;
import app.render.GraphicsContext;
import app.render.RenderBuilder;
import app.scene.Project;

import java.util.ArrayList;
import java.util.Iterator;

public final class PolylineOverlay extends Drawable2 {
    public final Polygon points;
    public final ContourSource source;
    /**
     * All vertices are translated by this offset, which starts at zero. onAttached() forces its z
     * back to 0.
     */
    public Vector3 origin = new Vector3(0.0d, 0.0d, 0.0d);
    /**
     * The tolerance is 0.3 when precise and 0.5 otherwise. It is passed with each point to the
     * inner builder only; the outer builder appends points without it.
     */
    public final double tolerance;
    /**
     * Both builders stay null until the first draw(), and onAttached checks for that.
     */
    public RenderBuilder innerBuffer;
    public RenderBuilder outerBuffer;

    public PolylineOverlay(Object owner, Canvas2 layer, Project settings, boolean precise, ContourSource feature) {
        super(owner, layer, settings);
        this.source = feature;
        ArrayList vertices = feature.vertices;
        Polygon line = new Polygon(vertices.size());
        Iterator it = vertices.iterator();
        while (it.hasNext()) {
            Vector3 point = new Vector3(((Segment) it.next()).position);
            // origin is still zero at this point in construction.
            point.translate(this.origin);
            line.add(point);
        }
        this.points = line;
        refreshPoints();
        this.tolerance = precise ? 0.3d : 0.5d;
    }

    public final void refreshPoints() {
        addVertex(this.points);
    }

    @Override
    public final String getName() {
        return this.source.label;
    }

    @Override
    public final HitResult hitTest(TitledBody target, double radius) {
        Polygon line = this.points;
        BoundingBox bounds = line.copyBounds();
        TitledBody max = (Vector3) bounds.max;
        HitResult hitResult = null;
        // only measure the distance when the target lies near the bounds
        if (!(max.x < target.x - radius) && !(max.y < target.y - radius)) {
            TitledBody min = (Vector3) bounds.min;
            if (!(min.x > target.x + radius) && !(min.y > target.y + radius)) {
                ClosestPoint nearest = new ClosestPoint();
                line.nearestPoint(target.x, target.y, nearest);
                if (nearest.distance < radius) {
                    hitResult = new HitResult(nearest);
                }
            }
        }
        for (Element node : (ArrayList<Element>) this.children) {
            Drawable2 child = (Drawable2) node;
            if (child.isVisible()) {
                HitResult childHit = child.hitTest(target, radius);
                // A child result is taken whenever there is no own hit yet, even a null one, and
                // it is not checked against radius here.
                if (hitResult == null || (childHit != null && childHit.distance < hitResult.distance)) {
                    hitResult = childHit;
                }
            }
        }
        return hitResult;
    }

    @Override
    public final HitResult hitTestSnap(TitledBody target, double radius) {
        Polygon line = this.points;
        BoundingBox bounds = line.copyBounds();
        TitledBody max = (Vector3) bounds.max;
        HitResult hitResult = null;
        if (!(max.x < target.x - radius) && !(max.y < target.y - radius)) {
            TitledBody min = (Vector3) bounds.min;
            if (!(min.x > target.x + radius) && !(min.y > target.y + radius)) {
                ClosestPoint nearest = new ClosestPoint();
                line.nearestPoint(target.x, target.y, nearest);
                // The snap test uses snapDistance throughout, for its own hit and when comparing
                // child hits.
                if (nearest.snapDistance < radius) {
                    hitResult = new HitResult(nearest);
                }
            }
        }
        for (Element node : (ArrayList<Element>) this.children) {
            Drawable2 child = (Drawable2) node;
            if (child.isVisible()) {
                HitResult childHit = child.hitTestSnap(target, radius);
                if (hitResult == null || (childHit != null && childHit.snapDistance < hitResult.snapDistance)) {
                    hitResult = childHit;
                }
            }
        }
        return hitResult;
    }

    @Override
    public final void onAttached(Element node) {
        // Notifications for other nodes are ignored and are not passed up.
        if (node == this) {
            this.origin.z = 0.0d;
            // Before the first draw() there are no builders, so the notification is only passed
            // up.
            if (this.innerBuffer == null || this.outerBuffer == null) {
                super.onAttached(node);
                return;
            }
            Iterator it = this.source.vertices.iterator();
            while (it.hasNext()) {
                Vector3 point = new Vector3(((Segment) it.next()).position);
                point.translate(this.origin);
                this.innerBuffer.addPoint(point, this.tolerance);
                this.outerBuffer.appendPoint(point);
            }
            RenderBuilder outer = this.outerBuffer;
            outer.pending = null;
            rebuildGeometry(outer.build());
            setOverlayShapes(this.innerBuffer.build());
            super.onAttached(node);
        }
    }

    @Override
    public final void draw(DrawContext view, double scale) {
        super.draw(view, scale);
        // For example, a project line width of 1.5 gives an outer stroke of 3 and an inner stroke
        // of 1.5.
        float width = this.project.lineWidth * 2.0f;
        GraphicsContext context = RendererHolder.renderer;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_gc");
            throw null;
        }
        RenderBuilder outerLines = context.lineBuilder(view);
        this.outerBuffer = (RenderBuilder) outerLines;
        outerLines.width = width;
        GraphicsContext innerContext = RendererHolder.renderer;
        if (innerContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_gc");
            throw null;
        }
        RenderBuilder innerLines = innerContext.lineBuilder(view);
        this.innerBuffer = (RenderBuilder) innerLines;
        innerLines.width = width / 2.0f;
        Iterator it = this.source.vertices.iterator();
        while (it.hasNext()) {
            // The same shifted points feed both builders, so the two strokes follow one path.
            Vector3 point = new Vector3(((Segment) it.next()).position);
            point.translate(this.origin);
            this.innerBuffer.addPoint(point, this.tolerance);
            this.outerBuffer.appendPoint(point);
        }
        RenderBuilder outer = this.outerBuffer;
        outer.pending = null;
        rebuildGeometry(outer.build());
        setOverlayShapes(this.innerBuffer.build());
    }

    @Override
    public final int getType() {
        return 1;
    }
}
