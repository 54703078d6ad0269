/*
 * Calculates areas and volumes of a project view for a measure report activity in the background.
 * The work is skipped when the view's area data is already calculated and not dirty. Progress
 * shows either as a dialog or as a TaskNotifier status, chosen by showProgress. The controller's
 * messages come through write during the calculation, and the task returns the activity.
 */
package app.maptasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.smartsuite.activity.MeasureReportActivity;

import java.lang.ref.WeakReference;

import app.geometry.AreaInfo;
import app.tasks.TaskNotifier;
import app.util.ProgressListener;
import app.design.DesignProjectController;
import app.design.LayerOptions;

public final class MeasureReportTask extends BackgroundTask implements ProgressListener {
  public final boolean interactive;
  public final boolean showProgress;
  public final WeakReference activityRef;
  public final TaskNotifier logger;
  public final LayerOptions reportModel;
  public final DesignProjectController model;
  public boolean skipWork;
  public ProgressDialog progressDialog;

  public MeasureReportTask(MeasureReportActivity start, DesignProjectController document) {
    // Priority -1 goes to BackgroundTask.
    super(-1);
    model = document;
    reportModel = document.createProjectView();
    logger = TaskNotifier.getInstance();
    interactive = true;
    showProgress = true;
    activityRef = new WeakReference(start);
    if (reportModel != null) {
      AreaInfo areaInfo = reportModel.areaInfo;
      // Clean, calculated area data sets skipWork, so no dialog is created and doInBackground
      // returns the activity at once.
      if (areaInfo != null && areaInfo.calculated && !areaInfo.dirty) {
        skipWork = true;
      }
    }
  }

  @Override
  public final void write(final String message) {
    publishProgress(new String[]{message});
  }

  @Override
  public final Object doInBackground(Object[] bundle) {
    if (!skipWork) {
      // The controller reports through this task's write while areas are calculated.
      model.errorListener = this;
      if (!showProgress) {
        logger.showStatus("t1.j", ((Context) activityRef.get()).getString(2131755409));
      }
      // A new AreaInfo is built on each run from the controller and the interactive flag and
      // handed to calculate.
      AreaInfo areaInfo = new AreaInfo(model, interactive);
      // Marks existing but uncalculated area data as dirty before calculating.
      if (reportModel.areaInfo != null && !reportModel.areaInfo.calculated) {
        reportModel.areaInfo.dirty = true;
      }
      try {
        reportModel.calculate(areaInfo);
      } catch (GeometryException e) {
        // A GeometryException is only logged; the dialog or status is still cleared, error is not
        // set, and the activity is returned.
        Log.e("t1.j", "Error in calculating areas and volumes", e);
      }
      if (!showProgress) {
        logger.clearStatus("t1.j");
      } else {
        progressDialog.dismiss();
      }
    }
    // The activity context, or null when it has been collected.
    return (Context) activityRef.get();
  }

  @Override
  public final void onPreExecute() {
    if (showProgress && !skipWork) {
      progressDialog = new ProgressDialog((Context) activityRef.get());
      progressDialog.isIndeterminate();
      progressDialog.setMessage(((Context) activityRef.get()).getString(2131755409));
      progressDialog.show();
    }
  }

  @Override
  public final void onProgressUpdate(Object[] bundle) {
    String[] messages = (String[]) bundle;
    if (!showProgress) {
      // The status line is a resource string followed by the first published message.
      String message = ((Context) activityRef.get()).getString(2131755413) + messages[0];
      logger.showStatus("t1.j", message);
    }
  }
}
