/*
 * Background task with two modes, chosen by the constructor. Mode 1 writes a
 * DesignProjectController to an ADF file behind a modal progress dialog, may upload the file, adds
 * it to the project when it is not yet recorded, and reports an upload failure once finished. Mode
 * 0 calculates areas and volumes for each area or stockpile measure of a
 * SurveyAlignmentController, reporting through a TaskNotifier, and does nothing when every measure
 * is already calculated. The fields logger, target, dialog and host hold different types in each
 * mode. Controller messages reach write through errorListener and then appear through
 * onProgressUpdate.
 */
package app.survey2;

import firebase.sessions.JobStore;

import app.geometry.AreaInfo;
import app.geometry.GridSampler;
import app.geometry.Layer;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.internal.measurement.C1_2;

import app.ui.BaseActivity;

import app.alignment.SurveyAlignmentController;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.design.DesignProjectController;
import app.design.LayerOptions;

import app.maptasks.BackgroundTask;

import app.util.ProgressListener;

import app.tasks.TaskNotifier;

import app.util.Strings;

import app.project.ProjectRecord;

import app.project.ProjectEntry;

import app.database.SqlTableHelper;

import access.ops.AccessManager;

import app.project.DocumentUris;
import app.scene.StorageErrorHandler;
import app.project.ProjectManager;

public final class SurveySaveTask extends BackgroundTask implements ProgressListener {
    // 0: area and volume calculation, 1: ADF file export
    public final int mode;
    public String jobName;
    // Mode 0: areas are already calculated; mode 1: upload the saved file
    public boolean hasWarnings;
    /**
     * ProjectManager in mode 1; TaskNotifier in mode 0.
     */
    public final Object logger;
    /**
     * Mode 1: a WeakReference to the activity, so the task does not keep it alive. Mode 0: the
     * view from createDesignView or createProjectView, later used as a LayerOptions.
     */
    public final Object target;
    /**
     * Mode 1: the ProgressDialog. Mode 0: the GridSampler when stockpiles are used, otherwise
     * null.
     */
    public Object dialog;
    public Object job;
    /**
     * Mode 1: the adf_save string used as the progress message prefix. Mode 0: the BaseActivity
     * used for strings and as the result.
     */
    public final Object host;
    /** Mode 1: why the saved file could not be queued for upload, or null. */
    public StorageException uploadError;

    public SurveySaveTask(SmartDirtActivity smartDirtActivity, boolean hasWarnings) {
        super(8);
        this.mode = 1;
        this.target = new WeakReference<>(smartDirtActivity);
        ProgressDialog progressDialog = new ProgressDialog(smartDirtActivity);
        this.dialog = progressDialog;
        // The user cannot dismiss the dialog; it stays up until the task dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.host = smartDirtActivity.getString(R.string.adf_save);
        this.logger = ProjectManager.getDefaultInstance();
        this.hasWarnings = hasWarnings;
    }

