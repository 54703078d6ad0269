/*
 * Runs one of two background jobs, picked by the constructor and kept in mode. In mode 0 it opens
 * the project archive whose path is passed to execute and reads its entries into the controller.
 * It shows progress in a ProgressDialog that is created before the work and dismissed after it. In
 * mode 1 it applies a list of selected layers to the controller passed to execute, and posts
 * status through TaskNotifier under one tag that is canceled when the work ends. The fields hold
 * different types per mode, so each lifecycle method casts them after switching on mode. Messages
 * sent to write reach onProgressUpdate through publishProgress.
 */
package app.maptasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.SmartDirtAlignmentActivity;

import app.archive.ProjectArchive;
import app.design.DesignProjectController;
import app.geometry.Grid;
import app.geometry.Isopach;
import app.geometry.Layer;
import app.tasks.TaskNotifier;
import app.util.ProgressListener;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.zip.ZipEntry;

public final class ProjectLoadTask extends BackgroundTask implements ProgressListener
{
    /*
      This task either reads a project file or applies a layer selection to a project.
     */

    public final WeakReference contextRef;               // Activity or Context
    /**
     * In mode 1 this is a copy of the selected layers. In mode 0 it is a resource string that is
     * published as the last progress message.
     */
    public final Serializable items;          // ArrayList or String, depends on activity vs task
    /**
     * In mode 1 this is the first selected layer, which becomes the grid's first surface. In mode
     * 0 doInBackground sets it to the opened ProjectArchive.
     */
    public Object primary;                     // first Layer or ProjectArchive
    /**
     * In mode 1 this is the second selected layer. In mode 0 onPreExecute stores the
     * ProgressDialog here on the UI thread.
     */
    public Object second;                      // second Layer or progress dialog, depending on activity vs task
    /**
     * In mode 1 this is the TaskNotifier singleton. In mode 0 it is the controller, which is set
     * to null on failure so that onPostExecute receives null.
     */
    public Object owner;                       // owner, TaskNotifier or DesignProjectController, depends on activity vs task
    /**
     * Set to 0 for loading an archive and 1 for applying layers. Every lifecycle method switches
     * on it.
     */
    public final int mode;

    /**
     * Applies the selected layers in the background.
     */
    public ProjectLoadTask(SmartDirtActivity context, ArrayList selectedLayers)
    {
        super(101);
        mode = 1;

        // addAll copies the element references into the task's own list, so later changes to the
        // caller's list are not seen here.
        items = new ArrayList<Layer>();
        contextRef = new WeakReference(context);
        TaskNotifier notifier = TaskNotifier.getInstance();
        owner = notifier;
        ((ArrayList)items).addAll(selectedLayers);

        // With one selected layer, primary is set and second stays null. With three, the third is
        // only visited by the loop in loadProject, which starts at index 2.
        int n = selectedLayers.size();

        if (n > 0)
        { primary = (Layer) selectedLayers.get(0); }

        if (n > 1)
        { second = (Layer) selectedLayers.get(1); }
    }

    /**
     * Loads a project.
     */
    public ProjectLoadTask(SmartDirtAlignmentActivity context, DesignProjectController dpc)
    {
        super(1600);
        mode = 0;

        contextRef = new WeakReference(context);

        items = context.getResources().getString(2131755264);
        owner = dpc;
    }

    private final void reset()
    {
    }

    ////////////////////////////////////////////////////////////////////////
    // status updates
    ////////////////////////////////////////////////////////////////////////

