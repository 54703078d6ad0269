package app.geometry;

import java.util.Collection;

/**
 * A collection of surface points (Point3).
 */
public interface PointList extends Collection {
}
