package app.measure.overlay;

import app.core.RendererHolder;
import app.geometry.ClosestPoint;
import app.geometry.Polygon;
import app.geometry.TitledBody;
import app.geometry.Vector3;
import kotlin.jvm.internal.Intrinsics;
import app.records.FilterKey;
import app.records.FlightPoint;
import app.render.DrawContext;
import app.render.GraphicsContext;
import app.render.RenderBuilder;
import app.scene.Project;

/**
 * Overlay of a recorded flight (FilterKey): a line through the positions of its points, picked
 * like a track (PolylineOverlay).
 */
public final class FilterLayer extends Drawable2 {
    public final FilterKey flight;
    /** A point this near the line's last drawn point is left out of the line (0.3 precise, else 0.5). */
    public final double tolerance;

    public FilterLayer(Object key, Canvas2 parent, Project project, boolean precise, FilterKey flight) {
        super(key, parent, project);
        this.flight = flight;
        this.tolerance = precise ? 0.3d : 0.5d;
        addVertex(path());
    }

    /** The flight's positions in their order. */
    public final Polygon path() {
        Polygon line = new Polygon(flight.points.size());
        for (Object point : flight.points) {
            line.add(new Vector3(((FlightPoint) point).point));
        }
        return line;
    }

    @Override
    public final String getName() {
        return flight.name;
    }

    @Override
    public final int getType() {
        return 1;
    }

    /** The nearer of the hit on the flight's line and the children's hit, within radius. */
    @Override
    public final HitResult hitTest(TitledBody target, double radius) {
        ClosestPoint nearest = new ClosestPoint();
        path().nearestPoint(target.x, target.y, nearest);
        HitResult hit = nearest.distance < radius ? new HitResult(nearest) : null;
        HitResult childHit = super.hitTest(target, radius);
        return childHit != null && (hit == null || childHit.distance < hit.distance) ? childHit : hit;
    }

    @Override
    public final void draw(DrawContext view, double offset) {
        super.draw(view, offset);
        GraphicsContext context = RendererHolder.renderer;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("m_gc");
            throw null;
        }
        RenderBuilder lines = context.lineBuilder(view);
        lines.setColor(getDefaultColor());
        lines.width = project.lineWidth;
        lines.depthOffset += offset;
        for (Object point : flight.points) {
            lines.addPoint(((FlightPoint) point).point, tolerance);
        }
        rebuildGeometry(lines.build());
    }
}
