package app.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alignment.SurveyAlignmentController;
import app.geometry.AreaInfo;
import app.geometry.GridSampler;
import app.geometry.Surfaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A measure's calculation (J10): the outline's area always, the volumes from the surfaces it has. */
@RunWith(RobolectricTestRunner.class)
public class LayerOptionsTest {

    private static LayerOptions pad(Object owner) {
        LayerOptions pad = new LayerOptions(owner, "Pad", 1L);
        pad.setOutline(Surfaces.square(0, 0, 20));
        return pad;
    }

    @Test
    public void stockpileMeasureKeepsItsAreaBesideTheVolumes() throws Exception {
        LayerOptions stockpile = pad(new SurveyAlignmentController());
        stockpile.surface = new GridSampler();
        stockpile.surface.baseSurface = Surfaces.plane("ground", -5, -5, 30, 0, 0.2, null);
        stockpile.surface.contourSurface = Surfaces.plane("top", -5, -5, 30, 1.6, 0, Surfaces.square(-5, -5, 30));

        stockpile.calculate(new AreaInfo(true));

        assertEquals(400.0, stockpile.areaInfo.area, 1e-9);
        // the area stored with the measure is the outline's, not 0
        assertEquals(400.0, stockpile.areaInfo.value, 1e-9);
        assertEquals(288.0, stockpile.areaInfo.cut, 1e-6);
        assertEquals(128.0, stockpile.areaInfo.fill, 1e-6);
    }

    @Test
    public void withoutABuiltIsopachOnlyTheOutlineIsMeasured() throws Exception {
        LayerOptions area = pad(new SurveyAlignmentController());

        area.calculate(new AreaInfo(true));

        assertTrue(area.areaInfo.calculated);
        assertEquals(400.0, area.areaInfo.area, 1e-9);
        assertEquals(80.0, area.areaInfo.length, 1e-9);
        assertEquals(0.0, area.areaInfo.cut + area.areaInfo.fill, 0);
    }
}
