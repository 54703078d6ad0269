package app.measure.overlay;

import app.geometry.BoundingBox;
import geom.FeatureVertex;
import geom.LineFeature;
import geom.NearestPoint;
import geom.Point2D;
import geom.Point3D;
import geom.Polyline;

import app.Globals;
import checks.Nulls;
import gles.GraphicsContext;
import gles.PolylineBuilder;
import render.LineBuilder;
import render.ViewState;
import settings.DisplaySettings;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Overlay for a line feature. It draws a wide outer line with a narrower inner line on top.
 */
public final class PolylineOverlay extends BaseOverlay {
    public final Polyline points;
    public final LineFeature source;
    /**
     * All vertices are translated by this offset, which starts at zero. invalidate() forces its z
     * back to 0.
     */
    public Point3D origin = new Point3D(0.0d, 0.0d, 0.0d);
    public final double tolerance;
    public PolylineBuilder innerBuffer;
    public PolylineBuilder outerBuffer;

    public PolylineOverlay(Object owner, OverlayLayer layer, DisplaySettings settings, boolean precise, LineFeature feature) {
        super(owner, layer, settings);
        this.source = feature;
        ArrayList vertices = feature.vertices;
        // The picking copy is built once in the constructor and does not follow later vertex
        // changes. Only the drawn lines are rebuilt from the feature.
        Polyline line = new Polyline(vertices.size());
        Iterator it = vertices.iterator();
        while (it.hasNext()) {
            Point3D point = new Point3D(((FeatureVertex) it.next()).position);
            point.translate(this.origin);
            line.add(point);
        }
        this.points = line;
        refreshPoints();
        // A precise overlay uses tolerance 0.3 and any other uses 0.5. This value is passed when
        // points are added to the inner line.
        this.tolerance = precise ? 0.3d : 0.5d;
    }

    public final void refreshPoints() {
        setGeometry(this.points);
    }

    @Override
    public final String getName() {
        return this.source.name;
    }

    @Override
    public final HitResult pick(Point2D target, double radius) {
        Polyline line = this.points;
        BoundingBox bounds = line.getBounds();
        Point2D max = (Point3D) bounds.max;
        HitResult hitResult = null;
        // only measure the distance when the target lies near the bounds
        if (!(max.x < target.x - radius) && !(max.y < target.y - radius)) {
            Point2D min = (Point3D) bounds.min;
            if (!(min.x > target.x + radius) && !(min.y > target.y + radius)) {
                NearestPoint nearest = new NearestPoint();
                line.closestDistance(target.x, target.y, nearest);
                if (nearest.distance < radius) {
                    hitResult = new HitResult(nearest);
                }
            }
        }
        for (SceneNode node : (ArrayList<SceneNode>) this.children) {
            BaseOverlay child = (BaseOverlay) node;
            if (child.isVisible()) {
                HitResult childHit = child.pick(target, radius);
                // When this line is not hit, the first visible child's result is taken even if it
                // is null. After that, a child replaces the hit only when it is strictly closer.
                if (hitResult == null || (childHit != null && childHit.distance < hitResult.distance)) {
                    hitResult = childHit;
                }
            }
        }
        return hitResult;
    }

    @Override
    public final HitResult pickVertical(Point2D target, double radius) {
        Polyline line = this.points;
        BoundingBox bounds = line.getBounds();
        Point2D max = (Point3D) bounds.max;
        HitResult hitResult = null;
        if (!(max.x < target.x - radius) && !(max.y < target.y - radius)) {
            Point2D min = (Point3D) bounds.min;
            if (!(min.x > target.x + radius) && !(min.y > target.y + radius)) {
                NearestPoint nearest = new NearestPoint();
                line.closestDistance(target.x, target.y, nearest);
                if (nearest.verticalDistance < radius) {
                    hitResult = new HitResult(nearest);
                }
            }
        }
        for (SceneNode node : (ArrayList<SceneNode>) this.children) {
            BaseOverlay child = (BaseOverlay) node;
            if (child.isVisible()) {
                HitResult childHit = child.pickVertical(target, radius);
                // Same as pick, but compares vertical distances.
                if (hitResult == null || (childHit != null && childHit.verticalDistance < hitResult.verticalDistance)) {
                    hitResult = childHit;
                }
            }
        }
        return hitResult;
    }

    @Override
    public final void invalidate(SceneNode node) {
        if (node == this) {
            this.origin.z = 0.0d;
            Iterator it = this.source.vertices.iterator();
            while (it.hasNext()) {
                Point3D point = new Point3D(((FeatureVertex) it.next()).position);
                point.translate(this.origin);
                this.innerBuffer.addPoint(point, this.tolerance);
                this.outerBuffer.appendPoint(point);
            }
            PolylineBuilder outer = this.outerBuffer;
            // The pending state is cleared before the outer line is built.
            outer.pending = null;
            setShapes(outer.build());
            setOverlayShapes(this.innerBuffer.build());
            super.invalidate(node);
        }
    }

    @Override
    public final void update(ViewState view, double scale) {
        super.update(view, scale);
        // The outer line is twice the project line width and the inner line is half of that. With
        // width 3 that gives 6 and 3, so the inner line sits inside the outer one.
        float width = this.project.lineWidth * 2.0f;
        GraphicsContext context = Globals.gc;
        if (context == null) {
            Nulls.throwUninitialized("m_gc");
            throw null;
        }
        LineBuilder outerLines = context.createLineBuilder(view);
        this.outerBuffer = (PolylineBuilder) outerLines;
        outerLines.lineWidth = width;
        GraphicsContext innerContext = Globals.gc;
        if (innerContext == null) {
            Nulls.throwUninitialized("m_gc");
            throw null;
        }
        LineBuilder innerLines = innerContext.createLineBuilder(view);
        this.innerBuffer = (PolylineBuilder) innerLines;
        innerLines.lineWidth = width / 2.0f;
        // Each vertex goes to both builders. The inner builder takes the tolerance and the outer
        // one takes every point.
        Iterator it = this.source.vertices.iterator();
        while (it.hasNext()) {
            Point3D point = new Point3D(((FeatureVertex) it.next()).position);
            point.translate(this.origin);
            this.innerBuffer.addPoint(point, this.tolerance);
            this.outerBuffer.appendPoint(point);
        }
        PolylineBuilder outer = this.outerBuffer;
        outer.pending = null;
        setShapes(outer.build());
        setOverlayShapes(this.innerBuffer.build());
    }

    @Override
    public final int getDrawOrder() {
        return 1;
    }
}
