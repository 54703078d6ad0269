/*
 * Models a vertex path that counts as a closed polygon when its last vertex repeats its first. It
 * keeps a bounding box, the summed edge length and a sum of dot products of consecutive vertices
 * up to date. addVertex and insertPoint update these totals step by step, while refreshBounds
 * recomputes them from the whole list; code that edits the list directly calls refreshBounds
 * afterwards, as addPolygon and removeClosing do. Point-in-polygon and edge-crossing tests use
 * only x and y, with EPS as the shared tolerance. intersect clips two closed polygons by marking
 * crossing nodes in two node lists and handing them to IntersectionNode.collectChain, and measure
 * separately records each vertex's distance along the path.
 */
package app.geometry;

import java.util.ArrayList;

public final class Polygon extends PolygonBase
{
    /**
     * Tolerance passed to nearEquals for point matching; it also widens bounding-box tests, and a
     * crossing denominator below it counts as parallel edges.
     */
    private static final double EPS = 0.000001;
    /**
     * Sum of the dot products of each pair of consecutive vertices, kept in step with length; for
     * (1,2,0) followed by (3,4,0) it is 3 + 8 = 11.
     */
    public double dotSum;
    /** Station (Double) of each vertex, set by measure; null when the path is not measured. */
    public ArrayList stations;
    /** The path's length as measure found it. */
    public double totalLength;

    public Polygon()
    {
        super();
        // An inverted box, so the first vertex added becomes both corners.
        resetBounds();
    }

    public Polygon(final int reservedVertexCount)
    {
        super(reservedVertexCount);
        resetBounds();
    }

    public Polygon(final ArrayList<Vector3> vertices)
    {
        super(vertices.size());
        resetBounds();
        // Adds the given list's vertex objects themselves, bypassing addVertex, so refreshBounds
        // then computes bounds, length and dotSum in a single pass.
        this.vertices.addAll(vertices);
        refreshBounds();
    }

    public Polygon(final Polygon source)
    {
        super(source.vertices.size());
        bounds = source.copyBounds();
        // addPolygon below ends with refreshBounds, which recomputes dotSum and length whenever
        // source has vertices; the copied value remains only for an empty source.
        dotSum = source.dotSum;
        // addPolygon appends new Point3 objects built from source's vertices rather than the
        // objects themselves.
        addPolygon(source);
        final String sourceName = source.label;
        // A null label in source leaves this label as the base constructor set it.
        if (sourceName != null)
        {
            label = sourceName;
        }
    }

    /**
     * Tells which way direction b1→b2 turns from direction a1→a2: true when the z component of
     * their cross product is positive, i.e. counter-clockwise. For a = (0,0)→(1,0) and b =
     * (0,0)→(0,1), z = 1·1 − 0·0 = 1, so true; swapping a and b gives −1 and false. A null end
     * point is replaced by Double.MAX_VALUE in every coordinate.
     */
    public static boolean crossSign(Vector3 a1, Vector3 a2, Vector3 b1, Vector3 b2)
    {
        final double a2X = a2 != null ? a2.x : Double.MAX_VALUE;
        final double a2Y = a2 != null ? a2.y : Double.MAX_VALUE;
        final double a2Z = a2 != null ? a2.z : Double.MAX_VALUE;
        final double dx1 = a2X - a1.x;
        final double dy1 = a2Y - a1.y;
        final double dz1 = a2Z - a1.z;

        final double b2X = b2 != null ? b2.x : Double.MAX_VALUE;
        final double b2Y = b2 != null ? b2.y : Double.MAX_VALUE;
        final double b2Z = b2 != null ? b2.z : Double.MAX_VALUE;
        final double dx2 = b2X - b1.x;
        final double dy2 = b2Y - b1.y;
        final double dz2 = b2Z - b1.z;

        // Only the z component, dx1·dy2 − dy1·dx2, decides the result.
        final Vector3 cross = new Vector3((dy1 * dz2 - dz1 * dy2), (dz1 * dx2 - dx1 * dz2), (dx1 * dy2 - dy1 * dx2));
        return cross.z > 0;
    }

