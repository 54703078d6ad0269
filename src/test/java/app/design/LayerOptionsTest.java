package app.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alignment.SurveyAlignmentController;
import app.geometry.AreaInfo;
import app.geometry.Surfaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A measure's calculation (J10): the outline's area always, the volumes from the current grid's built isopach. */
@RunWith(RobolectricTestRunner.class)
public class LayerOptionsTest {

    private static LayerOptions pad(Object owner) {
        LayerOptions pad = new LayerOptions(owner, "Pad", 1L);
        pad.setOutline(Surfaces.square(0, 0, 20));
        return pad;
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
