package filelist;

import android.view.View;

import com.dratalia.smartdirt.views.MeasureInfoView;
import com.dratalia.smartdirt.views.MeasureSurfaceView;

/**
 * Click listener of a measure panel's row, chosen by kind: kind 2 (MeasureInfoView's icon)
 * shows or hides the measure's volume details, kind 3 (MeasureSurfaceView's expand button)
 * expands or collapses the profile view.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RowClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((MeasureSurfaceView) owner).toggleExpanded();
            return;
        }
        MeasureInfoView info = (MeasureInfoView) owner;
        if (info.measure != null) {
            info.detailsView.setVisibility(info.detailsView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
