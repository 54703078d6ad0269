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

    /** An L: the 6 x 6 square less its 3 x 3 top right corner, clockwise. */
    private static Polygon ell() {
        Polygon ell = new Polygon();
        double[][] corners = {{0, 0}, {0, 6}, {3, 6}, {3, 3}, {6, 3}, {6, 0}};
        for (double[] c : corners) {
            ell.addVertex(new Point3(c[0], c[1], 0));
        }
        ell.close();
        return ell;
    }

    @Test
    public void areaPerimeterAndContainmentOfANonConvexShape() {
        Polygon ell = ell();
        assertEquals(27.0, ell.area(), 1e-9);
        assertEquals(24.0, ell.length, 1e-9);
        assertTrue(ell.isClockwise());
        assertTrue(ell.containsPoint(1, 5));
        assertFalse(ell.containsPoint(5, 5));
        assertEquals(1, ell.locate(new Point3(3, 3, 0)));
        assertEquals(2, ell.locate(new Point3(6, 1.5, 0)));
        assertEquals(3, ell.locate(new Point3(1, 1, 0)));
        assertEquals(4, ell.locate(new Point3(5, 5, 0)));
    }

    @Test
    public void intersectionOfOverlappingSquaresIsTheirCommonSquare() {
        ArrayList<Polygon> pieces = new ArrayList<>();
        Polygon.intersect(Surfaces.square(0, 0, 10), Surfaces.square(5, 5, 10), pieces);
        assertEquals(1, pieces.size());
        assertEquals(25.0, pieces.get(0).area(), 1e-9);
        BoundingBox box = pieces.get(0).computeBounds();
        assertEquals(5.0, box.min.x, 1e-9);
        assertEquals(10.0, box.max.y, 1e-9);

        pieces.clear();
        Polygon.intersect(Surfaces.square(0, 0, 10), Surfaces.square(2, 2, 3), pieces);
        assertEquals(9.0, pieces.get(0).area(), 1e-9);

        pieces.clear();
        Polygon.intersect(Surfaces.square(0, 0, 10), Surfaces.square(20, 0, 10), pieces);
        assertTrue(pieces.isEmpty());
    }
}
