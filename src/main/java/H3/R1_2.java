package H3;

import android.util.Log;

import access.ops.AccessOperation;
import access.ops.ErrorObserver;

import app.survey3.SurveyActivity;

/**
 * The main screen's callback (R8 name R1_2) for the key kept reserved when the user leaves: once the
 * server has answered, the app exits unless it was asked to stay; a failure is logged.
 */
public final class R1_2 implements ErrorObserver {
    public final SurveyActivity activity;
    public final boolean stay;

    public R1_2(SurveyActivity activity, boolean stay) {
        this.activity = activity;
        this.stay = stay;
    }

    @Override
    public void onOperationComplete(AccessOperation op, Throwable error) {
        if (error != null) {
            Log.e("R1_2", "Keeping the licence key failed", error);
        }
        if (!stay) {
            activity.exitApp();
        }
    }
}
