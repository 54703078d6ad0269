/*
 * A panel showing the coordinates and elevation of the point picked in a design project, plus a
 * detail line with the distance or slope to the previous selection. setPoint binds a
 * DesignProjectController and calls updateLabels. updateLabels reads the controller's selections,
 * picked element, station offset and previous selection, and writes every text view in one pass at
 * its end. Project and setting changes arrive through onStateChanged, onSettingChanged and update.
 * These do not touch the views themselves; they queue an empty message on refreshHandler and leave
 * the rebuild to it.
 */
package com.dratalia.smartsuite.view;

import app.filelist.WeakTargetHandler;

import app.geometry.Point3;
import app.geometry.PolylineVertex;
import app.geometry.TitledBody;
import app.geometry.Vertex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import app.alignment.Binder;

import com.dratalia.smartsuite.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.design.DesignProjectController;
import app.design.ChangeListener;
import app.design.ExecutionMode;

import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;

import format.DistanceFormat;

import widget.BaseView;


import app.util.Strings;

import app.core.RendererHolder;

import app.project.ProjectState;

public class PointInfoView extends BaseView implements ChangeListener, project.StateListener {

	public static final int NO_VALUE_INDEX = 0;

	public final TextView primaryValueView;
	public final TextView primaryUnitView;
	public final TextView secondaryValueView;
	public final TextView secondaryUnitView;
	public final PointLineLabelView lineLabelView;
	public final TextView tertiaryValueView;

	public final TextView detailView;
	public final ImageView iconView;

	public final Context context;

	/**
	 * Format strings are built once from resources. The two label formats are later given a
	 * distance and a unit name as format arguments.
	 */
	public final String unitFormat;
	public final String primaryLabelFormat;
	public final String secondaryLabelFormat;
	public final String angleFormat;
	public final String ratioFormat;
	public final String noValueText;

    /**
     * Point of the controller's previous selection. updateLabels refreshes it on every pass and
     * sets it to null when there is no previous selection or no selection list.
     */
    public Point3 referencePoint;
	/**
	 * Gates the slope branch of the detail text. updateLabels overwrites it with the alert flag
	 * whenever it finds a point, so a value set from outside lasts only until the next such
	 * refresh.
	 */
	public boolean showScaleRatio = true;
	/**
	 * While true, the detail shows the distance to the previous selection, and the slope branch is
	 * never reached.
	 */
	public boolean showDistance = true;

    /**
     * Every change callback sends message 0 to this handler instead of updating the views
     * directly.
     */
    public final WeakTargetHandler refreshHandler = new WeakTargetHandler(this);