    /**
     * Grows a chain of connected segments: a→b extends sub when sub is empty or ends within EPS of
     * a, and null is returned. Otherwise sub is appended to subPolygons as finished, and a new
     * two-vertex polygon a→b is returned for the caller to use as its next sub. A sub that is
     * never followed by a disconnected segment is not put into subPolygons by this method.
     */
    public static Polygon split(ArrayList<Polygon> subPolygons, Polygon sub, Vector3 a, Vector3 b)
    {
        if (sub.vertices.size() < 1)
        {
            sub.addVertex(a);
            sub.addVertex(b);

            return null;
        }

        final Vector3 last = (Vector3) sub.vertexAt(sub.vertices.size() - 1);
        if (last.nearEquals(a, EPS))
        {
            sub.addVertex(b);
            return null;
        }

        subPolygons.add(sub);
        sub = new Polygon();
        sub.addVertex(a);
        sub.addVertex(b);

        return sub;
    }

    /**
     * Appends to result the pieces where two closed polygons overlap in x-y, and appends nothing
     * when they are disjoint or either one is open. Either input may be reversed in place to
     * counter-clockwise order, which replaces its vertex list. With two or more edge crossings,
     * the overlap is traced by IntersectionNode.collectChain. With fewer, the result is whichever
     * polygon lies inside the other, judged vertex by vertex with locate.
     */
    public static void intersect(Polygon poly1, Polygon poly2, ArrayList<Polygon> result)
    {
        if (!poly1.isClosed() || !poly2.isClosed())
        {
            return;
        }

        // Boxes that do not overlap in x or in y cannot share area, so the four tests below return
        // early.
        final BoundingBox extent1 = poly1.copyBounds();
        final BoundingBox extent2 = poly2.copyBounds();

        if (extent1.min.x > extent2.max.x)
        {
            return;
        }
        if (extent1.max.x < extent2.min.x)
        {
            return;
        }
        if (extent1.min.y > extent2.max.y)
        {
            return;
        }
        if (extent1.max.y < extent2.min.y)
        {
            return;
        }

        // Make both polygons counter-clockwise
        if (poly1.isClockwise())
        {
            poly1.reverse();
        }
        if (poly2.isClockwise())
        {
            poly2.reverse();
        }

        // The node lists mirror each polygon's vertices, including the repeated closing vertex,
        // and grow as crossing points are inserted between them.
        final ArrayList<IntersectionNode> ringNodes1 = new ArrayList<>();
        final ArrayList<IntersectionNode> ringNodes2 = new ArrayList<>();

        for (final Vector3 v1 : (ArrayList<Vector3>) poly1.vertices)
        {
            ringNodes1.add(new IntersectionNode(v1));
        }

        for (final Vector3 v2 : (ArrayList<Vector3>) poly2.vertices)
        {
            ringNodes2.add(new IntersectionNode(v2));
        }

        IntersectionNode finalNode;

        // Check every edge pair of both polygons for intersections and mark
        // the entering nodes
        int facesIntersected = 0;
        boolean intersects;
        // The outer loop walks poly2's edges and the inner loop poly1's. size() is read on each
        // pass, so inserted nodes extend the scan, and later pairs test the shorter sub-edges that
        // meet at a new node.
        for (int i1 = 0; i1 < ringNodes2.size() - 1; ++i1)
        {
            for (int i2 = 0; i2 < ringNodes1.size() - 1; ++i2)
            {
                intersects = false;
                final Vector3 hit = new Point3(0, 0, 0);
                finalNode = new IntersectionNode(hit);
                final Vector3 vNext1 = ringNodes2.get(i1 + 1).point;
                final Vector3 vNext2 = ringNodes1.get(i2 + 1).point;
                final double x1 = ringNodes2.get(i1).point.x;
                final double y1 = ringNodes2.get(i1).point.y;
                final double z1 = ringNodes2.get(i1).point.z;
                final double x2 = vNext1.x;
                final double y2 = vNext1.y;
                final double z2 = vNext1.z;
                final double x3 = ringNodes1.get(i2).point.x;
                final double y3 = ringNodes1.get(i2).point.y;
                final double x4 = vNext2.x;
                final double y4 = vNext2.y;
                final double ua;
                final double ub;
                // Parametric crossing in x-y: ua is the position along the poly2 edge and ub along
                // the poly1 edge, both divided by u_b. For (0,0)→(2,2) against (0,2)→(2,0): ua_t =
                // −4, ub_t = −4 and u_b = −8, so ua = ub = 0.5 and the hit is (1,1).
                final double ua_t = (y1 - y3) * (x4 - x3) - (x1 - x3) * (y4 - y3);
                final double ub_t = (x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3);
                final double u_b = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
                // A near-zero denominator means parallel or collinear edges, which are never
                // reported as crossing, even where they overlap.
                if (Math.abs(u_b) < EPS)
                {
                    intersects = false;
                }
                else
                {
                    ua = ua_t / u_b;
                    ub = ub_t / u_b;
                    // Both parameters must lie in [0,1] for the hit to be on both segments, ends
                    // included.
                    if (ua < 0 || ua > 1 || ub < 0 || ub > 1)
                    {
                        intersects = false;
                    }
                    else
                    {
                        // z is interpolated along the poly2 edge only.
                        hit.x = x1 + ua * (x2 - x1);
                        hit.y = y1 + ua * (y2 - y1);
                        hit.z = z1 + ua * (z2 - z1);
                        intersects = true;
                    }
                }
                // If found an intersection
                if (intersects)
                {
                    final Vector3 start1 = ringNodes2.get(i1).point;
                    final Vector3 end1 = vNext1;
                    final Vector3 start2 = ringNodes1.get(i2).point;
                    final Vector3 end2 = vNext2;
                    // Reuse the existing node when the intersection lies on
                    // an end of the edge
                    if (start1.sameAs(hit))
                    {
                        finalNode = ringNodes2.get(i1);
                    }
                    else if (end1.sameAs(hit))
                    {
                        finalNode = ringNodes2.get(i1 + 1);
                    }
                    else
                    {
                        // A hit strictly inside the edge gets the fresh node, inserted right after
                        // the edge's start.
                        ringNodes2.add(i1 + 1, finalNode);
                    }
                    finalNode.intersection = true;
                    // The node is marked entering when crossSign is false for its own edge
                    // measured against the other polygon's edge; the same point is judged
                    // separately for each list.
                    finalNode.entering = !crossSign(start1, end1, start2, end2);
                    if (start2.sameAs(hit))
                    {
                        finalNode = ringNodes1.get(i2);
                    }
                    else if (end2.sameAs(hit))
                    {
                        finalNode = ringNodes1.get(i2 + 1);
                    }
                    else
                    {
                        // The poly1 list gets its own node sharing the same point object, so each
                        // list keeps its own intersection and entering flags.
                        finalNode = new IntersectionNode(finalNode.point);
                        ringNodes1.add(i2 + 1, finalNode);
                    }
                    finalNode.intersection = true;
                    finalNode.entering = !crossSign(start2, end2, start1, end1);
                }
                // Record the total number of intersection points
                if (intersects)
                {
                    // Two or more counted hits send control to chain tracing below; fewer fall
                    // through to the containment tests.
                    ++facesIntersected;
                }
            }
        }
        // If no face intersections occur, one polygon may wholly contain the
        // other, or the two polygons may be disjoint

        if (2 <= facesIntersected)
        {
            // 2 or more faces intersect the intersection set forms a (complex)
            // polygon
            // link the nodes together
            for (int i1 = 0; i1 < ringNodes1.size() - 1; ++i1)
            {
                for (int i2 = 0; i2 < ringNodes2.size() - 1; ++i2)
                {
                    // if the two points are equal
                    if (ringNodes1.get(i1).point.sameAs(ringNodes2.get(i2).point))
                    {
                        // link the two points
                        ringNodes1.get(i1).neighbor = i2;
                        // Each node records the index and list of its twin so it can be followed
                        // into the other polygon. Only the first equal point found in ringNodes2
                        // is linked, and the last index of each list, the closing vertex, is not
                        // scanned.
                        ringNodes1.get(i1).neighborList = ringNodes2;

                        ringNodes2.get(i2).neighbor = i1;
                        ringNodes2.get(i2).neighborList = ringNodes1;

                        break;
                    }
                }
            }

            boolean done = false;
            // for each element in array2
            int idx = 0;
            // Tracing starts from the first entering node of ringNodes2; the last index is left
            // out because it repeats the first vertex.
            IntersectionNode start = ringNodes2.get(0);
            // while the loop hasn't been traversed, and the node is exiting
            while (!start.entering && idx < ringNodes2.size() - 1)
            {
                ++idx;
                start = ringNodes2.get(idx);
            }
            // if the loop hasn't been traversed
            if (idx < ringNodes2.size() - 1)
            // create a new contour
            {
                IntersectionNode.collectChain(start, idx, ringNodes2, result);
                // done here means one chain was traced, which is what allows the scan below for
                // further entering nodes.
                done = true;
            }
            // for each element in the array
            while (done && ++idx < ringNodes2.size() - 1)
            {
                start = ringNodes2.get(idx);
                while (!start.entering && idx < ringNodes2.size() - 1)
                {
                    ++idx;
                    start = ringNodes2.get(idx);
                }
                if (idx >= ringNodes2.size() - 1)
                {
                    return;
                }
                // Skipping nodes whose done flag is set keeps a node from starting a second chain.
                if (start.entering && !start.done)
                {
                    IntersectionNode.collectChain(start, idx, ringNodes2, result);
                }
            }

            return;
        }

        // Finally handle the remaining cases:
        //     Also need to decide whether one is inside one, or they are disjoint
        boolean got_inside = true;
        // poly2 counts as inside poly1 when none of its vertices is classified 4 (outside), so
        // vertices lying on poly1's vertices or edges still count as inside.
        for (final Vector3 v1 : (ArrayList<Vector3>) poly2.vertices)
        {
            if (4 == poly1.locate(v1))
            {
                got_inside = false;
                break;
            }
        }
        if (got_inside)
        {
            // The result holds a new polygon over poly2's vertex objects, not poly2 itself.
            result.add(new Polygon(poly2.vertices));
            return;
        }
        got_inside = true;
        // The same test the other way round; if both tests fail, the polygons are disjoint and
        // result is left unchanged.
        for (final Vector3 v1 : (ArrayList<Vector3>) poly1.vertices)
        {
            if (4 == poly2.locate(v1))
            {
                got_inside = false;
                break;
            }
        }
        if (got_inside)
        {
            result.add(new Polygon(poly1.vertices));
        }
    }

