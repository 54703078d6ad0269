/*
 * Handles long presses by kind and returns true on every path, so each press is consumed. Kind 0
 * offers to clear the current project's selected points, its alignment, or both, through a dialog
 * whose buttons call DialogListener with kinds 0 and 1. Kind 1 (a SpinnerItem) and any other kind
 * (a ViewOwner) forward to SmartDirtActivity.handleLongClick when an activity is attached.
 */
package app.scene;

import android.app.AlertDialog;
import android.view.View;

import app.design.DesignProjectController;
import app.elevation.SpinnerItem;
import app.elevation.ViewOwner;
import app.survey3.DialogListener;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

public final class LongClickListener implements View.OnLongClickListener {

    public final Object target;
    public final int kind;

    public LongClickListener(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(kind){
            case 0:
                SmartDirtActivity activity1 = (SmartDirtActivity) target;

                DesignProjectController proj = activity1.project;
                // With no project there is nothing to clear, but the press is still consumed.
                if( proj == null ) return true;

                boolean alignmentActive = proj.alignmentReady;

                boolean hasSelectedPoints = (proj.selections.size() > 0);
                // With neither selections nor an active alignment, no dialog appears.
                if(hasSelectedPoints || alignmentActive) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
                    builder.setTitle(activity1.getString(R.string.clear_title));
                    // Selected points take priority for the message; the alignment message shows
                    // only when nothing is selected.
                    if (hasSelectedPoints) {
                        builder.setMessage(activity1.getString(R.string.clear_message));
                    } else {
                        builder.setMessage(activity1.getString(R.string.clear_message_alignment));
                    }
                    builder.setNegativeButton(activity1.getString(R.string.back), null);
                    // Each clearing button is added only when its case applies. With both active,
                    // the dialog shows back, clear-items and clear-alignment buttons.
                    if (hasSelectedPoints) {
                        builder.setPositiveButton(activity1.getString(R.string.clear_items), new DialogListener(activity1, 0));
                    }
                    if (alignmentActive) {
                        builder.setNeutralButton(activity1.getString(R.string.clear_align), new DialogListener(activity1, 1));
                    }
                    builder.create().show();
                    return true;
                }
                return true;
            case 1:
                SpinnerItem spinner = (SpinnerItem) target;

                // A null activity skips the forward but still consumes the press.
                if( spinner.getActivity() != null ){
                    SmartDirtActivity activity2 = (SmartDirtActivity) spinner.getActivity();
                    activity2.handleLongClick();
                }
                return true;
            default:
                ViewOwner owner = (ViewOwner) target;

                // Same null guard as the spinner case, applied to a ViewOwner target.
                if( owner.getActivity() != null ){
                    SmartDirtActivity activity3 = (SmartDirtActivity) owner.getActivity();
                    activity3.handleLongClick();
                }
                return true;
        }
    }

}
