package app.geometry;

import app.project.ProjectItem;

import java.util.ArrayList;

/**
 * A highway alignment of the project: its centreline as elements in station order. A point is
 * given as its station (distance along the centreline) and its offset from it, right positive.
 */
public class Alignment extends ProjectItem {
    /** The alignment's item in the project: its name and outline. */
    public final GeometryItem file;
    /** AlignmentElement, in station order. */
    public final ArrayList elements = new ArrayList();
    /** Stations are shown in metric units. */
    public boolean metric;
    /** The project is open read-only: the alignment is shown but not edited. */
    public boolean readOnly;

    public Alignment(GeometryItem file) {
        this.file = file;
    }

    public void setMetric(boolean metric) {
        this.metric = metric;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Station (x) and offset (y) of the point from the nearest element of the centreline, or null
     * when the alignment has no elements.
     */
    public Vertex stationOffset(TitledBody point) {
        Vertex best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Object item : elements) {
            AlignmentElement element = (AlignmentElement) item;
            double dx = element.end.x - element.start.x;
            double dy = element.end.y - element.start.y;
            double length = element.length();
            if (length < Vertex.EPS) {
                continue;
            }
            double along = ((point.x - element.start.x) * dx + (point.y - element.start.y) * dy) / length;
            double clamped = Math.max(0.0, Math.min(length, along));
            double px = element.start.x + dx * clamped / length;
            double py = element.start.y + dy * clamped / length;
            double distance = Math.hypot(point.x - px, point.y - py);
            if (distance < bestDistance) {
                bestDistance = distance;
                double side = dx * (point.y - element.start.y) - dy * (point.x - element.start.x);
                best = new Vertex(element.startStation + clamped, side > 0 ? -distance : distance);
            }
        }
        return best;
    }
}
