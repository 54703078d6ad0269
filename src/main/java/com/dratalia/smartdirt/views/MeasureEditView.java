/*
 * Editable panel for one measure (a LayerOptions). It inflates a layout of title, height, name,
 * value and description fields plus volume rows, and reads its format strings and unit labels once
 * in the constructor. Edits to the height field write the height and name text back into the
 * measure and, when a project state is attached, ask the hosting SmartDirtActivity to save the
 * measures. Clicks on the delete button, clear button and value field, and text changes in the
 * value field, go to ClickListener or TextWatcherAdapter with codes 0 to 3. Display refreshes and
 * visibility changes are queued on the WeakTargetHandler as messages 0, 1 and 2.
 */
package com.dratalia.smartdirt.views;

import app.alignment.SurveyAlignmentController;
import app.design.LayerOptions;
import app.elevation.SettingsScreen;
import app.filelist.WeakTargetHandler;
import listeners.ClickListener;
import text.TextWatcherAdapter;
import ui.InfoView;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

public class MeasureEditView extends InfoView implements TextWatcher
{
    /**
     * Field initialisers run before the constructor body, so the handler already exists when the
     * constructor sends its first message.
     */
    public final WeakTargetHandler handler = new WeakTargetHandler(this);
    public SettingsScreen currentPoint = null;
    public LayerOptions measure;
    public final Context context;
    public       String primaryLabel;
    public       String secondaryLabel;
    public       String tertiaryLabel;

    public final TextView  titleView;
    public final TextView  subtitleView;
    public final EditText  valueEdit;

    public final EditText  heightEdit;
    public final EditText  nameEdit;
    public final TextView  clearButtonView;
    public final TextView  heightLabelView;
    public final TextView  nameLabelView;
    public final TextView  statusView;
    public final TextView  unitLabelView;

    public final String heightUnit;
    public final String distanceUnit;
    public final String unitNameOne;
    public final String unitNameTwo;
    public final String unitNameOneLabel;
    public final String unitNameTwoLabel;

    /** The measure's volumes and its shrink factor, filled by the handler. */
    public final TextView  measureNameText;
    public final EditText  descriptionEdit;
    public final EditText  shrinkEdit;
    public final TextView  topText;
    public final TextView  bottomText;
    public final TextView  cutText;
    public final TextView  fillText;
    public final TextView  shrinkText;
    public final TextView  balanceText;
    public final String    emptyTopText;
    public final String    emptyBottomText;
    public final String    topFormat;
    public final String    bottomFormat;
    public final String    cutFormat;
    public final String    fillFormat;
    public final String    depthUnits;
    public final String    bottomUnits;
    public final String    volumeUnits;
    /** Set while the user types a shrink factor, so a refresh does not overwrite it. */
    public boolean shrinkEditing = false;

    public boolean hasFocusState = false;
    public boolean hasPendingState = false;

    public MeasureEditView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view attaches the layout's children to it, so the findViewById
        // lookups that follow depend on this call coming first.
        inflater.inflate(com.dratalia.smartdirt.R.layout.measure_edit_view, this);

        this.currentPoint = null;
        this.titleView       =   (TextView)findViewById(R.id.title);
        this.subtitleView    =   (TextView)findViewById(R.id.subtitle);
        this.heightLabelView =   (TextView)findViewById(R.id.height_label);
        this.nameLabelView   =   (TextView)findViewById(R.id.name_holder);
        this.unitLabelView   =   (TextView)findViewById(R.id.height_measure);
        this.heightEdit      =   (EditText)findViewById(R.id.height_holder);
        this.nameEdit        =   (EditText)findViewById(R.id.name);
        // The delete button is kept only in a local, used here to enable it and attach its
        // listener.
        final View holder    = (ImageButton)findViewById(R.id.delete_button);

        this.clearButtonView = (TextView)findViewById(R.id.clear_button);
        this.valueEdit       = (EditText)findViewById(R.id.value_edit);
        this.statusView      = (TextView)findViewById(R.id.selected_point);

