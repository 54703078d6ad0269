/*
 * Read-only panel for one measure, showing its title, height, name, units and status icon plus a
 * details block with top, bottom, cut and fill rows. setMeasure and type-5 project updates queue
 * message 0 on the WeakTargetHandler to refresh the display. setPoint binds a
 * DesignProjectController and picks the three value labels, switching to alternate labels in
 * rubber-band mode. onUpdate replaces the stored point with every incoming state before filtering
 * by type.
 */
package com.dratalia.smartdirt.views;

import app.design.DesignProjectController;
import app.design.LayerOptions;
import app.elevation.SettingsScreen;
import filelist.RowClickListener;
import app.filelist.WeakTargetHandler;
import app.project.ProjectState;
import ui.InfoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.dratalia.smartdirt.R;

public class MeasureInfoView extends InfoView
{
    public final WeakTargetHandler handler = new WeakTargetHandler(this);
    public final Context context;
    public       String primaryLabel;
    public       String secondaryLabel;
    public       String tertiaryLabel;

    public DesignProjectController   point;
    public LayerOptions measure;
    public SettingsScreen            pointHolder;

    public final String unitNameOne;
    public final String unitNameTwo;

    public final TextView        titleView;
    public final TextView        heightView;
    public final TextView        nameView;
    public final TextView        unitView;
    public final TextView        statusView;
    public final ImageView       iconView;

    /** The measure's volumes: topsoil and subgrade depth, cut and fill, shown with a measure. */
    public final View            detailsView;
    public final TextView        topText;
    public final TextView        bottomText;
    public final TextView        cutText;
    public final TextView        fillText;
    public final String          topFormat;
    public final String          valueFormat;
    public final String          depthUnits;
    public final String          bottomUnits;
    public final String          volumeUnits;

    public MeasureInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.pointHolder = null;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation is skipped when getSystemService returns null; otherwise the layout's children
        // become children of this view for the lookups below.
        if (inflater!=null)
        {
            inflater.inflate(com.dratalia.smartdirt.R.layout.measure_info_view, this);
        }

        this.titleView =           (TextView)findViewById(R.id.subtitle);
        this.heightView =          (TextView)findViewById(R.id.height_label);
        this.nameView =            (TextView)findViewById(R.id.name_holder);
        this.unitView =            (TextView)findViewById(R.id.height_measure);
        // Unlike the edit panel, these hold the bare unit strings with no label text appended.
        this.unitNameOne  =        context.getString(R.string.name_units);
        this.unitNameTwo =         context.getString(R.string.name_distance_unitlabel);

        this.iconView =            (ImageView)findViewById(R.id.check_icon);
        this.statusView =          (TextView)findViewById(R.id.measure_status);

        this.detailsView =         findViewById(R.id.measure_details);
        this.topText =             (TextView)findViewById(R.id.measure_top);
        this.bottomText =          (TextView)findViewById(R.id.measure_bottom);
        this.cutText =             (TextView)findViewById(R.id.measure_cut);
        this.fillText =            (TextView)findViewById(R.id.measure_fill);
        this.topFormat =           context.getString(R.string.measure_top_format);
        this.valueFormat =         context.getString(R.string.measure_value_format);
        this.depthUnits =          context.getString(R.string.unit_depth);
        // Bottom rows reuse the depth unit string.
        this.bottomUnits =         depthUnits;
        this.volumeUnits =         context.getString(R.string.unit_volume);

        this.iconView.setEnabled(true);
        // Code 2 identifies this icon to the RowClickListener's target.
        this.iconView.setOnClickListener(new RowClickListener(this, 2));

        this.context = context;
    }

    public final void setMeasure(LayerOptions measure)
    {
        this.measure = measure;
        // A null measure is accepted and still queues a refresh.
        this.handler.sendEmptyMessage(0);
    }

    public final void setPoint(DesignProjectController point)
    {
        // bindPoint runs before the field is assigned at the end, so during bindPoint this.point
        // still holds the previous controller; a null point is passed on and the labels are left
        // unchanged.
        bindPoint(point);
        if (point != null)
        {
            Context context = this.context;
            this.primaryLabel = context.getString(R.string.elevation_value);
            this.secondaryLabel = context.getString(R.string.offset_value);
            this.tertiaryLabel = context.getString(R.string.difference_value);

            // Rubber-band mode overwrites the three default labels just chosen.
            if (point.rubberBand)
            {
                this.primaryLabel = context.getString(R.string.alternate_elevation_value);
                this.secondaryLabel = context.getString(R.string.bend_value);
                this.tertiaryLabel = context.getString(R.string.horizontal_label);
            }
        }

        this.point = point;
    }

    @Override
    public final void onUpdate(ProjectState state, int type)
    {
        // The point is replaced on every update type, and the cast requires a
        // DesignProjectController; only type 5 queues a refresh.
        this.point = (DesignProjectController)state;
        if (type == 5)
        {
            this.handler.sendEmptyMessage(0);
        }
    }
}