    @Override
    public boolean isClosed()
    {
        // Needs at least three vertices and a last vertex sameAs the first, so a two-point path is
        // never closed.
        final int vertexCount = vertices.size();
        if (vertexCount < 3)
        {
            return false;
        }

        return ((Vector3) vertices.get(0)).sameAs((Vector3) vertices.get(vertexCount - 1));
    }

    @Override
    public void onAdd(final Object added)
    {
        // PolygonBase.add calls this before the vertex enters the list; only the bounds grow, so
        // length and dotSum are not updated on that path.
        extendBounds((Vector3) added);
    }

    // Returns whether the closed polygon contains the point, using the
    // even-odd rule.
    public boolean containsPoint(final double ptX, final double ptY)
    {
        if (!isClosed())
        {
            return false;
        }

        boolean result = false;
        Vector3 curr;
        Vector3 prev;
        final int vertexCount = vertices.size();
        // Casts a ray from the point toward +x and flips result at each edge it crosses. j trails
        // i, so the first pass pairs vertex 0 with the last vertex, which is a zero-length edge
        // for a closed path.
        for (int i = 0, j = vertexCount - 1; i < vertexCount; j = i++)
        {
            curr = (Vector3) vertices.get(i);
            prev = (Vector3) vertices.get(j);
            // The half-open test counts a vertex lying on the ray once and skips horizontal edges,
            // so the division below never has prev.y equal to curr.y.
            if ((curr.y <= ptY && ptY < prev.y) || (prev.y <= ptY && ptY < curr.y))
            {
                // Compares ptX with the edge's x at height ptY. For the square
                // (0,0),(2,0),(2,2),(0,2),(0,0) and the point (1,1), only the edge at x = 2 lies
                // to the right, giving one crossing, so the point is inside.
                if (ptX < (ptY - curr.y) * (prev.x - curr.x) / (prev.y - curr.y) + curr.x)
                {
                    result = !result;
                }
            }
        }

        return result;
    }

