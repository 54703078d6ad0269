package app.geometry;

import java.util.ArrayList;

/**
 * A vertex of one ring in Polygon.intersect: crossings are marked, with the direction in which
 * the other ring enters, and linked to the same point in the other ring.
 */
public final class IntersectionNode {
    public final Vector3 point;
    public boolean intersection;
    public boolean entering;
    public boolean done;
    public int neighbor;
    public ArrayList<IntersectionNode> neighborList;

    public IntersectionNode(Vector3 point) {
        this.point = point;
    }

    /**
     * Walks from the entering crossing start (at index in ring) along its ring and switches rings
     * at every further crossing, until it is back at start; adds the closed piece to result.
     */
    public static void collectChain(IntersectionNode start, int index, ArrayList<IntersectionNode> ring,
            ArrayList<Polygon> result) {
        Polygon piece = new Polygon();
        ArrayList<IntersectionNode> list = ring;
        IntersectionNode node = start;
        int i = index;
        int limit = 2 * (ring.size() + (start.neighborList == null ? 0 : start.neighborList.size()));
        for (int step = 0; step < limit; step++) {
            node.done = true;
            piece.addVertex(new Point3(node.point));
            if (node != start && node.intersection && node.neighborList != null) {
                list = node.neighborList;
                i = node.neighbor;
                list.get(i).done = true;
            }
            // rings repeat their first vertex at the end, so the walk wraps before the last one
            i = (i + 1) % (list.size() - 1);
            node = list.get(i);
            if (node.point.sameAs(start.point)) {
                break;
            }
        }
        if (piece.vertices.size() >= 3) {
            piece.close();
            result.add(piece);
        }
    }
}
