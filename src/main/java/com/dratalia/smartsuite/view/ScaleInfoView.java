/*
 * Draws a map scale bar: a line drawable stretched to a round ground distance, that is 1 to 5
 * times a power of ten, with the distance as text to its right followed by unitSuffix. Other code
 * must assign mapView and scaleModel. onDraw returns early without a model, and it reads units per
 * pixel from mapView on every pass. Zoom and refresh callbacks only invalidate, so each redraw
 * recomputes the bar at the current scale.
 */
package com.dratalia.smartsuite.view;

import app.render.DrawContext;
import app.render.RenderUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

import com.dratalia.smartsuite.R;
import com.dratalia.smartsuite.graphics.ScaleModel;

import mapview.ViewCallbacks;

public class ScaleInfoView extends View implements ViewCallbacks {

	public final Paint textPaint;
	public final Drawable scaleDrawable;

	public final Rect textBounds;
	public final Rect unitBounds;

	public DrawContext mapView;
	public ScaleModel scaleModel;

	/**
	 * Drawn right after the number; empty until other code sets it.
	 */
	public String unitSuffix;

	/**
	 * Height from the last onSizeChanged. Until that call it is zero, so vertical centring works
	 * from 0.
	 */
	public int viewHeight;

	public ScaleInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources r = context.getResources();
		scaleDrawable = r.getDrawable(R.drawable.scale_line);

		unitSuffix = "";

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(RenderUtils.dpToPx(context, 15));

		textBounds = new Rect();
		unitBounds = new Rect();
	}

	@Override
	public void onZoom(boolean in) {
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {

		final Drawable drawable = this.scaleDrawable;

		final int scaleHeight = drawable.getIntrinsicHeight();
		final int unitWidth = drawable.getIntrinsicWidth();
		final int top = (viewHeight - scaleHeight) / 2;

		final ScaleModel model = this.scaleModel;

		if (model == null)
			return;

		final double perPixelMeters = mapView.unitsPerPixel;

		// Nominal width is the drawable's intrinsic width in pixels, converted to map units.
		double measure = (unitWidth * perPixelMeters);
		// Flooring the log gives the decade; e.g. a 37 m nominal width gives order 1, powered
		// 10, mantissa 3.7, rounded to 4, so 40 m.
		final int order = (int) Math.floor(Math.log10(measure));

		final double powered = Math.pow(10, order);

		measure /= powered;

		double scaleValue;

		// The mantissa lies in the range 1 to under 10 and is rounded to the nearest of 1 to 5.
		// Anything from 4.5 up, even 9.9, is capped at 5, so the bar can be about half the nominal
		// width.
		if (measure  < 1.5)
			scaleValue = 1;
		else if (measure  < 2.5)
			scaleValue = 2;
		else if (measure  < 3.5)
			scaleValue = 3;
		else if (measure  < 4.5)
			scaleValue =  4;
		else scaleValue= 5;

		measure = scaleValue * powered;

		// Converts back to pixels; for example, 40 m at 0.5 m per pixel gives 80 px.
		final double scaledWidth = measure / perPixelMeters;

		drawable.setBounds(0, top, (int) scaledWidth, top + scaleHeight);
		drawable.draw(canvas);

		// Draw text
		final String scaleText = BigDecimal.valueOf(scaleValue).scaleByPowerOfTen(order)
				.stripTrailingZeros().toPlainString();
		// scaleText above is built with BigDecimal so that, for example, 4 at order -2 prints as
		// 0.04 and 4 at order 1 prints as 40, without floating-point digits or trailing zeros.
		final Paint paint = textPaint;

		paint.getTextBounds(scaleText, 0, scaleText.length(), textBounds);

		// The number starts 15 px past the end of the bar.
		final int scaleTextX = (int) (scaledWidth + 15.0);

		// The baseline is set so the measured text bounds sit vertically centred in the view.
		canvas.drawText(scaleText, scaleTextX, (viewHeight - textBounds.height()) / 2
				+ textBounds.height(), paint);

		//Draw unit
		paint.getTextBounds(scaleText, 0, scaleText.length(), unitBounds);

		// The bounds come from the number string, so the unit starts exactly one number-width to
		// the right of where the number starts.
		int unitTextX = unitBounds.right - unitBounds.left + scaleTextX;
		canvas.drawText(unitSuffix, unitTextX, (viewHeight - this.textBounds.height()) / 2
				+ this.textBounds.height(), paint);
	}

	@Override
	public void refreshInfo()
	{
		invalidate();
	}

	@Override
	public void refreshLabels()
	{
		invalidate();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewHeight = h;
	}
}