    // Classifies the point: 1 = on a vertex other than the first, 2 = on the
    // boundary, 3 = inside, 4 = outside.
    public int locate(final TitledBody point)
    {
        // A match with any vertex but the first returns 1; a point on the first vertex reaches the
        // edge walk below and yields 2.
        for (int i = 1; i < vertices.size(); ++i)
        {
            if (((Vector3) vertices.get(i)).nearEquals(point, EPS))
            {
                return 1;
            }
        }

        final double ptX = point.x;
        final double ptY = point.y;
        final BoundingBox bbox = copyBounds();
        // A point more than EPS outside the bounding box cannot touch an edge, so only the parity
        // test remains.
        if (bbox.max.x < ptX - EPS || bbox.max.y < ptY - EPS || bbox.min.x > ptX + EPS || bbox.min.y > ptY + EPS)
        {
            if (containsPoint(point.x, point.y))
            {
                return 3;
            }
            return 4;
        }

        Vector3 v0 = null;

        for (final Vector3 v1 : (ArrayList<Vector3>) vertices)
        {
            // Walks consecutive pairs v0→v1. The point is on an edge when its distances to both
            // ends sum to the edge length within EPS, e.g. 1 + 3 against 4 for (1,0) on
            // (0,0)→(4,0).
            if (!v1.nearEquals(point, EPS))
            {
                if (null != v0)
                {
                    final double p10 = TitledBody.distance(v0, v1);
                    final double p1x0 = point.distance(v0);
                    final double p1x1 = point.distance(v1);
                    if (Math.abs(p1x0 + p1x1 - p10) < EPS)
                    {
                        // The extra range check uses x for a near-vertical edge and y otherwise.
                        if (Math.abs(v0.x - v1.x) < EPS)
                        {
                            if (v0.x - EPS <= ptX && ptX <= v1.x + EPS || v0.x + EPS >= ptX && ptX >= v1.x - EPS)
                            {
                                return 2;
                            }
                        }
                        else
                        {
                            if (v0.y - EPS <= ptY && ptY <= v1.y + EPS || v0.y + EPS >= ptY && ptY >= v1.y - EPS)
                            {
                                return 2;
                            }
                        }
                    }
                }
                v0 = v1;
            }
            else
            {
                // on vertex
                return 2;
            }
        }
        // The point is on no vertex or edge, so the even-odd test decides between inside and
        // outside.
        if (containsPoint(point.x, point.y))
        {
            return 3;
        }
        return 4;
    }

