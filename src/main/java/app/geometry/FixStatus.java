package app.geometry;

/**
 * A point set that keeps one point per position: insert returns the stored point that matches.
 */
public interface FixStatus extends PointList {
    Point3 insert(Point3 point);
}
