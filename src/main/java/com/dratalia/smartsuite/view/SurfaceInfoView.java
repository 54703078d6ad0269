/*
 * A LinearLayout panel for the design project's cursor. It shows the names of the current grid's
 * two layers and the distance from the cursor to the selected or picked point. It then shows
 * either the surface elevation or, when cursorOnIsopach is set, the base, the design elevation and
 * a signed thickness with an up or down icon. onStateChanged stores the controller for codes 2 and
 * 4 and queues message 0 on refreshHandler. refreshInfo reads that stored point and rewrites the
 * views, doing nothing while it is null.
 */
package com.dratalia.smartsuite.view;

import app.filelist.WeakTargetHandler;

import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.ProfilePoint;
import app.geometry.Point3;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;

import app.project.ProjectState;
import project.StateListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalia.smartsuite.R;

import java.util.ArrayList;

import app.design.DesignProjectController;

public class SurfaceInfoView extends LinearLayout implements StateListener {
	public static final int NO_VALUE_INDEX = 0;

	public final TextView summaryView;
	public final TextView modeView;
	public final TextView alternateModeView;

	public final TextView distanceFromStartView;
	public final TextView valueView1, valueView2, valueView3, valueView4;

	public final ImageView iconView;
	public final Context context;

	/**
	 * Assigned only by onStateChanged within this class; refreshInfo exits while it is null.
	 */
	public DesignProjectController point;

    public final WeakTargetHandler refreshHandler = new WeakTargetHandler(this);

	public SurfaceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);

		// When no inflater is returned, nothing is inflated and the view fields below are left
		// null.
		if (inflater != null) {
			inflater.inflate(R.layout.surface_info_label, this);
		}

		// The first view is later filled from the grid's first layer label and valueView2 from the
		// second, each through the distance-from format.
		distanceFromStartView = (TextView) findViewById(R.id.info_first_label);
		valueView1 = (TextView) findViewById(R.id.info_first_label_value);
		valueView2 = (TextView) findViewById(R.id.info_second_label_value);
		valueView3 = (TextView) findViewById(R.id.info_third_label_value);
		valueView4 = (TextView) findViewById(R.id.info_fourth_label_value);
		iconView = (ImageView)findViewById(R.id.surface_trend_icon);

		summaryView = (TextView) findViewById(R.id.info_main_view);
		modeView = (TextView)findViewById(R.id.info_value_view_bottom);
		alternateModeView = (TextView)findViewById(R.id.info_value_view_top);
	}

	public void refreshInfo() {
		if (point == null) {
			return;
		}

		final Context context = this.context;

		final String distanceUnits = context.getString(R.string.design_info_unit_distance);
		final String elevationUnits = context.getString(R.string.design_info_unit);

		final DesignProjectController c = point;

		if (c != null) {
			Grid db = c.currentGrid;
			// Without a current grid, the two layer views keep their previous text.
			if (db != null) {
				if (db.firstLayer != null) {
					distanceFromStartView.setText(String.format(context.getString(R.string.format_distance_from),
						db.firstLayer.label));
				} else {
					distanceFromStartView.setText(context.getString(R.string.info_no_value));
				}
				if (db.secondLayer != null) {
					valueView2.setText(String.format(context.getString(R.string.format_distance_from),
						db.secondLayer.label));
				} else {
					valueView2.setText(context.getString(R.string.info_no_value));
				}
			}

			Vertex d = point.getCurrentVertex();

			// Distance value
			ArrayList<PolylineVertex> pointInfos = point.selections;
			// True whenever the list exists. An empty list leaves p null, so the distance falls
			// back to the pick point.
			boolean pointFound = pointInfos != null;

			Point3 p = null;
			if (pointFound) {
				// Takes only the first selection and stops.
				for (PolylineVertex info : pointInfos) {
					p = (Point3)info.point;
					break;
				}
			}

			String distanceText;
			// Distance preference is the selected point first, then the pick point, otherwise a
			// blank.
			if (d != null && p != null) {
				distanceText = String.format(distanceUnits, d.distance(p));
			}
			else if (d != null && point.pickPoint != null) {
				distanceText = String.format(distanceUnits, d.distance(point.pickPoint));
			}
			else {
				distanceText = " ";
			}

			Layer top = point.getReferenceAnnotation();

			// This compares references: modeView shows only when the active annotation is the
			// reference annotation object itself, and alternateModeView shows otherwise.
			if (point.activeAnnotation == top) {
				modeView.setVisibility(VISIBLE);
				alternateModeView.setVisibility(INVISIBLE);
			}
			else {
				modeView.setVisibility(INVISIBLE);
				alternateModeView.setVisibility(VISIBLE);
			}

			summaryView.setText(context.getString(R.string.distance_string) + distanceText);

			boolean profileActive = point.cursorOnIsopach;
			double value;

			// An elevation is shown only when a reference annotation exists and is ready, and the
			// cursor is not on a profile. Otherwise Double.MAX_VALUE marks the value as missing
			// below.
			if (point.getReferenceAnnotation() != null && !profileActive
					&& point.getReferenceAnnotation().isReady()) {
				value = point.cursorElevation;
			} else {
				value = Double.MAX_VALUE;
			}

			String l;
			if (profileActive) {
				// cursorProfile must be set whenever cursorOnIsopach is true, since its fields are
				// read directly.
				ProfilePoint info = point.cursorProfile;
				context.getString(R.string.info_no_value);
				valueView1.setText(String.format(elevationUnits, info.base));
				context.getString(R.string.info_no_value);
				valueView3.setText(String.format(elevationUnits, info.designElevation));
				// The sign chooses the raise or fall wording and the icon, with zero counted as a
				// fall. The magnitude is shown without its sign, so -0.25 appears as the fall text
				// followed by 0.25.
				boolean isPositive = info.thickness > 0;
				String string;
				if (isPositive) {
					string = context.getString(R.string.info_he_profile_raise);
				} else {
					string = context.getString(R.string.info_he_profile_fall);
				}
				string += " ";
				string += String.format(elevationUnits, Math.abs(info.thickness));
				valueView4.setText(string);

				if (isPositive) {
					iconView.setImageResource(R.drawable.ic_up);
				} else {
					iconView.setImageResource(R.drawable.ic_down);
				}
			} else {
				// Outside a profile, the third and fourth values get fixed placeholder text, and
				// the trend icon keeps whatever image it last had.
				if (value != Double.MAX_VALUE) {
					l = String.format(elevationUnits, value);
				} else {
					l = context.getString(R.string.info_no_value);
				}
				valueView1.setText(l);
				valueView3.setText(context.getString(R.string.info_no_value));
				valueView4.setText(context.getString(R.string.no_dem_elevation));
			}
		}
	}

	@Override
	public void onStateChanged(ProjectState c, int what)
	{
		// Same filter as the point-info panel: only codes 2 and 4 replace the stored controller
		// and trigger a refresh.
		if (what == 2 || what == 4) {
			this.point = (DesignProjectController)c;
			refreshHandler.sendEmptyMessage(0);
			postInvalidate();
		}
	}
}
