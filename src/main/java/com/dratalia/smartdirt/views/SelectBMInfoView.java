/*
 * Benchmark selection info view showing a name, an elevation and a status text. Outside the layout
 * editor, it registers with the shared LocationManager at construction. It queues refresh message
 * 0 on every project update of any type, and on each location fix that carries an extras bundle.
 */
package com.dratalia.smartdirt.views;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.filelist.WeakTargetHandler;
import app.project.ProjectState;
import ui.InfoView;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;

public class SelectBMInfoView extends InfoView implements LocationListener 
{
	public static final int defaultType = 0;

	public final WeakTargetHandler   handler;
	public final TextView            nameView;
	public final TextView            elevationView;
	public final TextView            statusView;

	public SelectBMInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.handler = new WeakTargetHandler(this);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.select_bm_info, this);
		
		this.nameView       = (TextView)findViewById(R.id.bm_name_text);
		this.elevationView  = (TextView)findViewById(R.id.bm_elevation_text);
		this.statusView     = (TextView)findViewById(R.id.bm_status_text);
		
		// isInEditMode is true in the layout editor preview, where no location listener is
		// registered.
		if (!this.isInEditMode())
		{
			LocationManager manager = LocationManager.GetInstance(context);
			manager.addLocationListener(this);
		}
	}

	@Override
	public final void onUpdate(ProjectState state, int type) 
	{
		this.handler.sendEmptyMessage(0);
	}


	public final void onLocationChanged(Location location) 
	{
		// Fixes without an extras bundle are ignored.
		if (location.getExtras() != null)
		{
			this.handler.sendEmptyMessage(0);
		}
	}


	/**
	 * The provider and status callbacks do nothing; only location fixes trigger a refresh.
	 */
	public final void onProviderDisabled(String provider) {}
	public final void onProviderEnabled(String provider) {}
	public final void onStatusChanged(String provider, int status, Bundle extras) {}

}
