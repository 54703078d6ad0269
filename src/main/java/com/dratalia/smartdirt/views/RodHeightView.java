/*
 * Rod height readout whose text view starts hidden. Project updates queue refresh message 0 on the
 * WeakTargetHandler for every type except 2 and 3, and a type-8 update also sets hasHeight.
 */
package com.dratalia.smartdirt.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dratalia.smartdirt.R;

import app.filelist.WeakTargetHandler;
import app.project.ProjectState;
import ui.InfoView;

public class RodHeightView extends InfoView {
    public final TextView heightView;
    public boolean hasHeight = false;
    public final WeakTargetHandler handler = new WeakTargetHandler(this);

    public RodHeightView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.dratalia.smartdirt.R.layout.rod_height_info, this);

        this.heightView =   (TextView)findViewById(R.id.rod_height);

        // hasHeight is still false at construction, so the height view always starts as GONE.
        if (!this.hasHeight)
        {
            this.heightView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onUpdate(ProjectState state, int type) {
        Handler handler = this.handler;
        if ((type != 3) && (type != 2)) {
            handler.sendEmptyMessage(0);
        }
        // Type 8 also passes the check above, so it queues message 0 twice, with hasHeight set
        // before the second one.
        if (type == 8) {
            this.hasHeight = true;
            handler.sendEmptyMessage(0);
        }
    }
}
