/*
 * Compact profile readout. When collapsed it shows only a chainage distance; when expanded it
 * shows either a cut or fill depth with an icon, or a plain height, depending on the surface kind
 * sampled at a vertex. updateDistance samples the current grid's isopach, keeps the distance,
 * height and kind in fields, and calls refreshDisplay to render them. toggleExpanded, bound to the
 * expand button with code 3, flips the mode and re-renders. Separately, attachPoint registers this
 * view as a project listener, and updateLabels builds primaryText and secondaryText from the
 * controller and posts a ViewRefresher; onUpdate reruns updateLabels for type 5 and 7 updates.
 */
package com.dratalia.smartdirt.views;

import app.alignment.SurveyAlignmentController;
import app.design.DesignProjectController;
import filelist.RowClickListener;
import app.geometry.Hit;
import app.geometry.ProfilePoint;
import geometry.SurfaceHit;
import app.geometry.Vertex;
import receive.ViewRefresher;
import app.project.ProjectState;
import ui.InfoView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalia.geometry.GeometryException;
import com.dratalia.smartdirt.R;

import java.util.Locale;

public class MeasureSurfaceView extends InfoView
{
    public static final int defaultType = 0;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view, normally the
     * main thread during layout inflation.
     */
    public final Handler    handler = new Handler();
    public double           distance;
    public double           height;
    public String           primaryText;
    public String           secondaryText;
    public int              surfaceType;
    /**
     * Starts true, but the constructor calls toggleExpanded once, so a new view begins collapsed.
     */
    public boolean          expanded = true;

    public final TextView  titleView;
    public final TextView  valueView;
    public final ImageView iconView;

