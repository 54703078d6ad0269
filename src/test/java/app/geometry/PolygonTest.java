/*
 * Checks Polygon geometry on rings. It covers area, perimeter, winding, containment and location
 * codes for a non-convex L. It also covers intersect, which appends each overlap piece of two
 * polygons to a list, in overlapping, nested, disjoint and two-piece cases.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolygonTest {

    /**
     * Builds a closed ring at elevation 0 from x, y corner pairs, keeping their order and so their
     * winding.
     */
    private static Polygon ring(double[][] corners) {
        Polygon ring = new Polygon();
        for (double[] c : corners) {
            ring.addVertex(new Point3(c[0], c[1], 0));
        }
        ring.close();
        return ring;
    }

    /** An L: the 6 x 6 square less its 3 x 3 top right corner, clockwise. */
    private static Polygon ell() {
        return ring(new double[][] {{0, 0}, {0, 6}, {3, 6}, {3, 3}, {6, 3}, {6, 0}});
    }

    @Test
    public void areaPerimeterAndContainmentOfANonConvexShape() {
        Polygon ell = ell();
        // The 36 of the square less the 9 of the missing corner gives 27; the perimeter is 6 + 3 +
        // 3 + 3 + 3 + 6 = 24.
        assertEquals(27.0, ell.area(), 1e-9);
        assertEquals(24.0, ell.length, 1e-9);
        assertTrue(ell.isClockwise());
        assertTrue(ell.containsPoint(1, 5));
        assertFalse(ell.containsPoint(5, 5));
        // locate gives 1 for a vertex, 2 for a point on an edge, 3 inside and 4 outside; (5, 5)
        // lies in the missing corner.
        assertEquals(1, ell.locate(new Point3(3, 3, 0)));
        assertEquals(2, ell.locate(new Point3(6, 1.5, 0)));
        assertEquals(3, ell.locate(new Point3(1, 1, 0)));
        assertEquals(4, ell.locate(new Point3(5, 5, 0)));
    }

    @Test
    public void intersectionOfOverlappingSquaresIsTheirCommonSquare() {
        ArrayList<Polygon> pieces = new ArrayList<>();
        // The squares share 5 to 10 on both axes: 5 by 5 = 25.
        Polygon.intersect(Surfaces.square(0, 0, 10), Surfaces.square(5, 5, 10), pieces);
        assertEquals(1, pieces.size());
        assertEquals(25.0, pieces.get(0).area(), 1e-9);
        BoundingBox box = pieces.get(0).computeBounds();
        assertEquals(5.0, box.min.x, 1e-9);
        assertEquals(10.0, box.max.y, 1e-9);

        pieces.clear();
        // A square wholly inside the other comes back whole: 3 by 3 = 9.
        Polygon.intersect(Surfaces.square(0, 0, 10), Surfaces.square(2, 2, 3), pieces);
        assertEquals(9.0, pieces.get(0).area(), 1e-9);

        pieces.clear();
        Polygon.intersect(Surfaces.square(0, 0, 10), Surfaces.square(20, 0, 10), pieces);
        assertTrue(pieces.isEmpty());
    }

    @Test
    public void barAcrossBothArmsOfAUGivesTwoPieces() {
        Polygon u = ring(new double[][] {{0, 0}, {9, 0}, {9, 9}, {6, 9}, {6, 3}, {3, 3}, {3, 9}, {0, 9}});
        Polygon bar = ring(new double[][] {{-1, 5}, {10, 5}, {10, 7}, {-1, 7}});
        ArrayList<Polygon> pieces = new ArrayList<>();
        Polygon.intersect(u, bar, pieces);
        assertEquals(2, pieces.size());
        // The bar's band, y 5 to 7, crosses each 3 m arm, giving 3 by 2 = 6 apiece; the gap
        // between the arms splits it into two pieces.
        assertEquals(6.0, pieces.get(0).area(), 1e-9);
        assertEquals(6.0, pieces.get(1).area(), 1e-9);
        // the L less the square's outside: (2, 2)-(6, 3) and (2, 3)-(3, 6)
        pieces.clear();
        Polygon.intersect(ell(), Surfaces.square(2, 2, 6), pieces);
        assertEquals(7.0, pieces.get(0).area(), 1e-9);
    }
}
