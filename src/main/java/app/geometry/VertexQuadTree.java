package app.geometry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A Set of Point3s that provides fast lookup by their A and B values.
 * <p>
 * This is implemented as a quad-tree.
 */
public final class VertexQuadTree implements FixStatus {
	/**
	 * Lower corner of the covered A, B range; insert throws if a point falls outside every child
	 * near this range, allowing epsilon.
	 */
	public final Vertex min;
	public final Vertex max;
	public final int capacity;
	public final double epsilon = 1.0E-6;

	/**
	 * Leaf storage. It is null exactly when the node has split, and then all four children are
	 * non-null; every traversal branches on this.
	 */
	public ArrayList points;

	public VertexQuadTree northWest;
	public VertexQuadTree northEast;
	public VertexQuadTree southWest;
	public VertexQuadTree southEast;

	/**
	 * Creates a new VertexQuadTree with a maximum capacity of 100 points in each node.
	 *
	 * @param topLeft The minimum A, B point covered by this Quad tree.
	 * @param bottomRight The maximum A, B point covered by this Quad tree.
	 */
	public static VertexQuadTree create(Vertex topLeft, Vertex bottomRight) {
		// leave empty space around the border so that round-off errors won't cause us
		// to drop any verticies.
		Vertex min = new Vertex(topLeft.x - 10, topLeft.y - 10);
		// A 10 unit margin on each side, so a tree built from a bounding box of 0..100 covers
		// -10..110.
		Vertex max = new Vertex(bottomRight.x + 10, bottomRight.y + 10);
		return new VertexQuadTree(min, max, 100);
	}

	/**
	 * Creates a new VertexQuadTree with the given maximum number of points in each node.
	 */
	public VertexQuadTree(Vertex topLeft, Vertex bottomRight, int capacity) {
		min = topLeft;
		max = bottomRight;
		this.capacity = capacity;
		points = new ArrayList(capacity);		
	}
	
	/**
	 * Adds a Point3 to the tree.
	 *
	 * @return true if the given point was added rather than a matching one found.
	 */
	@Override
	public boolean add(Object o) {
		// Throws ClassCastException for anything that is not a Point3.
		Point3 p = (Point3)o;
		Point3 inserted = insert(p);
		// Compares references: a matching point already in the tree comes back instead of p, so
		// the result is false.
		return (inserted == p);
	}

