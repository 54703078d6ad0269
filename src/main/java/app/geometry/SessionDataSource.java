package app.geometry;

/**
 * Receives the nearest vertex found by Polygon.nearestPoint: the vertex, its distance, the
 * polygon and the distance to the polygon's line.
 */
public interface SessionDataSource {
    void visit(Vector3 vertex, double distance, Polygon polygon, double offset);
}
