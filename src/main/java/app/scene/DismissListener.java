/*
 * Reacts to a dialog closing, and kind decides what owner, config and extra are. Kind 0 expects a
 * SmartDirtActivity, a ProgressDialog2 and an ActivityTask: a confirmed dialog starts saving and
 * sharing the project, otherwise the task runs. Any other kind expects a SettingsScreen, a
 * TextDialog and a Point3: a non-empty entered name becomes both the alignment controller's
 * measure label and the point's name.
 */
package app.scene;

import android.content.DialogInterface;

import app.elevation.SettingsScreen;
import app.geometry.Point3;
import com.dratalia.smartdirt.SmartDirtActivity;
import dialogs.ProgressDialog2;
import dialogs.TextDialog;
import fragments.OwnerRef;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final OwnerRef config;
    public final Object extra;
    public final int kind;

    /**
     * The arguments are cast by kind in onDismiss, so a mismatched combination fails with
     * ClassCastException when the dialog is dismissed.
     */
    public DismissListener(Object owner, OwnerRef config, Object extra, int type) {
        this.kind = type;
        this.owner = owner;
        this.config = config;
        this.extra = extra;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch(kind) {
            case 0:
                SmartDirtActivity activity = (SmartDirtActivity) owner;

                ProgressDialog2 progress = (ProgressDialog2) config;
                if(progress.confirmed){

                    activity.startSaveShare(activity.project.record, activity.project.getProjectKey());
                }
                else {
                    ActivityTask redo = (ActivityTask) extra;
                    redo.run();
                }
                break;
            default:
                SettingsScreen settings = (SettingsScreen) owner;

                TextDialog dialog = (TextDialog) config;
                String newBenchmarkName = dialog.text;
                // Null or empty text leaves the point and label unchanged and sets hasNoData to
                // false.
                if(newBenchmarkName != null && !newBenchmarkName.isEmpty()){
                    settings.alignmentController.measureLabel = newBenchmarkName;
                    // fireChange(0) fires twice on this path: once after the label change and
                    // again after hasNoData is set.
                    settings.alignmentController.fireChange(0);
                    Point3 t = (Point3) extra;
                    t.setName(newBenchmarkName);
                    settings.alignmentController.hasNoData = true;
                    settings.alignmentController.fireChange(0);
                } else {
                    settings.alignmentController.hasNoData = false;
                    settings.alignmentController.fireChange(0);
                }
                break;
        }
    }
}
