/*
 * Status panel for an RTK shot, built on LinearLayout and reporting through StateListener. It
 * shows the active surface name; the distance from the current position to the first selected
 * point, or else to the previous selection; and a marker showing whether the active annotation is
 * the reference annotation. With a fixed GPS status in non-selection mode, it also shows the
 * cursor elevation, any elevation offset and the position's height. updateDisplay does all
 * rendering from the SurveyAlignmentController in shot, while refresh and type 2 or 4 updates
 * queue message 0 on the WeakTargetHandler.
 */
package com.dratalia.smartdirt.views;

import app.alignment.SurveyAlignmentController;
import app.filelist.WeakTargetHandler;
import app.geometry.Layer;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;
import app.project.ProjectState;
import state.StateListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.smartdirt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class RTKShotInfoView extends LinearLayout implements StateListener {
    public static final int defaultType = 0;
    public final TextView differenceView;
    public final WeakTargetHandler handler;
    public final TextView heightView;
    public final TextView fixView;
    public final TextView markerView;
    public final TextView nameView;
    public final TextView unitView;
    public final TextView noneMarkerView;
    public SurveyAlignmentController shot;
    public final Context context;

    public RTKShotInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new WeakTargetHandler(this);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater!=null)
        {
            inflater.inflate(com.dratalia.smartdirt.R.layout.shot_info_view, this);
        }

        this.nameView =         (TextView)findViewById(R.id.surface_name);
        this.heightView =       (TextView)findViewById(R.id.height_text);
        this.differenceView =   (TextView)findViewById(R.id.difference_text);
        TextView labelView =    (TextView)findViewById(R.id.shot_label);
        this.fixView =          (TextView)findViewById(R.id.location_text);
        this.unitView =         (TextView)findViewById(R.id.measure);
        this.markerView =       (TextView)findViewById(R.id.marker_text);
        this.noneMarkerView =   (TextView)findViewById(R.id.none_marker_text);

    }

    public final void updateDisplay() {
        // Until a shot is assigned, nothing is rendered and the previous text remains.
        if (this.shot == null) {
            return;
        }
        Context context = this.context;
        // This one distance template formats the distance, the cursor elevation and the position
        // height.
        String format = context.getString(R.string.label_distance_with_units_template);

        ProjectState project = shot;
        if (project != null) {
            if (project.activeLayer != null) {
                // String.format without a locale argument uses the default locale.
                this.nameView.setText(String.format(context.getString(R.string.label_surface_template), project.activeLayer.name));
            }
            else {
                this.nameView.setText(context.getString(R.string.label_no_surface));
            }
        }

        // distance from the current position to the first target, else to the reference point
        Vertex position = shot.getCurrentPosition();
        ArrayList targets = shot.selections;
        Vertex target = null;
        if (targets != null) {
            Iterator iterator = targets.iterator();
            if (iterator.hasNext()) {
                // Only the first selection is used: its point is the target.
                target = (Vertex) ((PolylineVertex) iterator.next()).item;
            }
        }

        String distVal;
        // Prefers the first selection; without one it falls back to the previous selection's item,
        // and with neither point or no position it shows a single space.
        if (position != null && target != null) {
            distVal = String.format(format, position.distance(target));
        }
        else if (position != null) {
            // The cast requires the previous selection's item to be a Vertex.
            Vertex reference = shot.previousSelection == null ? null : (Vertex) shot.previousSelection.item;
            if (reference != null) {
                distVal = String.format(format, position.distance(reference));
            }
            else {
                distVal = " ";
            }
        }
        else {
            distVal = " ";
        }

        Layer currentLayer = shot.activeAnnotation;
        Layer referenceLayer = shot.getReferenceAnnotation();
        View marker = markerView;
        View noneMarker = noneMarkerView;

        // An identity comparison: the marker shows only when both refer to the same Layer object,
        // including when both are null.
        if (currentLayer == referenceLayer) {
            marker.setVisibility(View.VISIBLE);
            noneMarker.setVisibility(View.INVISIBLE);
        }
        else {
            marker.setVisibility(View.INVISIBLE);
            noneMarker.setVisibility(View.VISIBLE);

        }

        // The distance label is prepended, so a missing distance shows the label followed by a
        // space.
        String unitString = context.getString(R.string.distance_label) + distVal;
        this.unitView.setText(unitString);

        // If any condition fails, only fixView shows "-"; the height and difference views keep
        // whatever they showed last.
        if (this.shot == null || this.shot.getCurrentPosition() == null || !this.shot.isNotSelectedMode() || this.shot.gpsStatus != GPSDataStatus.FIXED) {
            this.fixView.setText("-");
        }
        else {
                final TextView localFixView = this.fixView;
                String heightVal = "-";
                String diffVal = "";
                if (shot.getReferenceAnnotation() != null && shot.getReferenceAnnotation().isReady())
                {
                    // Double.MAX_VALUE marks a missing cursor elevation; in that case, or when the
                    // reference annotation is absent or not ready, the height shows "-".
                    if (shot.cursorElevation < Double.MAX_VALUE)
                    {
                        heightVal = String.format(format, shot.cursorElevation);
                    }
                    double elevationsDifference;

                    if (shot.applyElevationOffset)
                    { //elevation offset
                        elevationsDifference = shot.elevationOffset; }
                    else {
                        elevationsDifference = 0.0; }

                    // Offsets within 0.0001 of zero show nothing; otherwise the sign is written
                    // out, so 0.25 shows " + 0.250" and -0.1 shows " - 0.100".
                    if (Math.abs(elevationsDifference) > 0.0001)
                    {
                        if (elevationsDifference > 0.0)
                        {
                            diffVal = String.format(Locale.getDefault(), " + %.3f", elevationsDifference);
                        }
                        else
                        {
                            diffVal = String.format(Locale.getDefault(), " - %.3f", Math.abs(elevationsDifference));
                        }
                    }
                }
                this.heightView.setText(heightVal);
                this.differenceView.setText(diffVal);
                // The position's z value is shown with the same distance template.
                localFixView.setText(String.format(format, this.shot.getCurrentPosition().z));
            }
}

    /** Shows the current values (on the main thread). */
    public final void refresh() {
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onUpdate(ProjectState state, int type)
    {
        // Update types 2 and 4 always queue a refresh, but only updates from this view's own shot
        // also request a redraw.
        if (type == 2 || type == 4) {
            this.handler.sendEmptyMessage(0);
            if (state == this.shot) {
                this.postInvalidate();
            }
        }
    }
}
