package com.dratalia.smartsuite.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.render.DrawContext;

import com.dratalia.smartsuite.graphics.ScaleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleInfoViewTest {

    @Test
    public void scaleBarSpansARoundedLength() {
        ScaleInfoView view = new ScaleInfoView(RuntimeEnvironment.getApplication(), null);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888));
        view.onSizeChanged(400, 40, 0, 0);
        view.mapView = new DrawContext();
        int unitWidth = view.scaleDrawable.getIntrinsicWidth();
        // The bar's nominal width spans 37 m, which rounds to 40 m.
        view.mapView.unitsPerPixel = 37.0 / unitWidth;

        view.onDraw(canvas);
        assertTrue(view.scaleDrawable.getBounds().isEmpty());

        view.scaleModel = new ScaleModel();
        view.onDraw(canvas);
        assertEquals((int) (40.0 / view.mapView.unitsPerPixel), view.scaleDrawable.getBounds().width());
    }
}