    @Override
    public final void write(String s)
    {
        // Every branch publishes the string the same way, so progress from the archive or
        // controller is shown on the UI thread.
        switch (mode)
        {
            default: { publishProgress(new String[]{s}); break; }

            case 1: { publishProgress(new String[]{s}); break; }
            case 0: { publishProgress(new String[]{s}); break; }
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // Background functions
    ////////////////////////////////////////////////////////////////////////

    @Override
    public final Object doInBackground(Object[] args)
    {
        switch (mode)
        {
            case 1:
            {
                // Mode 1 expects execute to be called with a controller array, and only index 0 is
                // used.
                DesignProjectController[] dpcs = (DesignProjectController[]) args;

                TaskNotifier n = (TaskNotifier)owner;
                String tag = "t1.d";
                DesignProjectController dpc = dpcs[0];

                try
                {
                    // The task acts as the controller's errorListener only while loadProject runs,
                    // and is cleared after it returns.
                    dpc.errorListener = this;

                    n.post(tag, ((Context) contextRef.get()).getString(2131755303));
                    this.loadProject(dpc);
                    dpc.errorListener = null;
                }
                catch (Throwable e)
                {
                    error = e;
                    Log.e(tag, ((Context) contextRef.get()).getString(2131755186), e);
                } finally
                {
                    // Cancels the status posted above whether or not loading threw.
                    n.cancel(tag);
                }

                // Mode 1 always hands null to onPostExecute.
                return null;
            }

            default:
            case 0:
            {
                // The path is read before the try so that the catch can log it.
                String filePath = ((String[]) args)[0];
                try
                {
                    // Setting progress to this routes the archive's read messages through write.
                    primary = new ProjectArchive(new File(filePath));
                    ((ProjectArchive) primary).progress = this;

                    // Reading into the controller is serialized with any other code that
                    // synchronizes on the same controller.
                    synchronized ((DesignProjectController) owner)
                    {
                        ProjectArchive archive = (ProjectArchive) primary;
                        DesignProjectController dpc = (DesignProjectController) owner;

                        // The entries are read only when the archive's loaded flag is false.
                        // Info.txt is always requested, while Benchmarks.bin and Recover.bin are
                        // read only if present.
                        if (!archive.loaded)
                        {
                            archive.readInfo(archive.zip.getEntry("Info.txt"));

                            ZipEntry benchmarks = archive.zip.getEntry("Benchmarks.bin");
                            if (benchmarks != null)
                            { archive.readBenchmarks(benchmarks, dpc); }

                            ZipEntry recover = archive.zip.getEntry("Recover.bin");
                            if (recover != null)
                            { archive.readRecovery(recover, dpc); }
                            // The start and end benchmarks, picked as for a file opened on the main screen.
                            dpc.selectBenchmarks();

                            ((DesignProjectController) owner).onArchiveLoaded();
                        }
                    }

                    // onEditStart runs after the lock has been released.
                    publishProgress(new String[]{"Building drawable lines"});
                    ((DesignProjectController)owner).onEditStart();

                    publishProgress(new String[]{(String) items});
                }
                catch (Exception e)
                {
                    // error keeps the exception, and the null owner becomes the return value.
                    owner = null;
                    error = e;
                    Log.e("t1.d", "Error reading file " + (filePath != null ? filePath : "Null File"), e);
                }

                return (DesignProjectController) owner;
            }
        }
    }

    public void loadProject(DesignProjectController dpc)
    {
        TaskNotifier n = (TaskNotifier)owner;
        String tag = "t1.d";
        Isopach iso = dpc.currentGrid.isopach;
        Layer firstLayer = (Layer) primary;
        Layer secondLayer = (Layer) second;

        // True when the current isopach is already built from the two selected layers.
        boolean isopach = iso != null
                && iso.bottomLayer.name.equals(secondLayer.name)
                && iso.topLayer.name.equals(firstLayer.name);

        try
        {
            n.post(tag, ((Context) contextRef.get()).getString(2131755424));

            Grid grid = dpc.currentGrid;
            // These are the surfaces from before the change, used for cleanup and for the
            // comparison further down.
            Layer lastL = grid.firstSurface;
            Layer lastSecond = grid.secondSurface;
            ArrayList<Layer> layers = (ArrayList<Layer>) items;

            // Dump the old surfaces that are not part of the selection
            if (!layers.contains(lastSecond) && lastSecond.type != 4) // Cell
            {
                // Unselected surfaces are invalidated before their group is removed. Cell layers
                // are kept even when they are not selected.
                lastSecond.invalidate();
                dpc.removeLayerGroup(lastSecond);
            }

            if (!layers.contains(lastL) && lastL.type != 4) // Cell
            {
                lastL.invalidate();
                dpc.removeLayerGroup(lastL);
            }

            Layer l = firstLayer;

            // Hidden layers are left alone. A visible first layer has its annotation removed and
            // the isopach cleared.
            if (l != null && !l.hidden)
            {
                String name = l.name;
                dpc.removeAnnotation(name);
                dpc.currentGrid.setIsopach(null);
            }

            l = secondLayer;

            // The second layer goes through the same cleanup, but it is skipped when isopach is
            // true.
            if (l != null && !l.hidden && !isopach)
            {
                String name = l.name;
                dpc.removeAnnotation(name);
                dpc.currentGrid.setIsopach(null);
            }

            // Past the two surfaces, each visible TOPO layer gets an annotation and each other
            // visible layer loses its own. Hidden layers are skipped.
            for (int i = 2; i < layers.size(); ++i)
            {
                l = layers.get(i);

                if (!l.hidden)
                {
                    int t = l.type;
                    String name = l.name;

                    if (t == 10) // TOPO
                    { dpc.createAnnotation(null, name); }
                    else
                    {
                        dpc.removeAnnotation(name);
                    }
                }
            }

            dpc.pickAllowed = false;

            // Picking is allowed only if either surface changed by reference. Reselecting the same
            // two layer objects leaves it false.
            if (firstLayer != lastL || secondLayer != lastSecond)
            { dpc.pickAllowed = true; }

            // Keep the active annotation across the surface change.
            lastL = dpc.activeAnnotation;
            // Reread so that the assignments below hit the grid the controller currently holds.
            grid = dpc.currentGrid;

            // finally set those base layers.
            grid.firstSurface = firstLayer;
            grid.secondSurface = secondLayer;

            dpc.activeAnnotation = lastL;

            // The change events are fired only after both surfaces are assigned, so listeners see
            // the new selection.
            dpc.fireChange(0);
            dpc.fireChange(7);

            // An isopach that survived the cleanup above is pointed at the new surfaces.
            if (grid.isopach != null)
            { grid.isopach.setSurfaces(firstLayer, secondLayer); }

            dpc.onEditStart();
        }
        catch (Exception e)
        {
            // Exceptions here are only logged and never reach the catch in doInBackground.
            Log.e(tag, ((Context) contextRef.get()).getString(2131755186), e);
        }
        finally
        {
            // Cancels the same tag that doInBackground posts and cancels.
            n.cancel(tag);
        }
    }

    @Override
    public final void onPreExecute()
    {
        switch (mode)
        {
            // Mode 1 shows no dialog and reports only through the notifier.
            case 1:
            {
                break;
            }

            default:
            case 0:
            {
                // The dialog is created on the UI thread before doInBackground runs. It is later
                // updated by onProgressUpdate and dismissed in onPostExecute.
                second = new ProgressDialog((Context) (contextRef.get()));
                ((ProgressDialog) second).isIndeterminate();
                ((ProgressDialog)second).setMessage(((Context) contextRef.get()).getResources().getString(2131755265));
                ((ProgressDialog) second).show();
                break;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] args)
    {
        switch (mode)
        {
            case 1:
            {
                TaskNotifier n = (TaskNotifier)owner;
                String tag = "t1.d";
                String[] updates = (String[]) args;
                // Each update is posted as a resource prefix followed by the message, and it
                // replaces the earlier text under the same tag.
                String s = ((Context)contextRef.get()).getString(2131755302) + updates[0];
                n.post(tag, s);

                break;
            }

            case 0: // Shows the progress text in the dialog.
            {
                ((ProgressDialog) second).setMessage(((String[]) args)[0]);
            }
        }
    }

    @Override
    public final void onPostExecute(Object result)
    {
        switch (mode)
        {
            default:
            case 1:
            {
                // In mode 1 the result is always null.
                super.onPostExecute((DesignProjectController)result);
                TaskNotifier n = (TaskNotifier)owner;
                String tag = "t1.d";
                n.cancel(tag);
                break;
            }

            case 0:
            {
                super.onPostExecute((DesignProjectController)result);
                // Any Throwable from dismiss is logged as a warning so that post-execution
                // finishes.
                try
                {
                    ((ProgressDialog) second).dismiss();
                }
                catch (Throwable e)
                {
                    Log.w("t1.d", "Progress dismiss exception occurred, ignored.", e);
                }
            }
        }
    }
}
