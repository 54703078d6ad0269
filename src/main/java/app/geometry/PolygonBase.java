/*
 * Gives polygon and path types a Collection view over a raw vertex list, along with a bounding
 * box, a running length and a label. Subclasses supply closing detection, the add hook, bounds
 * refresh and single-vertex append; add, addAll and close call these so the cached bounds follow
 * the list. The removal methods pass straight to the list and leave bounds and length as they
 * were.
 */
package app.geometry;

import app.common.Cancellable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class PolygonBase extends Cancellable implements Collection
{
    public ArrayList vertices;
    public double length;
    public String label;
    public BoundingBox bounds;
    /** The vertices changed since the list was last drawn. */
    public boolean dirty;

    /*
     * Create an (empty) polygon
     */
    public PolygonBase()
    {
        vertices = new ArrayList();
        bounds = new BoundingBox();
    }

    /*
     * Create an (empty) polygon
     */
    public PolygonBase(final int reservedVertexCount)
    {
        vertices = new ArrayList(reservedVertexCount);
        bounds = new BoundingBox();
    }

    public final Object[] toArray()
    {
        return vertices.toArray();
    }

    public final Object[] toArray(final Object[] rc)
    {
        return vertices.toArray(rc);
    }

    public final Object vertexAt(final int vid)
    {
        // An index outside 0..size−1 yields null instead of an exception.
        if (vid < vertices.size() && vid >= 0)
        {
            return vertices.get(vid);
        }

        return null;
    }

    public abstract boolean isClosed();

    public final void removeClosing()
    {
        if (isClosed())
        {
            // Drops the repeated end vertex and sets closed, so the path still counts as a ring
            // once the ends no longer match.
            vertices.remove(vertices.size() - 1);
            refreshBounds();
            closed = true;
        }
    }

    public abstract void onAdd(Object o);

    public final boolean add(final Object arg0)
    {
        // The hook runs before the list grows.
        onAdd(arg0);
        return vertices.add(arg0);
    }

    public final boolean addAll(final Collection arg0)
    {
        // Skips onAdd for each vertex and refreshes the bounds once for the whole batch.
        final boolean rc = vertices.addAll(arg0);
        refreshBounds();
        return rc;
    }

    public void clear()
    {
        vertices.clear();
        bounds = new BoundingBox();
        length = 0;
        closed = false;
    }

    public final boolean contains(final Object arg0)
    {
        return vertices.contains(arg0);
    }

    public final boolean containsAll(final Collection arg0)
    {
        return vertices.containsAll(arg0);
    }

    public final boolean isEmpty()
    {
        return vertices.isEmpty();
    }

    public Iterator iterator()
    {
        return vertices.iterator();
    }

    public final boolean remove(final Object arg0)
    {
        return vertices.remove(arg0);
    }

    public final boolean removeAll(final Collection arg0)
    {
        return vertices.removeAll(arg0);
    }

    public final boolean retainAll(final Collection arg0)
    {
        return vertices.retainAll(arg0);
    }

    public final int size()
    {
        return vertices.size();
    }

    public abstract void refreshBounds();

    public abstract void appendVertex(Object v);

    public final void close()
    {
        // With fewer than three vertices, or an end that already repeats the start, close does
        // nothing; otherwise the first vertex is appended through appendVertex.
        if (vertices.size() < 3 || isClosed())
        {
            return;
        }
        appendVertex(vertices.get(0));
        refreshBounds();
        closed = true;
    }

    public final BoundingBox copyBounds()
    {
        return new BoundingBox(bounds);
    }
}