    @Override
    public void clear()
    {
        super.clear();
        // stations and totalLength are left as they were; resetMeasure clears those.
        dotSum = 0;
    }

    @Override
    public void refreshBounds()
    {
        // An empty list keeps the previous bounds, length and dotSum.
        if (vertices.size() < 1)
        {
            return;
        }

        final BoundingBox bbox = new BoundingBox();
        // Both corners start at copies of vertex 0, so min and max always land on real
        // coordinates, unlike the inverted box from resetBounds.
        bbox.min = new Vector3((Vector3) vertices.get(0));
        bbox.max = new Vector3((Vector3) vertices.get(0));

        length = 0;
        dotSum = 0;
        Vector3 curr;
        Vector3 prev = null;
        for (final Vector3 element : (ArrayList<Vector3>) vertices)
        {
            curr = element;
            bbox.min.x = Math.min(bbox.min.x, curr.x);
            bbox.min.y = Math.min(bbox.min.y, curr.y);
            ((Vector3) bbox.min).z = Math.min(((Vector3) bbox.min).z, curr.z);
            bbox.max.x = Math.max(bbox.max.x, curr.x);
            bbox.max.y = Math.max(bbox.max.y, curr.y);
            ((Vector3) bbox.max).z = Math.max(((Vector3) bbox.max).z, curr.z);
            if (prev != null)
            {
                // Each consecutive pair adds its distance to length and its dot product to dotSum;
                // the first vertex has no predecessor and adds nothing.
                length += curr.distance(prev);
                dotSum += Vector3.dot(curr, prev);
            }
            prev = curr;
        }
        bounds = new BoundingBox(bbox);
    }

    public void addVertex(final Vector3 vertex)
    {
        vertices.add(vertex);
        extendBounds(vertex);
        // n is the new vertex's index. From the second vertex on, the edge to the previous vertex
        // is added, keeping length and dotSum equal to what refreshBounds would compute.
        final int n = vertices.size() - 1;
        if (n >= 1)
        {
            length += ((Vector3) vertices.get(n - 1)).distance(vertex);
            dotSum += Vector3.dot((Vector3) vertices.get(n - 1), vertex);
        }
    }

    @Override
    public void appendVertex(Object v)
    {
        // PolygonBase.close appends the first vertex through here, so closing adds the closing
        // edge to length and dotSum.
        addVertex((Vector3) v);
    }