	public PointInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.point_info, this);

		primaryValueView = (TextView) findViewById(R.id.info_primary_value);
		primaryUnitView = (TextView) findViewById(R.id.info_primary_unit);
		secondaryValueView = (TextView) findViewById(R.id.info_secondary_value);
		secondaryUnitView = (TextView) findViewById(R.id.info_secondary_unit);
		lineLabelView = (PointLineLabelView) findViewById(R.id.point_line_labels);

		tertiaryValueView = (TextView) findViewById(R.id.info_tertiary_value);

		detailView = (TextView)findViewById(R.id.info_detail_value);
		iconView = (ImageView)findViewById(R.id.info_alert_icon);

		unitFormat = getContext().getString(R.string.design_info_unit);
        String stationUnit = getContext().getString(R.string.design_info_unit_station);
        String meterUnit = getContext().getString(R.string.unit_short_meter);

        // The metric form is paired with a kilometer unit name in updateLabels. The secondary form
        // below is paired with a mile unit name.
        primaryLabelFormat = Strings.concat(
                new StringBuilder().append(getContext().getString(R.string.distance_string)).append(" ").append(unitFormat), " ", meterUnit );
        secondaryLabelFormat = Strings.concat(
                new StringBuilder().append(getContext().getString(R.string.distance_string)).append(" ").append(stationUnit), " ", meterUnit );

        // For example, a ratio of 12.5 is rendered as the slope label followed by 12.50:1.
        ratioFormat = getContext().getString(R.string.design_info_slope) + " %.2f:1";
        angleFormat = getContext().getString(R.string.design_info_slope) + " " + getContext().getString(R.string.unit_degree);

		// Shown when the two points are horizontally too close for a slope to be computed.
		noValueText = getContext().getString(R.string.design_info_slope) + " "+getContext().getString(R.string.info_not_available);
	}

	/**
	 * Binds the controller to the base view and to the nested line-label view, stores it as the
	 * current point, and rebuilds the labels at once on the calling thread.
	 */
	public void setPoint(DesignProjectController d) {
		super.bindPoint(d);
        if (lineLabelView != null)
            lineLabelView.bindPoint(d);
		this.point = d;

		updateLabels();
	}

	/**
	 * Works out the primary, secondary, elevation and detail strings, using a single space for
	 * anything unknown, then writes them all at the end. Every path assigns all four strings
	 * before the writes.
	 */
	public void updateLabels() {
        String primary;
        String secondary;
        String elevation;
        String detail;
        String label = getContext().getString(R.string.label_pt_info_elevation);
        String stationLabel = getContext().getString(R.string.label_pt_info_secondary);

        Binder binder = RendererHolder.binder;
        // The global flag defaults to false when unset. Together with a non-zero coordinate
        // display type, it switches to highway labels and station values.
        boolean highwayChoices = binder.getFlag(Binder.keyOf("Highway Choices"), false);

        if (point != null) {
			DesignProjectController controller = (DesignProjectController) point;
            ArrayList<PolylineVertex> pointInfos = controller.selections;
            ArrayList<PolylineVertex> pointInfos2 = controller.selectedPaths;

			// The picked element also feeds the alerts flag below: any type other than 1 enables
			// the slope line.
			Drawable2 layer = (Drawable2) controller.pickedElement;
            if (layer != null) { // Layer Type
				Object mode = layer.key;
				if (mode instanceof ExecutionMode) {
					((ExecutionMode) mode).ordinal();
				}
			}

			boolean localCoords = controller.coordinateDisplayType == 0;
			if (!localCoords && highwayChoices) {
				label = context.getString(R.string.label_info_elevation);
				stationLabel = context.getString(R.string.label_info_secondary);
			}

			boolean pointFound = false;
            if (pointInfos != null) {
				Iterator<PolylineVertex> iterator = pointInfos.iterator();
				// Only the first selection is read; any further entries are ignored.
				if (iterator.hasNext()) {
					Point3 p = (Point3) iterator.next().point;
					boolean drawStation = controller.coordinateDisplayType != 0
							&& highwayChoices;

					// Without station mode, primary shows the point's y and secondary its x, both
					// through the unit format.
					if (!drawStation) {
						primary = String.format(unitFormat, p.y);
						secondary = String.format(unitFormat, p.x);
					}
					else {
						// In station mode, the anchor's x is formatted as a station with the
						// controller's station display, and its y as an offset. A missing anchor
						// leaves both blank.
						Vertex anchor = controller.stationOffset;
						if (anchor != null) {
							primary = DistanceFormat.format(anchor.x, controller.stationDisplay);
							secondary = String.format(unitFormat, anchor.y);
						}
						else {
							primary = " ";
							secondary = " ";
						}
					}
					elevation = String.format(unitFormat, p.z);
					boolean alerts = layer != null && layer.getType() != 1;

					PolylineVertex reference = controller.previousSelection;
					if (reference != null) {
						referencePoint = (Point3) reference.point;
					}
					else {
						referencePoint = null;
					}
					// A missing or identical reference gets a blank detail, which also keeps the
					// slope computation from dividing by a zero distance.
					if (referencePoint != null && !p.sameAs(referencePoint)) {
						double planarDistance = p.distance(referencePoint);
						double verticalDistance = p.z - referencePoint.z;
						double totalDistance = p.distance(referencePoint);
						if (showDistance) {
							if (!controller.metricUnits) {
								detail = String.format(secondaryLabelFormat,
										totalDistance, context.getString(R.string.unit_mile));
							} else {
								detail = String.format(primaryLabelFormat,
										totalDistance, context.getString(R.string.unit_kilometer));
							}

						} else if (alerts && showScaleRatio) {
							// For example, a rise of 0.5 over 10 gives a slope of 5, which is
							// under 10 and so uses the angle format. A rise of 2 over 10 gives 20,
							// so the ratio form shows 10 / 2, that is 5.00:1.
							if (Math.abs(planarDistance) > 0.00001) {
								double slope = verticalDistance / planarDistance * 100;
								if (Math.abs(slope) < 10) {
									detail = String.format(angleFormat, slope);
								} else {
									detail = String.format(ratioFormat, planarDistance / verticalDistance);
								}
							}
							else {
								detail = noValueText;
							}
						}
						else {
							detail = " ";
						}
					}
					else {
						detail = " ";
					}
					// Stored for the next pass, so the slope line appears only if the previous
					// found point also had alerts enabled.
					showScaleRatio = alerts;
					pointFound = true;
				}
				else {
					elevation = " ";
					primary = " ";
					secondary = " ";
					detail = " ";
				}
			}
			else {
				elevation = " ";
				referencePoint = null;
				primary = " ";
				secondary = " ";
				detail = " ";
			}

			// Fallback when there is no selected-path list and no selection: show the pick point's
			// y and x, and append its distance from the previous pick point to the existing
			// detail, which is a single space at this stage.
			if (pointInfos2 == null && !pointFound) {
				TitledBody start = controller.pickPoint;
				if (start != null) {
					primary = String.format(unitFormat, start.y);
					secondary = String.format(unitFormat, start.x);
					TitledBody previous = controller.previousPickPoint;
					if (previous != null) {
						double len = start.distance(previous);
						if (!controller.metricUnits) {
							detail = Strings.builder(detail).append(String.format(secondaryLabelFormat,
									len, context.getString(R.string.unit_mile))).toString();
						} else {
							detail = Strings.builder(detail).append(String.format(primaryLabelFormat,
									len, context.getString(R.string.unit_kilometer))).toString();
						}
					}
				}
			}
		}
		else {
			primary = " ";
			elevation = " ";
			detail = " ";
			secondary = " ";
		}

		primaryValueView.setText(primary);
		primaryUnitView.setText(label);
		secondaryValueView.setText(secondary);
		secondaryUnitView.setText(stationLabel);
		tertiaryValueView.setText(elevation);
		// The icon is hidden only for an empty string. The single-space placeholder counts as text
		// and keeps the icon visible.
		if (detail.length() < 1) {
			iconView.setVisibility(INVISIBLE);
		}
		else {
			iconView.setVisibility(VISIBLE);
		}
		detailView.setText(detail);
	}

	/**
	 * Reacts only to what codes 2 and 4, and casts the state to a DesignProjectController.
	 * postInvalidate allows this to be called off the UI thread.
	 */
	@Override
	public void onStateChanged(ProjectState c, int what) {
		if (what == 2 || what == 4) {
			this.point = (DesignProjectController)c;
			refreshHandler.sendEmptyMessage(0);
			postInvalidate();
		}
	}

	/**
	 * Refreshes only for the four setting keys that affect labels or station formatting. A null
	 * key throws on equals.
	 */
	@Override
	public void onSettingChanged(String s) {
		if (s.equals("Volatile-coordinate-display-type") ||
			 s.equals("Highway Choices") ||
			 s.equals("Volatile-station-display") ||
			 s.equals("Highway Alignments")) {

			refreshHandler.sendEmptyMessage(0);
		}
	}

	/** A change of the project (or, with a null state, of what the panel shows): the labels are rebuilt on the main thread. */
	public void update(ProjectState state, int what) {
		refreshHandler.sendEmptyMessage(0);
	}

	/**
	 * Forwards the listener to each child rather than to the container, so a tap on any child
	 * reaches it. The line-label view passes it on to its own four values.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		primaryValueView.setOnClickListener(l);
		primaryUnitView.setOnClickListener(l);
		secondaryValueView.setOnClickListener(l);
		secondaryUnitView.setOnClickListener(l);
		lineLabelView.setOnClickListener(l);
		tertiaryValueView.setOnClickListener(l);
		detailView.setOnClickListener(l);
		iconView.setOnClickListener(l);
	}
}
