package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Picking a measure by its open outline: prepare closes the ring for the test, release opens it again. */
public class OutlinePickTest {

    @Test
    public void anOpenOutlinePicksInsideOnlyWhilePrepared() {
        Polygon outline = new Polygon();
        outline.addVertex(new Point3(0, 0, 0));
        outline.addVertex(new Point3(4, 0, 0));
        outline.addVertex(new Point3(4, 4, 0));
        outline.addVertex(new Point3(0, 4, 0));
        assertFalse(outline.containsPoint(1, 1));

        outline.prepare();
        assertTrue(outline.containsPoint(1, 1));
        assertFalse(outline.containsPoint(5, 1));

        outline.release();
        assertEquals(4, outline.vertices.size());
        assertFalse(outline.isClosed());
    }

    @Test
    public void aClosedOutlineIsLeftAsItIs() {
        Polygon ring = new Polygon();
        ring.addVertex(new Point3(0, 0, 0));
        ring.addVertex(new Point3(4, 0, 0));
        ring.addVertex(new Point3(4, 4, 0));
        ring.addVertex(new Point3(0, 0, 0));
        ring.prepare();
        ring.release();
        assertEquals(4, ring.vertices.size());
        assertTrue(ring.containsPoint(3, 1));
    }
}
