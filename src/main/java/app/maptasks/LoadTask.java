/*
 * Runs annotation creation for the first DesignProjectController passed to execute, off the
 * calling thread, and returns the resulting Layer. While it runs, the task is the controller's
 * errorListener, so progress text from the controller arrives in write and is shown through the
 * shared TaskNotifier under the key "t1.f". That key is cleared in runOn, in the finally block and
 * again after completion. The stage field, read in runOn, picks between creating the annotation
 * with a save and without one. Failures are kept in error and logged rather than thrown.
 */
package app.maptasks;

import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.geometry.Layer;
import app.util.ProgressListener;
import app.tasks.TaskNotifier;
import app.survey3.SurveyActivity;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class LoadTask extends BackgroundTask implements ProgressListener {

    public final WeakReference contextRef;
    public final String tag;
    public final TaskNotifier logger;
    /**
     * Defaults to OTHER, which takes the createAnnotation path; it must be set to NONE before
     * execution to get createAnnotationAndSave.
     */
    public ExecutionMode stage;

    public Layer result;

    public LoadTask(SurveyActivity activity, String tag) {
        super(0x10);

        this.stage = ExecutionMode.OTHER;
        this.contextRef = new WeakReference<>(activity);
        this.logger = TaskNotifier.getInstance();
        this.tag = tag;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        DesignProjectController[] controllers = (DesignProjectController[]) params;
        final TaskNotifier notifier = this.logger;
        DesignProjectController controller = controllers[0];

        try {
            controller.errorListener = this;
            notifier.showMessage("t1.f", ((Context) this.contextRef.get()).getString(2131755303));
            this.runOn(controller);
        } catch (Throwable t) {
            this.result = null;
            controller = null;
            this.error = t;
            Log.e("t1.f", ((Context) this.contextRef.get()).getString(2131755186), t);
        } finally {
            if (controller != null) {
                controller.errorListener = null;
            }

            notifier.clearMessage("t1.f");
        }

        // Holds whatever runOn stored. When runOn catches a failure it returns early and result
        // keeps its previous value, which is null for a fresh task.
        return this.result;
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Layer) obj);
        this.logger.clearMessage("t1.f");
    }

    @Override
    public final void write(String message) {
        message = ((Context) this.contextRef.get()).getString(2131755302) + message;
        this.logger.showMessage("t1.f", message);
    }

    public final void runOn(DesignProjectController controller) {
        Context context = ((Context) this.contextRef.get());
        this.logger.showMessage("t1.f", context.getString(2131755424));

        try {
            if (this.stage == ExecutionMode.NONE) {
                this.result = controller.createAnnotationAndSave(this, tag);
            } else {
                this.result = controller.createAnnotation(this, tag);
            }
        } catch (Throwable t) {
            try {
                this.error = t;
                Log.e("t1.f", ((Context) this.contextRef.get()).getString(2131755186), t);
            } finally {
                this.logger.clearMessage("t1.f");
            }
            return;
        }

        // Reached only on success. The failure path returns early and relies on the finally block
        // in doInBackground to detach the listener.
        controller.errorListener = null;
        this.logger.clearMessage("t1.f");
    }
}