    public SurveySaveTask(BaseActivity baseActivity, int i, DesignProjectController designProjectController, GridSampler gridSampler) {
        super(i);
        this.mode = 0;
        // Starts true so the loop below can only clear it, never set it.
        this.hasWarnings = true;
        // Throws ClassCastException unless the controller is a SurveyAlignmentController.
        SurveyAlignmentController surveyAlignmentController = (SurveyAlignmentController) designProjectController;
        this.job = surveyAlignmentController;
        // Stockpile mode works on the design view and keeps the sampler; otherwise the project
        // view is used and the dialog field stays null.
        if (surveyAlignmentController.useStockpiles) {
            this.dialog = gridSampler;
            this.target = designProjectController.createDesignView();
        } else {
            this.target = designProjectController.createProjectView();
        }
        // The number of measures comes from the area list, or from the stockpile list in stockpile
        // mode.
        int size = surveyAlignmentController.areaMeasures.size();
        if (surveyAlignmentController.useStockpiles) {
            size = surveyAlignmentController.stockpileMeasures.size();
        }
        this.logger = TaskNotifier.getInstance();
        this.host = baseActivity;
        String string = baseActivity.getString(2131755409);
        this.jobName = string;
        if (surveyAlignmentController.useStockpiles) {
            Layer layer = surveyAlignmentController.currentItem;
            if (layer != null) {
                GridSampler sampler = (GridSampler) this.dialog;
                if (sampler != null) {
                    Layer layer2 = sampler.contourSurface;
                    if (layer2 != null) {
                        String str = layer.name;
                        String str2 = layer2.name;
                        // For example, a current item "A" and a surface "B" give the base string,
                        // "A", the "to" string and "B", joined by spaces. If either is null, the
                        // base string alone stays.
                        this.jobName = string + " " + str + " " + baseActivity.getString(R.string.to) + " " + str2;
                    }
                }
            }
        } else if (surveyAlignmentController.getStartItem() != null && surveyAlignmentController.getEndItem() != null) {
            String str = surveyAlignmentController.getStartItem().name;
            String str2 = surveyAlignmentController.getEndItem().name;
            // Same pattern using the start and end item names; without both, jobName stays the
            // base string.
            this.jobName = string + " " + str + " " + baseActivity.getString(R.string.to) + " " + str2;
        }
        if (size > 0) {
            // hasWarnings ends up true only when every measure is calculated; for example with
            // flags true, false, true it is false.
            for (int index = 0; index < size; index++) {
                SurveyAlignmentController controller = (SurveyAlignmentController) this.job;
                LayerOptions layerOptions;
                // An index outside the area list yields null rather than throwing.
                if (index >= 0 && index < controller.areaMeasures.size()) {
                    layerOptions = (LayerOptions) controller.areaMeasures.get(index);
                } else {
                    layerOptions = null;
                }
                // In stockpile mode the stockpile measure replaces the area measure at the same
                // index.
                if (controller.useStockpiles) {
                    if (index >= 0 && index < controller.stockpileMeasures.size()) {
                        layerOptions = (LayerOptions) controller.stockpileMeasures.get(index);
                    } else {
                        layerOptions = null;
                    }
                }
                AreaInfo areaInfo = layerOptions.areaInfo;
                if (areaInfo != null) {
                    this.hasWarnings = this.hasWarnings && areaInfo.calculated;
                } else {
                    this.hasWarnings = false;
                }
            }
        }
    }

    @Override
    public final void write(String str) {
        switch (this.mode) {
            case 0:
                publishProgress(new String[]{str});
                return;
            default:
                publishProgress(new String[]{str});
                return;
        }
    }

    /**
     * Calculates one layer with a fresh AreaInfo for the job that copies the layer's elevation
     * bounds. A GeometryException is logged and swallowed, so a loop over layers goes on with the
     * next one.
     */
    public void calculateAreas(LayerOptions layerOptions) {
        AreaInfo areaInfo = new AreaInfo(this.job, false);
        areaInfo.minElevation = layerOptions.minElevation;
        areaInfo.maxElevation = layerOptions.maxElevation;
        AreaInfo areaInfo2 = layerOptions.areaInfo;
        // Only existing info that is not yet calculated is marked dirty; calculated info is left
        // as it is.
        if (areaInfo2 != null && !areaInfo2.calculated) {
            areaInfo2.dirty = true;
        }
        try {
            layerOptions.calculate(areaInfo);
            return;
        } catch (GeometryException e) {
            Log.e("m1.b", "Error in calculating areas and volumes", e);
            return;
        }
    }

