/*
 * Checks Contour.slice on one triangle whose height rises from 0 at a to 10 at b and c. The 5 m
 * level cuts edges ab and ac at their midpoints, giving a two-point line. Contour.crosses counts a
 * level equal to the range's start but not one equal to its end.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContourTest {

    /** The 5 m contour across a triangle rising from 0 to 10 runs between its edges' midpoints. */
    @Test
    public void contourLineAcrossATriangle() throws Exception {
        Point3 a = new Point3(0, 0, 0);
        Point3 b = new Point3(10, 0, 10);
        Point3 c = new Point3(0, 10, 10);
        Polygon line = Contour.slice(a, b, c, 5.0);

        assertEquals(2, line.size());
        assertTrue(((Point3) line.vertexAt(0)).matches(5, 0, 5, 1e-9));
        assertTrue(((Point3) line.vertexAt(1)).matches(0, 5, 5, 1e-9));
        assertTrue(Contour.crosses(0, 10, 0));
        assertFalse(Contour.crosses(0, 10, 10));
    }
}
