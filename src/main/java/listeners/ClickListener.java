package listeners;

import android.view.View;

import app.alignment.SurveyAlignmentController;

import com.dratalia.smartdirt.views.MeasureEditView;

/**
 * The buttons of the measure edit panel, chosen by kind: 0 deletes the measure from the
 * survey's area measures, 1 clears the shrink factor field, 2 (the shrink factor field) marks
 * that the user is typing a factor, so refreshes leave the field alone.
 */
public final class ClickListener implements View.OnClickListener {
    public final MeasureEditView view;
    public final int kind;

    public ClickListener(MeasureEditView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 0:
                if (view.measure != null && view.state instanceof SurveyAlignmentController) {
                    ((SurveyAlignmentController) view.state).areaMeasures.remove(view.measure);
                    view.setMeasure(null);
                }
                break;
            case 1:
                view.shrinkEditing = true;
                view.valueEdit.setText("");
                break;
            default:
                view.shrinkEditing = true;
                break;
        }
    }
}
