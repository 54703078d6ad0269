/*
 * Loads a project file into a DesignProjectController on a background thread while a progress
 * dialog shows messages. The archive reader and the controller's annotation steps report through
 * write, which publishes each message to onProgressUpdate. Those messages become the dialog text.
 * The load runs while holding the controller's monitor. Any Throwable clears the project and is
 * kept in error; getProject later rethrows it. onPreExecute must create the dialog before any
 * progress is published, and onPostExecute dismisses it.
 */
package app.maptasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

import app.core.RendererHolder;
import app.archive.ProjectArchive;
import app.project.ProjectState;
import app.project.CacheFile;
import app.project.ProjectManager;
import app.util.ProgressListener;
import app.progress.ProgressTask;
import app.design.DesignProjectController;
import app.survey3.SurveyActivity;

import com.dratalia.smartsuite.io.ProjectReadException;

/***
 * FileLoadTask takes care of loading a file in the background in a separate thread
 * to unblock the UI.
 */
public final class FileLoadTask extends BackgroundTask implements ProgressListener {
  public final boolean showErrors;
  /**
   * A weak reference, so the task does not keep the activity reachable; each use dereferences it
   * again.
   */
  public final WeakReference contextRef;
  public final DesignProjectController document;
  public ProjectArchive fileReader;
  /**
   * Passed to readProject; it stays false unless set before the task runs.
   */
  public boolean readOnly;
  public ProgressDialog progressDialog;
  public final String title;

  /**
   * Priority 1 goes to BackgroundTask. The title is resolved now, while the context is certainly
   * present, and is published as the last progress message.
   */
  public FileLoadTask(SurveyActivity context, DesignProjectController toLoad) {
    super(1);
    showErrors = true;
    contextRef = new WeakReference(context);
    document = toLoad;
    Context ctx = (Context) contextRef.get();
    Resources resources = ctx.getResources();
    title = resources.getString(2131755398);
  }

  @Override
  public final void write(final String message) {
    // The ProgressListener hook: messages from ProjectArchive and the annotation calls come
    // through here and reach onProgressUpdate.
    publishProgress(new String[]{message});
  }

  /**
   * Note onPostExecute is called on the UI thread.
   */
  @Override
  public final Object doInBackground(Object[] bundle) {
    // The first element is the file path; a null path returns null and leaves the document
    // untouched.
    String name = ((String[]) bundle)[0];
    if (name == null) {
      return null;
    }

    // Finished in the finally block, so the progress task ends whether the load succeeds or
    // throws.
    ProgressTask progressTask = ProgressTask.start("ADF Read");
    try {
      // Other code that synchronizes on the same controller waits until the whole load, including
      // model completion, is done.
      synchronized (document) {
        File file = new File(name);
        file.getAbsolutePath();
        // These fields are set before the existence check, so a path to a missing file still
        // becomes projectFile and projectDir, with nothing read.
        document.projectFile = file;
        document.projectDir = file.getParentFile();
        document.fileChanged = true;

        // only read when the project file exists
        if (file.exists()) {
          fileReader = new ProjectArchive(file);
          // Routes the archive's read messages back through write to the dialog.
          fileReader.progress = this;
          document.readProject(fileReader, showErrors, readOnly);

          // look up the cached entry of the file
          ProjectManager projectManager = ProjectManager.getDefaultInstance();
          CacheFile cacheFile = projectManager.getCachedFile(file);
          // A file without an entry (fetched from ConX) belongs to the default project.
          document.record = cacheFile != null ? cacheFile.project : projectManager.defaultProject;
          document.projectFile = new File(name);
          document.fileChanged = true;

          document.selectBenchmarks();
          // Ready, as the alignment screen's open (ProjectLoadTask) leaves it: its second method is offered.
          document.onArchiveLoaded();

          document.loadAnnotations(this);
          // A non-empty layerFeatures takes the apply-and-collect path; null or empty instead
          // loads reference annotations below.
          if (document.layerFeatures != null && document.layerFeatures.size() > 0) {
            document.applySelectedAnnotations(this);
          }

          this.publishProgress(new String[]{"Updating min/max values"});
          // biasSet is cleared before each of the three computeCenterBias calls, which follow the
          // annotation load, onEditStart with refreshBounds, and the collected or reference
          // annotations.
          document.drawContext.biasSet = false;
          document.computeCenterBias();

          this.publishProgress(new String[]{"Building drawable lines"});
          document.onEditStart();

          document.refreshBounds();
          document.drawContext.biasSet = false;
          document.computeCenterBias();

          if (document.layerFeatures != null && document.layerFeatures.size() > 0) {
            document.collectAnnotations(this);
          } else {
            document.loadReferenceAnnotations(this, RendererHolder.binder);
          }

          document.refreshBounds();
          document.drawContext.biasSet = false;
          document.computeCenterBias();

          // complete the model when both parts are present
          ProjectState state = document;
          // Without both models, onSurfaceReady and resetDirty are not called and the document is
          // returned as read.
          if (state.baseModel != null && state.designModel != null) {
            this.publishProgress(new String[]{"Completing model"});
            document.onSurfaceReady();
            document.resetDirty();
          }
        }
      }
      // Reached after a successful load and also for a missing file; the dialog shows the title
      // until onPostExecute dismisses it.
      publishProgress(new String[]{title});
    } catch (Throwable t) {
      // Any Throwable, including OutOfMemoryError, clears the partly read project; the document is
      // still returned, and error keeps the cause for getProject.
      if (document != null) {
        document.clearProject();
      }
      error = t;

      Log.e("t1.k", "Error reading file " + name, t);
    } finally {
      progressTask.finish();
    }
    return document;
  }

  /**
   * The loaded project once the task has run; a file that could not be read throws its
   * ProjectReadException, any other failure of the load an ExecutionException.
   */
  public final DesignProjectController getProject()
      throws ProjectReadException, InterruptedException, ExecutionException {
    Object project = get();
    if (error instanceof ProjectReadException) {
      throw (ProjectReadException) error;
    }
    if (error != null) {
      throw new ExecutionException(error);
    }
    return (DesignProjectController) project;
  }

  @Override
  public final void onPostExecute(Object check) {
    DesignProjectController result = (DesignProjectController) check;
    super.onPostExecute(result);
    // Dismissed after super.onPostExecute, so completion handling there runs while the dialog is
    // still shown.
    progressDialog.dismiss();
  }

  @Override
  public final void onPreExecute() {
    progressDialog = new ProgressDialog((Context) contextRef.get());
    // Touches outside do not close the dialog; only onPostExecute does.
    progressDialog.setCanceledOnTouchOutside(false);

    progressDialog.isIndeterminate();
    progressDialog.setMessage(((Context) contextRef.get()).getResources().getString(2131755400));
    progressDialog.show();
  }

  @Override
  public final void onProgressUpdate(Object[] bundle) {
    String[] values = (String[]) bundle;
    // Only the first published value is shown.
    progressDialog.setMessage(values[0]);
  }
}