    /**
     * Places point as a vertex on the edge it lies on and returns true; a point already within EPS
     * of a vertex also returns true, with no change. Returns false for a null point, fewer than
     * two vertices, a point more than EPS outside the bounding box, or a point on no edge. On
     * insertion, the stored object is also passed to status when status is non-null.
     */
    public boolean insertPoint(Vector3 point, final FixStatus status, final boolean copy)
    {
        if (point == null)
        {
            return false;
        }
        final int nVertices = vertices.size();
        if (nVertices < 2)
        {
            return false;
        }
        BoundingBox box = copyBounds();
        // A box missing a corner is rebuilt before the range check.
        if (null == box.min || null == box.max)
        {
            refreshBounds();
            box = copyBounds();
        }
        if (point.x > box.max.x + EPS || point.y > box.max.y + EPS || point.x < box.min.x - EPS || point.y < box.min.y - EPS)
        {
            return false;
        }

        int elementIndex = -1;
        Vector3 curr;
        Vector3 prev = null;

        for (final Vector3 element : (ArrayList<Vector3>) vertices)
        {
            ++elementIndex;
            curr = element;
            if (curr.nearEquals(point, EPS))
            {
                return true; // already on a vertex
            }
            if (null != prev)
            {
                // The point lies on edge prev-curr when its distances to the two ends add up to
                // the edge length within EPS.
                final double p10 = prev.distance(curr);
                final double p1x0 = point.distance(prev);
                final double p1x1 = point.distance(curr);
                if (Math.abs(p1x0 + p1x1 - p10) < EPS)
                {
                    boolean onedge = false;
                    if (Math.abs(prev.x - curr.x) < EPS)
                    {
                        if (prev.x - EPS <= point.x && point.x <= curr.x + EPS || prev.x + EPS >= point.x && point.x >= curr.x - EPS)
                        {
                            onedge = true;
                        }
                    }
                    else
                    {
                        if (prev.y - EPS <= point.y && point.y <= curr.y + EPS || prev.y + EPS >= point.y && point.y >= curr.y - EPS)
                        {
                            onedge = true;
                        }
                    }
                    if (onedge)
                    {
                        // The edge's length and dot terms are replaced by those of its two halves;
                        // splitting (0,0)→(4,0) at (1,0) changes length by 1 + 3 − 4 = 0.
                        length -= prev.distance(curr);
                        dotSum -= Vector3.dot(prev, curr);

                        length += prev.distance(point);
                        length += curr.distance(point);

                        dotSum += Vector3.dot(prev, point);
                        dotSum += Vector3.dot(curr, point);

                        // With copy false, the stored vertex is a new Point3 built from point;
                        // with copy true, the given object itself is stored.
                        if (!copy)
                        {
                            point = new Point3(point);
                        }
                        if (null != status)
                        {
                            status.add(point);
                        }
                        // elementIndex is curr's position, so inserting there puts the point
                        // between prev and curr. The bounds are not extended, and the point
                        // already lies within EPS of the box.
                        vertices.add(elementIndex, point);
                        return true;
                    }
                }
            }
            prev = curr;
        }

        return false;
    }

    public void addPolygon(final Polygon pg)
    {
        for (final Vector3 element : (ArrayList<Vector3>) pg.vertices)
        {
            addVertex(new Point3(element));
        }
        // For a closed source, the last copy is swapped for this list's first vertex object, so
        // the ring ends on the same object it starts with.
        if (pg.isClosed())
        {
            vertices.remove(vertices.size() - 1);
            vertices.add((Vector3) vertices.get(0));
        }
        // Recomputes length and dotSum, replacing the totals that addVertex built, which still
        // counted the removed copy's edge.
        refreshBounds();
    }

    // Returns a copy of the vertices between the two given vertices, ordered
    // from startVertex to endVertex.
    public Polygon subChain(final Vector3 startVertex, final Vector3 endVertex)
    {
        // indexOfVertex returns the first match, so for a closed path the closing vertex maps to
        // index 0.
        final int start = indexOfVertex(startVertex);
        final int end = indexOfVertex(endVertex);

        if (start == end || start < 0 || end < 0)
        {
            return null;
        }

        final boolean reversed;
        int startIndex;
        int endIndex;
        // Copying always runs from the lower to the higher index and is reversed afterwards when
        // start follows end: start 4 and end 1 copy 1..4 and yield 4,3,2,1.
        if (start > end)
        {
            startIndex = end;
            endIndex = start;
            reversed = true;
        }
        else
        {
            startIndex = start;
            endIndex = end;
            reversed = false;
        }

        final Polygon result = new Polygon();
        for (; startIndex <= endIndex; ++startIndex)
        {
            // result.add goes through onAdd, so the copy gets bounds, but its length and dotSum
            // stay 0.
            result.add(new Point3((Vector3) vertices.get(startIndex)));
        }

        if (reversed)
        {
            result.reverse();
        }

        return result;
    }

    /** How far p lies from the area: 0 inside, else its distance to the nearest edge. */
    public double scoreFor(final TitledBody p)
    {
        // ClosestPoint only receives the visit callbacks; the returned distance is what counts
        // here.
        return containsPoint(p.x, p.y) ? 0 : nearestPoint(p.x, p.y, new ClosestPoint());
    }

