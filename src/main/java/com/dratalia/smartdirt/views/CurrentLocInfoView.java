/*
 * Info view that inflates a layout holding the current location's coordinate, station, alignment
 * name and station description. When the project reports a type-2 update, or when one of four
 * display-related settings changes, it posts message 0 to its WeakTargetHandler and requests a
 * redraw.
 */
package com.dratalia.smartdirt.views;

import app.design.ChangeListener;
import app.design.DesignProjectController;
import app.filelist.WeakTargetHandler;
import app.project.ProjectState;
import ui.InfoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dratalia.smartdirt.R;

public class CurrentLocInfoView extends InfoView implements ChangeListener
{
	public static final int defaultType = 0;

	public final WeakTargetHandler handler;
	public final TextView          coordinateView;
	public final TextView          stationView;
	public final TextView          highwayView;
	public final TextView          choiceView;

	public CurrentLocInfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.handler = new WeakTargetHandler(this);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.current_location_info, this);

		this.coordinateView = (TextView)findViewById(R.id.location_value);
		this.stationView    = (TextView)findViewById(R.id.station);
		this.highwayView    = (TextView)findViewById(R.id.alignment_name);
		this.choiceView     = (TextView)findViewById(R.id.station_description);
	}

	@Override
	public final void onUpdate(ProjectState state, int type) 
	{
		// Only type-2 updates are handled; the cast requires that they carry a
		// DesignProjectController, which is kept in the inherited state field.
		if (type == 2)
		{
			this.state = (DesignProjectController)state;

			// The handler message defers the work to the handler's thread, and postInvalidate is
			// the redraw request that is valid off the UI thread, so this works wherever onUpdate
			// is called from.
			this.handler.sendEmptyMessage(0);
			this.postInvalidate();
		}
	}

	@Override
	public final void onSettingChanged(String s) 
	{
		// Keys are compared exactly, and any other setting key is ignored.
		if (s.equals("Volatile-coordinate-display-type")
				|| s.equals("Volatile-station-display")
				|| s.equals("Highway Alignments")
				|| s.equals("Highway Choices"))
		{
			this.handler.sendEmptyMessage(0);
			this.postInvalidate();
		}
	}

}
