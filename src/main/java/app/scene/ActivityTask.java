/*
 * Runs one deferred action on a SmartDirtActivity, chosen by the kind fixed at construction. Kinds
 * 0 and 1 both close the provider and show alignment fragment 1. Kind 2 resets and saves survey
 * state, saves area and line measures, then opens the file list. Any other kind goes back through
 * handleBack.
 */
package app.scene;

import com.dratalia.smartdirt.SmartDirtActivity;

public final class ActivityTask {
    public final int kind;
    public final SmartDirtActivity activity;

    public ActivityTask(SmartDirtActivity act, int type) {
        kind = type;
        activity = act;
    }

    public final void run() {
        switch (kind) {
            case 0:
                activity.provider.closeProvider();

                activity.showAlignmentFragment(1);
                break;
            case 1:
                activity.provider.closeProvider();

                activity.showAlignmentFragment(1);
                break;
            case 2:
                // The null checks let kind 2 still save measures and open the file list when no
                // survey tracker or holder exists.
                if( activity.surveyTracker != null ) activity.surveyTracker.reset();
                if( activity.surveyTrackerHolder != null ) activity.surveyTrackerHolder.saveOnExit();

                activity.saveAreaMeasures();
                activity.saveLineMeasures();
                activity.openFileList();
                break;
            default:
                SmartDirtActivity.handleBack(activity);
        }
    }
}