    /**
     * Returns the smallest distance from (x,y) to any edge of the path: Double.MAX_VALUE when
     * there is no edge, and 0 when the point sits within EPS of a vertex. Each time a closer edge
     * is found, pitemStream.visit gets the nearer end of that edge, that end's distance, this
     * polygon and the edge distance, so the last call describes the overall best.
     */
    public double nearestPoint(final double x, final double y, final SessionDataSource pitemStream)
    {
        Vector3 vertexA = null;
        Vector3 vertexB;
        double bestDistance = Double.MAX_VALUE;
        double d;
        final TitledBody pt = new TitledBody(x, y);
        for (final Vector3 element : (ArrayList<Vector3>) vertices)
        {
            vertexB = element;
            if (vertexB.nearEquals(pt, EPS))
            {
                // special case: the point is coincident with some line point
                pitemStream.visit(vertexB, 0, this, 0);
                return 0;
            }
            if (null != vertexA)
            {
                final double span = vertexA.distance(vertexB);
                if (span == 0)
                { // special case: the line has no span
                    d = vertexA.distance(pt);
                }
                else
                {
                    final TitledBody segVec = TitledBody.difference(vertexA, vertexB);
                    final TitledBody pntVec = TitledBody.difference(vertexA, pt);
                    // t is the point's projection onto the edge as a fraction of the edge's
                    // length. Both vectors come from difference with vertexA first, so their sign
                    // convention cancels in the dot product.
                    final double ab_ap = pntVec.x * segVec.x + pntVec.y * segVec.y;
                    final double t = ab_ap / (span * span);
                    if (t <= 0)
                    {
                        // If the point is on the non-line side of the 1st end
                        // point
                        d = vertexA.distance(pt);
                    }
                    else if (t >= 1)
                    {
                        // If the point is on the non-line side of the 2nd end
                        // point
                        d = vertexB.distance(pt);
                    }
                    else
                    {
                        // the point projects onto the edge
                        double area = TitledBody.signedArea(vertexA, vertexB, pt);
                        // area() halves the sum of signedArea values, so each value is a doubled
                        // triangle area, base times height; dividing by the base gives the height.
                        // For A(0,0), B(4,0) and P(1,3): t = 4/16 = 0.25, the doubled area is 12,
                        // and the distance is 12/4 = 3.
                        area /= span;
                        d = Math.abs(area);
                    }
                }
                if (bestDistance > d)
                {
                    // report closest end-point
                    final double p1d = vertexA.distance(pt);
                    final double p2d = vertexB.distance(pt);
                    if (p1d < p2d)
                    {
                        pitemStream.visit(vertexA, p1d, this, d);
                    }
                    else
                    {
                        pitemStream.visit(vertexB, p2d, this, d);
                    }
                    bestDistance = d;
                }
            }

            vertexA = vertexB;
        }
        return bestDistance;
    }

    // Returns the index of the first vertex equal to the given one, or -1.
    public int indexOfVertex(final Vector3 element)
    {
        for (final Vector3 e : (ArrayList<Vector3>) vertices)
        {
            if (e.sameAs(element))
            {
                // The position comes from vertices.indexOf on the matched object, which searches
                // by equals.
                return vertices.indexOf(e);
            }
        }

        return -1;
    }

    public double area()
    {
        final int vc = vertices.size();
        if (vc < 3)
        {
            return 0;
        }
        final TitledBody a = (TitledBody) vertices.get(0);
        TitledBody b = (TitledBody) vertices.get(1);
        TitledBody c;
        double areaSum = 0;
        // Fans triangles from vertex 0 and halves the absolute sum, so orientation does not
        // matter. For the square (0,0),(2,0),(2,2),(0,2), the doubled areas are 4 and 4, giving an
        // area of 4.
        for (int i = 2; i < vc; ++i)
        {
            c = (TitledBody) vertices.get(i);
            areaSum += TitledBody.signedArea(a, b, c);
            b = c;
        }

        return Math.abs(areaSum / 2.0);
    }

    /**
     * Recomputes the bounds, length and dotSum from the vertices and returns a copy of the bounds.
     */
    public BoundingBox computeBounds()
    {
        refreshBounds();
        return copyBounds();
    }

