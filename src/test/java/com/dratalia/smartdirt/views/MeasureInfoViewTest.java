package com.dratalia.smartdirt.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.design.LayerOptions;
import app.geometry.AreaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The measure panel shows a measure's volumes through its handler (J10); without a measure it hides them. */
@RunWith(RobolectricTestRunner.class)
public class MeasureInfoViewTest {

    @Test
    public void showsTheMeasureVolumesWithTheShrinkFactorOnTheFill() {
        MeasureInfoView view = new MeasureInfoView(RuntimeEnvironment.getApplication(), null);
        LayerOptions measure = new LayerOptions(null, "Pad", 0L);
        measure.areaInfo = new AreaInfo(true);
        measure.areaInfo.cut = 12.0;
        measure.areaInfo.fill = 4.0;
        measure.areaInfo.topDepth = 0.5;
        measure.shrinkFactor = 1.5;

        view.setMeasure(measure);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, view.detailsView.getVisibility());
        assertEquals("Topsoil: 0.5 m", view.topText.getText().toString());
        assertEquals("12.0 m³", view.cutText.getText().toString());
        assertEquals("6.0 m³", view.fillText.getText().toString());

        view.setMeasure(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, view.detailsView.getVisibility());
        assertEquals("", view.cutText.getText().toString());
    }
}