        // measureNameText and shrinkEdit alias titleView and valueEdit, so writes through either
        // name change the same widget.
        this.measureNameText = titleView;
        this.shrinkEdit      = valueEdit;
        this.descriptionEdit = (EditText)findViewById(R.id.description);
        this.topText         = (TextView)findViewById(R.id.measure_top);
        this.bottomText      = (TextView)findViewById(R.id.measure_bottom);
        this.cutText         = (TextView)findViewById(R.id.measure_cut);
        this.fillText        = (TextView)findViewById(R.id.measure_fill);
        this.shrinkText      = (TextView)findViewById(R.id.measure_shrink);
        this.balanceText     = (TextView)findViewById(R.id.measure_balance);
        this.emptyTopText    = context.getString(R.string.measure_no_top);
        this.emptyBottomText = context.getString(R.string.measure_no_bottom);
        this.topFormat       = context.getString(R.string.measure_top_format);
        this.bottomFormat    = context.getString(R.string.measure_bottom_format);
        this.cutFormat       = context.getString(R.string.measure_cut_format);
        this.fillFormat      = context.getString(R.string.measure_fill_format);
        this.depthUnits      = context.getString(R.string.unit_depth);
        // Bottom rows reuse the depth unit string.
        this.bottomUnits     = depthUnits;
        this.volumeUnits     = context.getString(R.string.unit_volume);

        holder.setEnabled(true);
        // The integer code tells the shared listener target which control fired: 0 delete, 1
        // clear, 2 value-field click, and 3 (below) value-field text changes.
        holder.setOnClickListener(new ClickListener(this, 0));

        clearButtonView.setOnClickListener(new ClickListener(this, 1));
        valueEdit.setOnClickListener(new ClickListener(this, 2));
        valueEdit.addTextChangedListener(new TextWatcherAdapter(3, this));
        // afterTextChanged reads both the height and name fields, but only edits to the height
        // field trigger it.
        heightEdit.addTextChangedListener(this);

        this.unitNameOne = context.getString(R.string.name_unit_measure);
        // Each label is the unit name and its suffix joined by one space.
        this.unitNameOneLabel = unitNameOne + " "
                + context.getString(com.dratalia.smartdirt.R.string.name_units);
        this.unitNameTwo = context.getString(R.string.name_unit_field);
        this.unitNameTwoLabel = unitNameTwo + " "
                + context.getString(R.string.name_distance_unitlabel);

        this.heightUnit = context.getString(R.string.name_height_value) + " " + context.getString(R.string.name_distance_unitlabel);
        this.distanceUnit = context.getString(R.string.name_distance_value) + " " + context.getString(R.string.name_distance_unitlabel);
        this.context = context;
        // Queues the first display refresh once every field is set.
        this.handler.sendEmptyMessage(0);
    }

    public final void afterTextChanged(Editable s)
    {
        // Edits made before setMeasure has supplied a measure are not written anywhere.
        if (this.measure == null)
        {
            return;
        }
        // Both values are stored as raw text without parsing, so an empty field stores an empty
        // string.
        this.measure.height = this.heightEdit.getText().toString();
        this.measure.name = this.nameEdit.getText().toString();
        // the typed name is stored as the taps store the measure
        if (this.state != null)
        {
            ((SmartDirtActivity) this.context).saveMeasures(((SurveyAlignmentController) this.state).useStockpiles);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void setMeasure(LayerOptions pointInfo)
    {
        // The measure is stored before message 0 is queued, so the refresh sees the new one;
        // passing null clears it and leaves the labels at their previous values.
        this.measure = pointInfo;

        this.handler.sendEmptyMessage(0);

        if (pointInfo != null)
        {
            Context context = this.context;
            this.primaryLabel = context.getString(R.string.elevation_value);
            this.secondaryLabel = context.getString(R.string.offset_value);
            this.tertiaryLabel = context.getString(R.string.difference_value);
            // In rubber-band mode, alternate labels replace the defaults just set; the cast
            // requires the state to be a SurveyAlignmentController.
            if ((this.state != null) && (((SurveyAlignmentController)this.state).rubberBand)) {
                this.primaryLabel = context.getString(R.string.alternate_elevation_value);
                this.secondaryLabel = context.getString(R.string.bend_value);
                this.tertiaryLabel = context.getString(R.string.horizontal_label);
            }
        }
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    public final void setVisibility(int visibility)
    {
        // The base visibility change is applied before the handler message is queued.
        super.setVisibility(visibility);

        Handler handler = this.handler;
        // Message 1 is sent on becoming VISIBLE and message 2 for both INVISIBLE and GONE.
        if (visibility==VISIBLE) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }
}