    public void resetBounds()
    {
        // Inverted corners make the first extendBounds take the vertex for both: min.x =
        // min(MAX_VALUE, 5) = 5 and max.x = max(−MAX_VALUE, 5) = 5.
        final Vector3 min = new Vector3(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);
        final Vector3 max = new Vector3(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
        final BoundingBox abs = new BoundingBox(min, max);
        bounds = new BoundingBox(abs);
    }

    public boolean isClockwise()
    {
        if (vertices.size() < 3)
        {
            return false;
        }
        Vector3 a = null;
        Vector3 b = null;
        Vector3 c = null;
        double sum = 0.0;
        // Builds the same fan as area(). a and b are the first two vertices, and from the fourth
        // vertex on, b moves to the previous one, so each step adds the triangle (first, previous,
        // current). A negative total is reported as clockwise, and fewer than three vertices give
        // false.
        for (final Vector3 element : (ArrayList<Vector3>) vertices)
        {
            if (null == a)
            {
                a = element;
            }
            else if (null == b)
            {
                b = element;
            }
            else
            {
                if (null != c)
                {
                    b = c;
                }
                sum += TitledBody.signedArea(a, b, element);
                c = element;
            }
        }
        return sum < 0.0;
    }

    public void reverse()
    {
        // A new list replaces vertices and the old list is emptied, so any holder of the old list
        // sees it empty. Bounds, length and dotSum stay valid, since none of them depends on
        // vertex order.
        final ArrayList<Vector3> swap = new ArrayList<>();
        Vector3 element;
        for (int i = vertices.size() - 1; i >= 0; --i)
        {
            element = (Vector3) vertices.get(i);
            swap.add(element);
        }
        vertices.clear();
        vertices = swap;
    }

    // Returns true if the objects have the same number of points in the same places.
    public boolean sameShape(final Polygon pg)
    {
        if (pg.vertices.size() == vertices.size())
        {
            // Comparing box corners can reject a differing polygon before the vertex loop. The
            // loop then requires the same order too, so a ring started at another vertex does not
            // match.
            final BoundingBox box = copyBounds();
            final BoundingBox pgBox = pg.copyBounds();
            if (((Vector3) pgBox.max).sameAs((Vector3) box.max))
            {
                if (((Vector3) pgBox.min).sameAs((Vector3) box.min))
                {
                    for (int i = 0; i < vertices.size(); ++i)
                    {
                        if (!((Vector3) vertices.get(i)).sameAs((Vector3) pg.vertices.get(i)))
                        {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void extendBounds(final Vector3 vertex)
    {
        // Null vertices and those whose x equals ±Double.MAX_VALUE leave the box unchanged.
        if (vertex != null && vertex.x != Double.MAX_VALUE && vertex.x != -Double.MAX_VALUE)
        {
            // The box is edited as a copy and then stored as a new BoundingBox; a box missing a
            // corner is restarted from this vertex alone.
            final BoundingBox abs = copyBounds();
            if (abs.min != null && abs.max != null)
            {
                abs.min.x = Math.min(abs.min.x, vertex.x);
                abs.min.y = Math.min(abs.min.y, vertex.y);
                ((Vector3) abs.min).z = Math.min(((Vector3) abs.min).z, vertex.z);

                abs.max.x = Math.max(abs.max.x, vertex.x);
                abs.max.y = Math.max(abs.max.y, vertex.y);
                ((Vector3) abs.max).z = Math.max(((Vector3) abs.max).z, vertex.z);

                bounds = new BoundingBox(abs);
            }
            else
            {
                abs.min = new Vector3(vertex);
                abs.max = new Vector3(vertex);
                bounds = new BoundingBox(abs);
            }
        }
    }

    // Creates a polygon whose bounds are left unset.
    public Polygon(final int reservedVertexCount, final int marker)
    {
        // marker only selects this overload; its value is not read.
        super(reservedVertexCount);
    }

    /** Makes this path a copy of the vertices and name of source. */
    public void copyFrom(Polygon source)
    {
        // clear comes first, so addPolygon builds on an empty list and a closing vertex becomes
        // this copy's own first vertex. The label is copied even when it is null.
        clear();
        addPolygon(source);
        label = source.label;
    }

    public boolean isMeasured()
    {
        return stations != null;
    }

    /** Sets the station (distance along the path) of each vertex and the path's total length. */
    public void measure()
    {
        // Stations are cumulative distances, starting at 0: (0,0),(3,4),(3,10) gives 0, 5, 11 and
        // a totalLength of 11. totalLength is kept apart from length, and later vertex edits do
        // not update either value.
        stations = new ArrayList();
        totalLength = 0.0;
        Vector3 previous = null;
        for (Object vertex : vertices)
        {
            if (previous != null)
            {
                totalLength += ((Vector3) vertex).distance(previous);
            }
            stations.add(totalLength);
            previous = (Vector3) vertex;
        }
    }

    public void resetMeasure()
    {
        // A null list is what isMeasured tests for.
        stations = null;
        totalLength = 0.0;
    }
}
