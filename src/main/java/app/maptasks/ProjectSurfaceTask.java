/*
 * Builds the renderable data for a project in the background from the shared display settings in
 * RendererHolder.binder. A mesh is built when that feature is enabled and a mesh display is on.
 * The surface and its contours follow when the background display or surface display asks for
 * them, optionally after the automatic cut and fill grid. A mesh failure prevents the surface
 * build. Any failure is kept in error. After the surface is built, a running Read2Render progress
 * task is finished, and onPostExecute drops the task's references.
 */
package app.maptasks;

import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.smartsuite.graphics.CutFillCalc;
import com.dratalia.smartsuite.graphics.RenderableMeshFactory;
import com.dratalia.smartsuite.graphics.RenderableSurface;

import java.util.Iterator;
import java.util.Vector;

import app.core.RendererHolder;
import app.project.DocumentUris;
import app.tasks.TaskNotifier;
import app.alignment.Binder;
import app.progress.ProgressTask;
import app.design.DesignProjectController;
import app.design.SmartSuiteApp;
import render.StatsCodec;

public final class ProjectSurfaceTask extends BackgroundTask {
  public final String tag;
  public final String logTag;
  public final TaskNotifier logger;
  public RenderableMeshFactory mesh;
  public SmartSuiteApp project;
  public RenderableSurface surface;

  public ProjectSurfaceTask(SmartSuiteApp host, String message) {
    // Priority 3 goes to BackgroundTask.
    super(3);
    project = host;
    tag = message;
    logger = TaskNotifier.getInstance();
    logTag = ProjectSurfaceTask.class.getCanonicalName();
  }

  /**
   * The read to render background process for creating a surface.
   */
  @Override
  public final Object doInBackground(Object[] bundle) {
    // wait for an attached debugger
    if (android.os.Debug.isDebuggerConnected()) {
      // When a debugger is attached, the task waits here until it is ready.
      android.os.Debug.waitForDebugger();
    }

    // The controller passed in drives the mesh, grid and null check; the value returned is the
    // host's project instead.
    DesignProjectController projectModel = ((DesignProjectController[]) bundle)[0];
    // Example: a Background-display value of 0 builds the surface even when the surface display is
    // off.
    boolean autoCalculate = RendererHolder.binder.getInt("Background-display") == 0;
    boolean buildSurface = autoCalculate || RendererHolder.binder.isSurfaceShown();
    String task = logTag;
    if (DocumentUris.isEnabled()) {
      // a mesh is only built when one of the mesh displays is on
      Binder settings = RendererHolder.binder;
      boolean displayTins = settings.getBoolean(Binder.keyFor("Reference Mesh"), false);
      if (!displayTins) {
        Binder settings1 = RendererHolder.binder;
        displayTins = settings1.getBoolean(Binder.keyFor("Difference Mesh"), false);
      }
      if (displayTins) {
        try {
          // build the mesh
          mesh = new RenderableMeshFactory(projectModel);
          Binder settings2 = RendererHolder.binder;
          // replace is 1 when Reference Mesh is off, so only Difference Mesh enabled the build,
          // and 0 when Reference Mesh is on.
          int replace = !settings2.getBoolean(Binder.keyFor("Reference Mesh"), false) ? 1 : 0;
          mesh.buildMesh(replace);
        } catch (GeometryException e) {
          // no surface is built when the mesh failed
          buildSurface = false;
          error = e;
          Log.e(task, "Exception generating the mesh", e);
          // The error status stays for 60000 ms, one minute.
          logger.showTimedStatus(60000L, task, "Error: " + e.getMessage());
        } catch (OutOfMemoryError err) {
          buildSurface = false;
          error = err;
          Log.e(task, "Out of Memory error generating the mesh", err);
          logger.showTimedStatus(60000L, task, "Error: " + err.getMessage());
        }
      }
    }

    if (buildSurface) {
      try {
        // apply the automatic grid when enabled
        Binder settings = RendererHolder.binder;
        // Auto-Grid counts as on when the setting is absent.
        if (settings.getBoolean("Auto-Grid", true)) {
          CutFillCalc.apply(projectModel, RendererHolder.binder);
        }

        logger.showStatus(task, tag);
        if (projectModel != null) {
          // The surface is created from the host, not from projectModel; a null projectModel still
          // shows and clears the status but builds nothing.
          surface = StatsCodec.createSurface(project);
          if (surface != null) {
            surface.buildSurfaceContours();
            surface.refreshContours();
          }
        }
        logger.clearStatus(task);

        if (surface != null && surface.isHidden()) {
          logger.showTimedStatus(60000L, task, surface.getLabel());
        }

        // finish a running Read2Render task
        Vector tasks;
        // Only the reference to the shared task list is taken under the lock; iteration happens
        // after release.
        synchronized (ProgressTask.lock) {
          tasks = ProgressTask.tasks;
        }
        ProgressTask waitTask = null;
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
          ProgressTask nextTask = (ProgressTask) iterator.next();
          // The first task named Read2Render is finished, and only if it is still running.
          if (!nextTask.name.equals("Read2Render")) {
            continue;
          }
          waitTask = nextTask;
          break;
        }
        if (waitTask != null && waitTask.running) {
          waitTask.finish();
        }
      } catch (OutOfMemoryError err) {
        error = err;
        Log.e(task, "Error building drawable surface", err);
        logger.clearStatus(task);
        // Every failure of the surface build records the error, clears the status and sets the
        // display mode to 3.
        RendererHolder.binder.setDisplayMode(3);
      } catch (Exception e) {
        error = e;
        Log.e(task, "Exception generating the renderable surface", e);
        logger.clearStatus(task);
        RendererHolder.binder.setDisplayMode(3);
      }
    }
    return project.project;
  }

  @Override
  public final void onPostExecute(Object check) {
    DesignProjectController projectModel = (DesignProjectController) check;
    super.onPostExecute(projectModel);
    // Cleared after super.onPostExecute, so the finished task keeps no host, surface or mesh
    // alive.
    project = null;
    surface = null;
    mesh = null;
  }
}
