/*
 * Checks that an Isopach built from two meshed plane layers reports the range of their elevation
 * difference, samples that difference at a point, integrates cut and fill over a polygon, and
 * refuses to build without both surfaces.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IsopachTest {

    @Test
    public void cutAndFillVolumesBetweenTwoSurfaces() throws Exception {
        // the top runs from 9 m (west) to 11 m (east) over a flat 10 m bottom: fill in the west
        // half, cut in the east half, 25 m3 each
        Layer top = Surfaces.plane("top", 0, 0, 10, 9, 0.2);
        Layer bottom = Surfaces.plane("bottom", 0, 0, 10, 10, 0);
        Isopach isopach = new Isopach(false);
        isopach.setSurfaces(top, bottom);

        assertTrue(isopach.build());
        // Top minus bottom is 0.2x - 1, which runs from -1 to 1 as x goes from 0 to 10, giving
        // these limits.
        assertEquals(1.0, isopach.cutLimit, 1e-9);
        assertEquals(-1.0, isopach.fillLimit, 1e-9);
        // At x = 7.5 the difference is 0.2 * 7.5 - 1 = 0.5.
        assertEquals(0.5, isopach.sampleElevation(7.5, 3, true).elevation, 1e-9);

        AreaInfo area = new AreaInfo(true);
        assertTrue(isopach.rasterizePolygon(Surfaces.square(0, 0, 10), area));
        assertEquals(100.0, area.area, 1e-9);
        // The cut is the wedge from x 5 to 10: half of 5 * 1, times the 10 m depth, is 25; the
        // fill mirrors it in the west.
        assertEquals(25.0, area.cutVolume(), 1e-9);
        assertEquals(25.0, area.fillVolume(), 1e-9);
        // The cut area is the east half, 5 by 10.
        assertEquals(50.0, area.cutArea, 1e-9);
    }

    @Test
    public void buildNeedsBothSurfaces() throws Exception {
        Isopach isopach = new Isopach(false);
        isopach.setSurfaces(Surfaces.plane("top", 0, 0, 10, 9, 0.2), null);
        assertFalse(isopach.build());
    }
}