    public void saveSurvey(DesignProjectController designProjectController) {
        Reference target = (WeakReference) this.target;
        ProjectManager projectManager = (ProjectManager) this.logger;
        File rootDir = DocumentUris.getRootDir();
        // The path is the documents root, then the job's name as a folder, then jobName as the
        // file name.
        File projectDir = new File(rootDir, ((ProjectRecord) this.job).name);
        File jobFile = new File(projectDir, this.jobName);
        String absolutePath = jobFile.getAbsolutePath();
        File fileToOverwrite = new File(absolutePath);
        // An existing file at the path is deleted before writing, and the dialog says so.
        if (fileToOverwrite.exists()) {
            ProgressDialog progressDialog = (ProgressDialog) this.dialog;
            progressDialog.setMessage("Delete old ADF File");
            fileToOverwrite.delete();
        }
        File destinationFile = new File(absolutePath);
        File destinationFileDirectory = destinationFile.getParentFile();
        // Creates the parent folder when the job folder does not exist yet.
        DocumentUris.ensureDirectory(destinationFileDirectory);
        try {
            C1_2 writer = new C1_2(destinationFile);
            writer.w(designProjectController);
            writer.c();
            // In mode 1 hasWarnings is the upload switch passed to the constructor. A failed upload
            // keeps the saved file; onPostExecute tells the user (301: log in, then save again).
            if (this.hasWarnings) {
                try {
                    AccessManager.instance.uploader.uploadFile(destinationFile, (ProjectRecord) this.job, "Job Files", jobFile.getName());
                } catch (Exception e) {
                    // Any other exception maps to 301. Because the failure is caught here, saving
                    // goes on and the file is kept.
                    uploadError = new StorageException(e instanceof IOException ? 2 : 301, e.getMessage(), e);
                }
            }
            ProjectEntry project = (ProjectRecord) this.job;
            String jobName = this.jobName;
            JobStore jobStore = projectManager.database;
            // Adds the file to the project only when the database has no cached entry for this
            // project handle and name, so saving again under the same name adds no second entry.
            if (((SqlTableHelper) jobStore.source).findCachedFile(project.handle, jobName, (SqlTableHelper) jobStore.encoder) == null) {
                projectManager.addFileToProject((Context) target.get(), (ProjectRecord) this.job, this.jobName, "Job Files");
                return;
            }
        } catch (Exception e) {
            error = e;
            // Any failure in the outer try, including while adding the file to the project,
            // removes the destination file so that no partial file remains.
            if (destinationFile.exists()) {
                destinationFile.delete();
            }
            // The activity may have been collected; then a plain message is logged instead.
            Context context = (Context) target.get();
            Log.e("m1.b", context != null ? context.getString(R.string.adf_errors) : "Error saving ADF file", e);
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        try {
            Object target = this.target;
            Object dialog = this.dialog;
            switch (this.mode) {
                case 0: {
                    // In mode 0 this flag means every measure is already calculated; when true, no
                    // work is done and the activity is returned at once.
                    boolean calculated = this.hasWarnings;
                    Context context = (BaseActivity) this.host;
                    if (!calculated) {
                        SurveyAlignmentController surveyAlignmentController = (SurveyAlignmentController) this.job;
                        // Routes the controller's messages to write while it calculates.
                        surveyAlignmentController.errorListener = this;
                        String str = this.jobName;
                        TaskNotifier taskNotifier = (TaskNotifier) this.logger;
                        taskNotifier.log("m1.b", str);
                        int size = surveyAlignmentController.areaMeasures.size();
                        boolean useStockpiles = surveyAlignmentController.useStockpiles;
                        LayerOptions targetLayer = (LayerOptions) target;
                        if (useStockpiles) {
                            size = surveyAlignmentController.stockpileMeasures.size();
                            targetLayer.surface = (GridSampler) dialog;
                        }
                        // With fewer than two measures and a target view, only that view is
                        // calculated, once. Otherwise each measure is calculated in turn.
                        if (size < 2 && targetLayer != null) {
                            calculateAreas(targetLayer);
                        } else {
                            for (int i = 0; i < size; i++) {
                                StringBuilder builder = Strings.builderWith(context.getString(2131755409), " ");
                                builder.append(context.getString(R.string.adf_layer));
                                // Layer numbers are 1-based: three measures log layers 1, 2 and 3.
                                builder.append(i + 1);
                                taskNotifier.log("m1.b", builder.toString());
                                LayerOptions layer;
                                if (i >= 0 && i < surveyAlignmentController.areaMeasures.size()) {
                                    layer = (LayerOptions) surveyAlignmentController.areaMeasures.get(i);
                                } else {
                                    layer = null;
                                }
                                if (surveyAlignmentController.useStockpiles) {
                                    if (i >= 0 && i < surveyAlignmentController.stockpileMeasures.size()) {
                                        layer = (LayerOptions) surveyAlignmentController.stockpileMeasures.get(i);
                                    } else {
                                        layer = null;
                                    }
                                }
                                AreaInfo areaInfo = layer.areaInfo;
                                // Layers that are already calculated are skipped; only missing or
                                // uncalculated ones are recalculated.
                                if (areaInfo == null || !areaInfo.calculated) {
                                    calculateAreas(layer);
                                }
                            }
                        }
                        taskNotifier.finish("m1.b");
                    }
                    return context;
                }
                default: {
                    // Mode 1 takes the first execute argument as the controller to save.
                    DesignProjectController[] controllers = (DesignProjectController[]) objArr;
                    ProgressDialog progressDialog = (ProgressDialog) dialog;
                    DesignProjectController designProjectController = controllers[0];
                    try {
                        // Makes save messages reach write. Every path below clears the listener or
                        // dismisses the dialog before leaving.
                        designProjectController.errorListener = this;
                        progressDialog.setMessage("Saving ADF Survey Data");
                        saveSurvey(designProjectController);
                    } catch (Exception e) {
                        try {
                            // A failure in the save is logged, the dialog is dismissed and null is
                            // returned, so the task still completes normally.
                            error = e;
                            Context context = (Context) ((WeakReference) target).get();
                            Log.e("m1.b", context != null ? context.getString(R.string.adf_errors) : "Error saving ADF file", e);
                        } catch (Throwable error) {
                            progressDialog.dismiss();
                            throw error;
                        }
                        progressDialog.dismiss();
                        return null;
                    } catch (Throwable error) {
                        if (designProjectController != null) {
                            designProjectController.errorListener = null;
                        }
                        progressDialog.dismiss();
                        throw error;
                    }
                    designProjectController.errorListener = null;
                    progressDialog.dismiss();
                    return null;
                }
            }
        } catch (Throwable error) {
            // Passes the throwable on unchanged, without wrapping it.
            throw rethrow(error);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 hands on the activity returned by doInBackground and closes the notifier
                // entry for this task.
                super.onPostExecute((Context) obj);
                ((TaskNotifier) this.logger).finish("m1.b");
                return;
            default:
                super.onPostExecute((DesignProjectController) obj);
                ((ProgressDialog) this.dialog).dismiss();
                SmartDirtActivity activity = (SmartDirtActivity) ((Reference) this.target).get();
                // The upload error is shown only while the activity is still alive; a collected
                // activity means nothing is shown.
                if (uploadError != null && activity != null) {
                    new StorageErrorHandler(activity, this.jobName).onOperationComplete(null, uploadError);
                }
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0: {
                // Mode 0 announces the task in the notifier under jobName before background work
                // starts.
                String jobName = this.jobName;
                ((TaskNotifier) this.logger).log("m1.b", jobName);
                return;
            }
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        Object host = this.host;
        switch (this.mode) {
            case 0: {
                String[] messages = (String[]) objArr;
                // Mode 0 prefixes a resource string to the message and logs it to the notifier;
                // only the first message of each update is used.
                String message = ((BaseActivity) host).getString(2131755413) + messages[0];
                ((TaskNotifier) this.logger).log("m1.b", message);
                return;
            }
            default: {
                String[] messages = (String[]) objArr;
                ((ProgressDialog) this.dialog).setMessage((String) host + " " + messages[0]);
                return;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
