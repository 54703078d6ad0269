package app.geometry;

/**
 * The result of a nearest-point search on polygons (Polygon.nearestPoint): the nearest vertex,
 * its distance (snapDistance), the distance to the polygon's line (distance) and the polygon.
 */
public class ClosestPoint implements SessionDataSource {
    public Vector3 point;
    public double distance = Double.MAX_VALUE;
    public double snapDistance = Double.MAX_VALUE;
    public Polygon source;

    public ClosestPoint() {
    }

    @Override
    public void visit(Vector3 vertex, double distance, Polygon polygon, double offset) {
        point = vertex;
        snapDistance = distance;
        this.distance = offset;
        source = polygon;
    }
}