	/**
	 * Add all Point3's in the given collection.
	 *
	 * @return true if any of the points was added.
	 */
	@Override
	public boolean addAll(Collection c) {
		if (c == null) return false;
		boolean result = false;
		for (Iterator i = c.iterator(); i.hasNext(); ) {
			Point3 p = (Point3)i.next();
			Point3 inserted = insert(p);
			boolean ok = (inserted == p);
			// Keeps result true once any point is added, while still inserting every later point.
			if (result || ok) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Removes a point from the tree.
	 *
	 * @return true if the point was in the tree.
	 */
	@Override
	public boolean remove(Object o) {
		// Only a leaf holds points; a split node asks each child in turn and stops at the first
		// that removes it.
		if (points != null) {
			return points.remove(o);
		} else if (northWest.remove(o)) {
			return true;
		} else if (northEast.remove(o)) {
			return true;
		} else if (southEast.remove(o)) {
			return true;
		} else {
			return southWest.remove(o);
		}
	}

	/**
	 * Remove all Point3's in the given collection.
	 *
	 * @return true if any of the points existed and were removed
	 */
	@Override
	public boolean removeAll(Collection c) {
		boolean result = false;
		for (Iterator i = c.iterator(); i.hasNext(); ) {
			Object o = i.next();
			if (o instanceof Point3) {
				boolean removed = remove(o);
				if (result || removed) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Removes all points from the QuadTree, freeing up any memory consumed by the child
	 * nodes.
	 */
	@Override
	public void clear() {
		if (points != null) {
			points.clear();
		} else {
			northWest.clear();
			northWest = null;
			northEast.clear();
			northEast = null;
			southEast.clear();
			southEast = null;
			southWest.clear();
			southWest = null;
			points = new ArrayList();
		}
	}

	/**
	 * Determine if the given Point3 is in the Quad Tree.
	 */
	@Override
	public boolean contains(Object o) {
		if (points != null) {
			return points.contains(o);
		} else if (northWest.contains(o)) {
			return true;
		} else if (northEast.contains(o)) {
			return true;
		} else if (southEast.contains(o)) {
			return true;
		} else {
			return southWest.contains(o);
		}
	}

	/**
	 * Determine if all of the Point3's in the given Collection are in the QuadTree.
	 *
	 * @return true if every Point3 in the collection is in the QuadTree.
	 */
	@Override
	public boolean containsAll(Collection c) {
		Iterator i = c.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (!(o instanceof Point3)) {
				return false;  // invalid object type
			} else if (!contains(o)) {
				return false;  // missing Point3 in QuadTree
			}
		}
		return true;  // all Point3s in c are in QuadTree
	}

	/**
	 * Determines if this Quad Tree contains any points.
	 */
	@Override
	public boolean isEmpty() {
		if (points != null) {
			// A split node is empty only when all four children are empty, which it checks through
			// their sizes.
			return points.size() <= 0;
		} else if (northWest.size() > 0) {
			return false;
		} else if (northEast.size() > 0) {
			return false;
		} else if (southEast.size() > 0) {
			return false;
		} else {
			return southWest.size() <= 0;
		}
	}

	/**
	 * Finds a stored point matching a, b and c within epsilon. Outside this node's bounds it
	 * returns null without searching.
	 */
	public final Point3 findAt(double a, double b, double c) {
		if (inBounds(a, b)) {
			if (points == null) {
				// Children share their edges and inBounds widens them by epsilon, so a point near
				// a split line may lie in more than one child; every child is searched.
				Point3 found = northWest.findAt(a, b, c);
				if (found != null) {
					return found;
				} else {
					found = northEast.findAt(a, b, c);
					if (found != null) {
						return found;
					} else {
						found = southEast.findAt(a, b, c);
						if (found != null) {
							return found;
						} else {
							return southWest.findAt(a, b, c);
						}
					}
				}
			} else {
				int max = points.size();
				for (int i = 0; i < max; i++) {
					Point3 p = (Point3)points.get(i);
					if (p.matches(a, b, c, epsilon)) {
						return p;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Children are tried in a fixed order, so a point on a shared edge always goes to the first
	 * child that accepts it.
	 */
	public final Point3 insertIntoChild(Point3 p) {
		double a = p.x;
		double b = p.y;
		if (northWest.inBounds(a, b)) {
			return northWest.insert(p);
		} else if (northEast.inBounds(a, b)) {
			return northEast.insert(p);
		} else if (southEast.inBounds(a, b)) {
			return southEast.insert(p);
		} else if (southWest.inBounds(a, b)) {
			return southWest.insert(p);
		} else {
			throw new IllegalArgumentException("Point outside bounds of VertexQuadTree");
		}
	}

	/**
	 * Inserts a point into the tree.
	 *
	 * @return the point, unless there is already a matching point in the tree.
	 */
	@Override
	public Point3 insert(Point3 point) {
		// The duplicate check runs first, so a point that matches an existing one is never stored
		// twice, even across a split.
		Point3 p = findAt(point.x, point.y, point.z);
		if (p != null) {
			// matching point already exists in the tree
			return p;
		} else if (points != null) {
			int count = points.size();
			// A leaf holds at most capacity points, unless its range is within epsilon; the point
			// after that splits the node.
			if (count + 1 <= capacity || ((max.x - min.x) <= epsilon && (max.y - min.y) <= epsilon)) {
				points.add(point);  // capacity not reached, or node too small to split
				return point;
			} else {
				// Midpoints of the node's range; with min.x 0 and max.x 100, midA is 50, and the
				// four children cover the quarters.
				double midA = (min.x + max.x) / 2;
				double midB = (min.y + max.y) / 2;
				northWest = new VertexQuadTree(new Vertex(min.x, midB), new Vertex(midA, max.y), capacity);
				northEast = new VertexQuadTree(new Vertex(midA, midB), new Vertex(max.x, max.y), capacity);
				southEast = new VertexQuadTree(new Vertex(midA, min.y), new Vertex(max.x, midB), capacity);
				southWest = new VertexQuadTree(new Vertex(min.x, min.y), new Vertex(midA, midB), capacity);

				// The new point and the old ones are moved into the children before points is set
				// to null, which marks this node as split.
				insertIntoChild(point);
				for (Iterator i = points.iterator(); i.hasNext(); ) {
					Point3 p2 = (Point3)i.next();
					insertIntoChild(p2);
				}
				points.clear();
				points = null;

				return point;
			}
		} else {
			return insertIntoChild(point);
		}
	}

	@Override
	public Object[] toArray() {
		Object[] result = new Object[size()];
		int i = 0;
		for (Iterator it = iterator(); it.hasNext(); i++) {
			result[i] = (Point3)it.next();
		}
		return result;
	}

	@Override
	public Object[] toArray(Object[] a) {
		int size = size();
		if (a.length < size) {
			// When the given array is too small, a new Point3 array is allocated and returned in
			// its place.
			a = new Point3[size];
		}
		int i = 0;
		for (Iterator it = iterator(); it.hasNext(); i++) {
			a[i] = (Point3)it.next();
		}
		return a;
	}

	@Override
	public Iterator iterator() {
		if (points != null) {
			return points.iterator();
		} else {
			return new PointIterator(this);
		}
	}

	/**
	 * Remove all points from this <code>QuadTree</code> that are not also found in the
	 * given collection.
	 *
	 * @throws UnsupportedOperationException if the method is called.
	 */
	@Override
	public boolean retainAll(Collection c) {
		// Always throws.
		throw new UnsupportedOperationException("Sorry, not at this time");
	}

	public final boolean inBounds(double a, double b) {
		// Bounds are inclusive and widened by epsilon, so a point lying on an edge is accepted by
		// more than one node.
		return ((min.x - epsilon) <= a) && (a <= (max.x + epsilon)) &&
			   ((min.y - epsilon) <= b) && (b <= (max.y + epsilon));
	}

	/**
	 * Returns the number of Point3s in the QuadTree.
	 */
	@Override
	public int size() {
		// Counts leaf points and children alike, since a node has only one of the two.
		int count = 0;
		if (points != null) {
			count += points.size();
		}
		if (northWest != null) {
			count += northWest.size();
		}
		if (northEast != null) {
			count += northEast.size();
		}
		if (southEast != null) {
			count += southEast.size();
		}
		if (southWest != null) {
			count += southWest.size();
		}
		return count;
	}

	public final String describe(String indent, String heading) {
		StringBuffer b = new StringBuffer(heading);

		if (points != null) {
			b.append(" [");
			b.append(points.size());
			b.append("]");
		} else {
			String extra = indent + "  ";

			b.append("\n");
			b.append(indent);
			b.append(northWest.describe(extra, "NW"));
			b.append("\n");
			b.append(indent);
			b.append(northEast.describe(extra, "NE"));
			b.append("\n");
			b.append(indent);
			b.append(southEast.describe(extra, "SE"));
			b.append("\n");
			b.append(indent);
			b.append(southWest.describe(extra, "SW"));
		}

		return b.toString();
	}

	@Override
	public String toString() {
		return describe("  ", "QT [" + size() + "] ");
	}
}
