package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridSamplerTest {

    /** The base rises 1 m every 5 m east; the cap is flat at 10 m within the square (5, 5)-(15, 15). */
    private static GridSampler sampler() throws Exception {
        GridSampler sampler = new GridSampler();
        sampler.baseSurface = Surfaces.plane("base", 0, 0, 20, 10, 0.2, null);
        sampler.contourSurface = Surfaces.plane("cap", 0, 0, 20, 10, 0, Surfaces.square(5, 5, 10));
        return sampler;
    }

    @Test
    public void cutVolumeOverTheClippedRegion() throws Exception {
        AreaInfo area = new AreaInfo(true);

        assertTrue(sampler().fillGrid(Surfaces.square(0, 0, 10), area));
        // region (0, 0)-(10, 10) within the cap: (5, 5)-(10, 10), 25 m2; depth x / 5 averages 1.5 m
        assertEquals(25.0, area.regionArea, 1e-9);
        assertEquals(37.5, area.cutVolume(), 1e-9);
        assertEquals(0.0, area.fillVolume(), 1e-9);
        assertEquals(25, area.points.size());
        assertEquals(40.0, area.length, 1e-9);
    }

    @Test
    public void cancelledSamplingDropsTheResult() throws Exception {
        AreaInfo area = new AreaInfo(true);
        area.cancelled = true;

        assertEquals(false, sampler().fillGrid(Surfaces.square(0, 0, 10), area));
        assertEquals(0.0, area.cutVolume(), 0);
        assertEquals(false, area.complete);
    }
}