    public MeasureSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater!=null)
        {
            inflater.inflate(com.dratalia.smartdirt.R.layout.profile_info_view, this);
        }

        this.titleView =        (TextView)findViewById(R.id.profile_title);
        this.valueView =        (TextView)findViewById(R.id.profile_data);
        this.iconView =         (ImageView)findViewById(R.id.profile_icon);

        ImageView expandButton =   (ImageView)findViewById(R.id.expand_button);
        expandButton.setOnClickListener(new RowClickListener(this, 3));
        // Flips expanded to false, hiding the icon (GONE) and showing the distance, which is still
        // 0 at this point.
        toggleExpanded();
    }

    public final void refreshDisplay()
    {
        if (!this.expanded)
        {
            // Collapsed mode ignores surfaceType and shows only the distance, formatted in the
            // default locale.
            this.valueView.setText(String.format(Locale.getDefault(),this.getContext().getString(R.string.label_chainage_with_units_template), this.distance));
            return;
        }

        int holder = this.surfaceType;
        double surfaceHeightValue = this.height;

        ImageView symbol = this.iconView;
        // For kind 3, a negative height is cut and shown as a positive depth; for example, -0.35
        // displays 0.35 with the cut icon. Zero or any positive value is shown as fill.
        if (holder == 3)
        {
            final String leftSymbol;
            final int leftIcon;
            if (surfaceHeightValue < 0.0)
            {
                leftSymbol = String.format(Locale.getDefault(), this.getContext().getString(com.dratalia.smartdirt.R.string.label_depth_with_units_template), -surfaceHeightValue);
                leftIcon = R.drawable.btn_cut;
            }
            else
            {
                leftSymbol = String.format(Locale.getDefault(), this.getContext().getString(com.dratalia.smartdirt.R.string.label_fill_with_units_template), surfaceHeightValue);
                leftIcon = R.drawable.btn_fill;
            }

            this.valueView.setText(leftSymbol);
            symbol.setImageResource(leftIcon);
            symbol.setVisibility(View.VISIBLE);
        } else if (holder == 1)
        {
            // Kind 1 shows the raw height to two decimals and hides the icon with INVISIBLE, so it
            // keeps its space; any other kind leaves the previous text and icon in place.
            this.valueView.setText(String.format(Locale.getDefault(),"%.2f", surfaceHeightValue));
            symbol.setVisibility(View.INVISIBLE);
        }
    }

    public final void toggleExpanded()
    {
        this.expanded = !this.expanded;
        // GONE removes the icon from the layout entirely while collapsed.
        int visibility = this.expanded ? View.VISIBLE : View.GONE;
        this.iconView.setVisibility(visibility);
        this.refreshDisplay();
    }

    public final void updateDistance(DesignProjectController point, Vertex vertex)
    {
        // With no point or no isopach, nothing is sampled and the previous values stay on screen.
        if ((point == null) || (point.currentGrid.isopach == null))
        {
            return;
        }
        Vertex thePoint = vertex;

        try {
            Hit h = point.currentGrid.isopach.sampleElevation(thePoint.x, thePoint.y, true);
            int lsurfaceType = h.kind();
            this.surfaceType = lsurfaceType;
            // Only kinds 1 and 3 update the values and redraw; any other kind changes surfaceType
            // alone, which a later refreshDisplay in expanded mode then skips.
            if ((lsurfaceType == 1) || (lsurfaceType == 3))
            {

                // ProfilePoint is checked first; a hit that is neither class keeps the old
                // distance and height but still triggers a refresh.
                if (h instanceof ProfilePoint) {
                    ProfilePoint pp = (ProfilePoint) h;
                    this.distance = pp.distance;
                    this.height = pp.elevation;
                } else if (h instanceof SurfaceHit) {
                    this.distance = ((SurfaceHit) h).distance;
                    this.height = h.elevation;
                }
            this.refreshDisplay();
        }
        } catch (GeometryException e) {
            // A sampling failure is only printed; the fields keep their last values.
            e.printStackTrace();
        }
    }

    public final void updateLabels(DesignProjectController point)
    {
        // A single space is the placeholder used wherever a value is missing.
        String primary = " ";
        String secondary = " ";

        // The cast in this condition requires any non-null point to be a
        // SurveyAlignmentController.
        if (   point != null
                && ((SurveyAlignmentController) point).useStockpiles) {
            if (((SurveyAlignmentController) point).currentItem != null)
            {
                primary = ((SurveyAlignmentController) point).currentItem.name;
            } else {
                primary = " ";
            }

            // A design view that has a value overrides the item name with that value at two
            // decimals; Locale.US always gives a period as the decimal separator.
            if (((SurveyAlignmentController) point).createDesignView() != null && ((SurveyAlignmentController) point).createDesignView().hasValue) {
                primary = String.format(Locale.US, "%.2f", ((SurveyAlignmentController) point).createDesignView().value);
            }
            if (((SurveyAlignmentController) point).createDesignView() != null) {
                secondary = ((SurveyAlignmentController) point).createDesignView().label;
            } else {
                secondary = " ";
            }
        } else {
            // Outside stockpile mode, the reference and difference annotations supply the texts,
            // and a project view with a value overrides the primary text in the same way.
            if (point != null && point.getReferenceAnnotation() != null) {
                primary = point.getReferenceAnnotation().name;
            } else {
                primary = " ";
            }
            if (point != null && point.createProjectView() != null && point.createProjectView().hasValue) {
                primary = String.format(Locale.US, "%.2f", point.createProjectView().value);
            }
            if (point != null && point.getDifferenceAnnotation() != null) {
                secondary = point.getDifferenceAnnotation().name;
            } else {
                secondary = " ";
            }
        }

        this.primaryText = primary;
        this.secondaryText = secondary;

        // The texts are applied later, on the handler's thread, through a ViewRefresher built with
        // this view.
        this.handler.post(new ViewRefresher(20, this));
    }

    /**
     * A null point is ignored; listener registration and the first label computation run under
     * this view's lock.
     */
    public synchronized final void attachPoint(DesignProjectController point)
    {
        if (point != null)
        {
            point.addProjectListener(this);
            this.updateLabels(point);
        }
    }

    @Override
    public final void onUpdate(ProjectState state, int type) {
    // Only update types 7 and 5 rebuild the labels, and the cast requires a
    // DesignProjectController.
    if (type == 7 || type == 5)
        this.updateLabels((DesignProjectController)state);
    }
}
