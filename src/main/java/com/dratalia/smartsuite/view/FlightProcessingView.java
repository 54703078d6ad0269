/*
 * Inflates the flight-progress layout into this view and exposes its progress bar as a public
 * field for other code to update. The visibility and size callbacks do nothing here.
 */
package com.dratalia.smartsuite.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratalia.smartsuite.R;

import widget.BaseView;

import mapview.ViewCallbacks;

public class FlightProcessingView extends BaseView implements ViewCallbacks {
    public final ProgressBar progressBar;

	public FlightProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with this view as root attaches the layout's children directly to it, which
		// must happen before the findViewById calls below, or they find nothing.
		inflater.inflate(R.layout.view_flight_progress, this);

   		TextView titleView = (TextView) findViewById(R.id.processing_title_text);
    	progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		new Rect();
		new Rect();
    }

	@Override
	public void onVisibilityChanged(boolean visible) {
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
	}
}
