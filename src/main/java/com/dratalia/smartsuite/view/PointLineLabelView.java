/*
 * A row of four text values inside the point-info panel, all of which start hidden. PointInfoView
 * binds its controller through the inherited bindPoint and forwards click listeners to it. Every
 * project state change queues message 0 on refreshHandler and requests a redraw.
 */
package com.dratalia.smartsuite.view;

import app.filelist.WeakTargetHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dratalia.smartsuite.R;

import app.project.ProjectState;

import widget.BaseView;

public class PointLineLabelView extends BaseView implements project.StateListener {
    public final TextView valueView1;
    public final TextView valueView2;
    public final TextView valueView3;
    public final TextView valueView4;

    public final WeakTargetHandler refreshHandler = new WeakTargetHandler(this);

    public PointLineLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.point_line_label, this);

        valueView1 = (TextView) findViewById(R.id.label_value_view_1);
        valueView2 = (TextView) findViewById(R.id.label_value_view_2);
        valueView3 = (TextView) findViewById(R.id.label_value_view_3);
        valueView4 = (TextView) findViewById(R.id.label_value_view_4);

        // All four values stay hidden until other code makes them visible.
        valueView1.setVisibility(INVISIBLE);
        valueView2.setVisibility(INVISIBLE);
        valueView3.setVisibility(INVISIBLE);
        valueView4.setVisibility(INVISIBLE);
    }

    @Override
    public void onStateChanged(
            ProjectState c,
            int what)
    {
        // Unlike the point-info panel, this view reacts to every what code, not only 2 and 4.
        refreshHandler.sendEmptyMessage(0);
        postInvalidate();
    }

    /**
     * Sets the listener on the four value views, so taps land on them rather than on this
     * container.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        valueView1.setOnClickListener(l);
        valueView2.setOnClickListener(l);
        valueView3.setOnClickListener(l);
        valueView4.setOnClickListener(l);
    }
}
