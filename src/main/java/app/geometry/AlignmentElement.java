package app.geometry;

/**
 * A straight piece of an alignment's centreline, from start to end, with the station (distance
 * along the alignment) at its start and the box that covers it.
 */
public class AlignmentElement {
    public final Point3 start;
    public final Point3 end;
    public final double startStation;
    public final BoundingBox extent;

    public AlignmentElement(Point3 start, Point3 end, double startStation) {
        this.start = start;
        this.end = end;
        this.startStation = startStation;
        extent = new BoundingBox(new Point3(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.min(start.z, end.z)),
                new Point3(Math.max(start.x, end.x), Math.max(start.y, end.y), Math.max(start.z, end.z)));
    }

    public double length() {
        return Math.hypot(end.x - start.x, end.y - start.y);
    }
}
