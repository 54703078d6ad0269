package app.geometry;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates over the points in the leaves of a split VertexQuadTree.
 */
public final class PointIterator implements Iterator {
    private final Iterator points;

    public PointIterator(VertexQuadTree tree) {
        ArrayList all = new ArrayList();
        collect(tree, all);
        points = all.iterator();
    }

    private static void collect(VertexQuadTree node, ArrayList all) {
        if (node.points != null) {
            all.addAll(node.points);
            return;
        }
        collect(node.northWest, all);
        collect(node.northEast, all);
        collect(node.southEast, all);
        collect(node.southWest, all);
    }

    @Override
    public boolean hasNext() {
        return points.hasNext();
    }

    @Override
    public Object next() {
        return points.next();
    }
}
