package com.dratalia.smartdirt.views;

import app.design.DesignProjectController;
import app.filelist.WeakTargetHandler;
import app.geometry.ProfilePoint;
import app.project.ProjectState;
import ui.InfoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratalia.smartdirt.R;

import java.util.Locale;

/**
 * Shows the cut or fill at the cursor of the design-point panel: the project's cut/fill profile
 * there, as a cut depth or a fill height, refreshed through the handler.
 */
public class rtkCutFillView extends InfoView {
    public static final int defaultMode = 0;

    public final WeakTargetHandler handler;
    public final TextView valueView;
    public final ImageView iconView;
    /** The project whose cursor the view follows (set by the design-point panel). */
    public ProjectState source;

    public rtkCutFillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new WeakTargetHandler(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rtk_cut_fill, this);
        this.valueView = (TextView) findViewById(R.id.cut_fill_value);
        this.iconView = (ImageView) findViewById(R.id.cut_fill_icon);
    }

    /** Shows the cut/fill profile at the project's cursor, or a dash when there is none. */
    public final void updateDisplay() {
        ProfilePoint profile = source instanceof DesignProjectController
                ? ((DesignProjectController) source).cursorProfile : null;
        if (profile == null) {
            valueView.setText(getContext().getString(R.string.info_no_value));
            iconView.setVisibility(View.INVISIBLE);
            return;
        }
        // As in the measure profile view: a negative height is shown as a cut of its depth.
        double height = profile.elevation;
        if (height < 0.0) {
            valueView.setText(String.format(Locale.getDefault(), getContext().getString(R.string.label_depth_with_units_template), -height));
            iconView.setImageResource(R.drawable.btn_cut);
        } else {
            valueView.setText(String.format(Locale.getDefault(), getContext().getString(R.string.label_fill_with_units_template), height));
            iconView.setImageResource(R.drawable.btn_fill);
        }
        iconView.setVisibility(View.VISIBLE);
    }

    /** Shows the current values (on the main thread). */
    public final void refresh() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public final void onUpdate(ProjectState state, int type) {
        refresh();
    }
}
