/*
 * Runs one of three jobs against a DesignProjectController in the background, chosen by the mode
 * given to the constructor. Mode 0 builds the isopach and may save it into the project data file.
 * Mode 1 prepares the reference and difference surfaces of the current grid and then writes their
 * contour meshes into that file. Mode 2 loads reference annotations and afterwards may show
 * dialogs for layers still lacking one. Both writers build a temporary file and swap it in by
 * renaming, keeping a .bak copy until the swap succeeds.
 */
package app.maptasks;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.dratalia.geometry.GeometryException;
import com.google.android.gms.internal.measurement.C1_2;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.core.RendererHolder;
import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.geometry.Contour;
import app.geometry.Grid;
import app.geometry.Isopach;
import app.geometry.Layer;
import app.tasks.TaskNotifier;
import app.util.ProgressListener;
import app.progress.ProgressTask;
import app.survey3.SurveyActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SurfaceBuildTask extends BackgroundTask implements ProgressListener {
    // 0: build the isopach, 1: calculate the surfaces, otherwise: write the annotations
    public final int mode;
    /**
     * Gates the file writes in modes 0 and 1. In mode 2 it is overwritten with the result of
     * loadReferenceAnnotations, and a false value later lets the missing-annotation dialogs
     * appear.
     */
    public boolean rebuild;
    public final WeakReference<Context> contextRef;
    public DesignProjectController project;
    /**
     * Holds a TaskNotifier in modes 0 and 1 and the class name string in mode 2, where it serves
     * as the log tag. Each mode casts it to the type it expects.
     */
    public final Object progress;

    /**
     * Builds mode 0, where the project arrives later as the first execution parameter instead of
     * through the constructor.
     */
    public SurfaceBuildTask(SurveyActivity view) {
        super(102);
        this.mode = 0;
        this.rebuild = true;
        this.contextRef = new WeakReference<Context>((Context) view);
        this.progress = TaskNotifier.getInstance();
    }

    private void doNothing() {
    }

    @Override
    public void write(String progressString) {
        switch (this.mode) {
            default: {
                this.publishProgress(new String[]{progressString});
                return;
            }
            case 0: {
                this.publishProgress(new String[]{progressString});
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                DesignProjectController[] designProjectControllerArray = (DesignProjectController[]) params;
                TaskNotifier taskNotifier = (TaskNotifier) this.progress;
                try {
                    this.project = designProjectControllerArray[0];
                    // Registers this task as the project's errorListener for the build. The
                    // finally block clears it, so the project no longer points at this task.
                    this.project.errorListener = this;
                    taskNotifier.show("ISOPACH", this.contextRef.get().getString(2131755135));
                    this.project.buildIsopach();
                    // The isopach is written only if the project has none saved yet, has a
                    // position and rebuild is set. A project that is not a
                    // SurveyAlignmentController makes the cast throw, and the error lands in the
                    // catch.
                    if (!this.project.hasIsopach && !((SurveyAlignmentController) this.project).noPosition && this.rebuild) {
                        this.saveIsopach(this.project);
                    }
                } catch (Throwable throwable) {
                    this.error = throwable;
                    Log.e("t1.a", "Error building the Isopach", throwable);
                } finally {
                    if (this.project != null) {
                        this.project.errorListener = null;
                    }
                    taskNotifier.dismiss("ISOPACH");
                }
                return this.project;
            }
            case 1: {
                DesignProjectController[] designProjectControllerArray = (DesignProjectController[]) params;
                TaskNotifier taskNotifier = (TaskNotifier) this.progress;
                // Mode 1 works on the project given to the constructor and ignores the execution
                // parameters.
                DesignProjectController current = this.project;
                try {
                    if (current == null) {
                        return null;
                    }
                    boolean unsaved = current.hasUnsavedData();
                    boolean upToDate = false;
                    // The reference step is skipped only when the grid's isopach already uses
                    // exactly the current reference and difference annotations as its top and
                    // bottom layers and reports itself built. A missing grid, isopach or layer
                    // leaves upToDate false.
                    Isopach isopach = current.currentGrid == null ? null : current.currentGrid.isopach;
                    Layer topLayer = isopach == null ? null : isopach.topLayer;
                    Layer bottomLayer = isopach == null ? null : isopach.bottomLayer;
                    if (topLayer != null && bottomLayer != null) {
                        Layer reference = current.getReferenceAnnotation();
                        Layer difference = current.getDifferenceAnnotation();
                        if (reference == topLayer && difference == bottomLayer) {
                            upToDate = isopach.isBuilt();
                        }
                    }
                    if (!upToDate) {
                        if (taskNotifier != null) {
                            taskNotifier.show("*surface", this.contextRef.get().getString(2131755083));
                        }
                        String fallbackName = this.contextRef.get().getString(2131755372);
                        ProgressTask task = ProgressTask.begin(
                                (current.getReferenceAnnotation() != null ? current.getReferenceAnnotation().name : fallbackName)
                                        + " " + this.contextRef.get().getString(2131755080));
                        // the warning is skipped for an empty layer or one without triangles
                        boolean skipWarning = false;
                        Grid grid = current.currentGrid;
                        if (grid != null) {
                            Layer top = grid.referenceLayer;
                            if (top != null) {
                                if (top.isEmpty()) {
                                    skipWarning = true;
                                } else {
                                    try {
                                        // prepare(true) runs first when the layer is not ready, so
                                        // the triangle count is taken on a prepared layer.
                                        if (!top.isReady()) {
                                            top.prepare(true);
                                        }
                                        skipWarning = top.countTriangles(true) == 0;
                                    } catch (GeometryException geometryException) {
                                        // treated like a layer with triangles
                                    }
                                }
                            }
                        }
                        // For example, unsaved data and a reference layer with 12 triangles shows
                        // this message. The same layer with 0 triangles, or saved data, shows
                        // nothing more.
                        if (!skipWarning && unsaved && taskNotifier != null) {
                            taskNotifier.show("*surface", this.contextRef.get().getString(2131755432));
                        }
                        task.end();
                    }
                    // A cancel (cancelBuilds) is checked twice; the data file is written only if
                    // none came by the end of the difference surface step.
                    if (!current.cancelRequested) {
                        if (taskNotifier != null) {
                            taskNotifier.show("*surface", this.contextRef.get().getString(2131755082));
                        }
                        String fallbackName = this.contextRef.get().getString(2131755144);
                        ProgressTask task = ProgressTask.begin(
                                (current.getDifferenceAnnotation() != null ? current.getDifferenceAnnotation().name : fallbackName)
                                        + " " + this.contextRef.get().getString(2131755080));
                        boolean skipWarning = false;
                        Grid grid = current.currentGrid;
                        if (grid != null) {
                            Layer bottom = grid.differenceLayer;
                            if (bottom != null) {
                                if (bottom.isEmpty()) {
                                    skipWarning = true;
                                } else {
                                    try {
                                        if (!bottom.isReady()) {
                                            bottom.prepare(true);
                                        }
                                        skipWarning = bottom.countTriangles(true) == 0;
                                    } catch (GeometryException geometryException) {
                                        // treated like a layer with triangles
                                    }
                                }
                            }
                        }
                        if (!skipWarning && unsaved && taskNotifier != null) {
                            taskNotifier.show("*surface", this.contextRef.get().getString(2131755156));
                        }
                        task.end();
                        // The project is returned only when a cancel was seen at either check.
                        // Every other path, including a skipped or failed save, returns null.
                        if (!current.cancelRequested) {
                            // Saving is skipped while a layer holds flagged contours.
                            if (!current.hasFlaggedContours && this.rebuild) {
                                this.saveAdf(current);
                            }
                            return null;
                        }
                    }
                    return current;
                } catch (Throwable throwable) {
                    this.error = throwable;
                    Log.e("t1.a", "Error calculating surfaces", throwable);
                    return null;
                } finally {
                    taskNotifier.dismiss("*surface");
                }
            }
            default: {
                String[] strings = (String[]) params;
                try {
                    DesignProjectController current = this.project;
                    // Loading, the bounds refresh and the change event all run while holding the
                    // project's monitor, so other code synchronizing on the project waits until
                    // all three are done.
                    synchronized (current) {
                        // rebuild takes the loader's result. Only a true result refreshes the
                        // bounds and fires change 0, while a false one later lets onPostExecute
                        // show its dialogs.
                        if (this.rebuild = this.project.loadReferenceAnnotations(this, RendererHolder.binder)) {
                            this.project.refreshBounds();
                            this.project.fireChange(0);
                        }
                    }
                } catch (Throwable throwable) {
                    this.error = throwable;
                    // The log tag is the class name that the mode-2 constructor stored in
                    // progress.
                    Log.e((String) this.progress, this.contextRef.get().getString(2131755072) + this.project.getProjectName(), throwable);
                }
                return this.project;
            }
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            case 0: {
                super.onPostExecute((DesignProjectController) object);
                ((TaskNotifier) this.progress).dismiss("ISOPACH");
                return;
            }
            case 1: {
                super.onPostExecute((DesignProjectController) object);
                ((TaskNotifier) this.progress).dismiss("ADF");
                return;
            }
            default:
        }
        // Only mode 2 reaches this point. Each warning dialog needs its preference flag on, the
        // layer present without an annotation, rebuild false, and a matching annotation group
        // among the reference, difference and active layers.
        super.onPostExecute((DesignProjectController) object);
        DesignProjectController current = this.project;
        if (current == null) return;
        Grid grid = current.currentGrid;
        if (grid == null) {
            return;
        }
        Layer top = grid.referenceLayer;
        Layer bottom = grid.differenceLayer;
        Layer active = current.activeAnnotation;
        ExecutionMode topType = DesignProjectController.annotationGroupFor(top);
        ExecutionMode bottomType = DesignProjectController.annotationGroupFor(bottom);
        ExecutionMode activeType = DesignProjectController.annotationGroupFor(active);
        ExecutionMode dAnnotation = ExecutionMode.DANNOTATION;
        // referenceAnnotated is true if any of the three layers belongs to the DANNOTATION group.
        boolean referenceAnnotated = topType == dAnnotation || bottomType == dAnnotation || activeType == dAnnotation;
        // differenceAnnotated stays true if any of the three layers belongs to EANNOTATION or
        // STRIPANNOTATION. For example, a reference layer in DANNOTATION and a difference layer in
        // STRIPANNOTATION give true, while all three in DANNOTATION give false.
        boolean differenceAnnotated = true;
        ExecutionMode eAnnotation = ExecutionMode.EANNOTATION;
        if (topType != eAnnotation) {
            ExecutionMode stripAnnotation = ExecutionMode.STRIPANNOTATION;
            if (topType != stripAnnotation && bottomType != eAnnotation && bottomType != stripAnnotation
                    && activeType != eAnnotation && activeType != stripAnnotation) {
                differenceAnnotated = false;
            }
        }
        if (RendererHolder.binder.getBoolean(Binder.key("Reference Annotation"), false) && top != null && top.annotation == null
                && !this.rebuild && referenceAnnotated) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.contextRef.get());
            builder.setTitle(this.contextRef.get().getString(2131755073));
            builder.setMessage(this.contextRef.get().getString(2131755072) + " " + top.name);
            builder.create().show();
        }
        if (RendererHolder.binder.getBoolean(Binder.key("Difference Annotation"), false) && bottom != null && bottom.annotation == null
                && !this.rebuild && differenceAnnotated) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.contextRef.get());
            builder.setTitle(this.contextRef.get().getString(2131755073));
            builder.setMessage(this.contextRef.get().getString(2131755072) + " " + bottom.name);
            builder.create().show();
        }
    }

    @Override
    public void onPreExecute() {
        // Mode 0 skips the base class's pre-execute step, and every other mode runs it.
        switch (this.mode) {
            default: {
                super.onPreExecute();
                return;
            }
            case 0:
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // Mode 0 shows the progress text under the ISOPACH key, prefixed with Isopach:, while
        // other modes pass the values to the base class.
        switch (this.mode) {
            default: {
                super.onProgressUpdate(values);
                return;
            }
            case 0:
        }
        String message = "Isopach: " + ((String[]) values)[0];
        ((TaskNotifier) this.progress).show("ISOPACH", message);
    }

    public SurfaceBuildTask(SurveyActivity surveyView, DesignProjectController designProjectController, int n) {
        // Mode 2 gets priority 5, a class-name log tag and rebuild left false. Any other mode gets
        // priority 100, the TaskNotifier and rebuild set to true.
        super(n == 2 ? 5 : 100);
        this.mode = n;
        if (n == 2) {
            this.progress = SurfaceBuildTask.class.getName();
        } else {
            this.rebuild = true;
            this.progress = TaskNotifier.getInstance();
        }
        this.contextRef = new WeakReference<Context>(surveyView);
        this.project = designProjectController;
    }

    // Each contour contributes a triangle file and a point file.
    public static String[] buildTrimeshPaths(Grid grid) {
        // Each path is grid/layer/contour/ followed by trimesh.tri or trimesh.pts, with reference
        // contours first. With 3 reference and 2 difference contours the array holds 10 entries. A
        // null grid gives an empty array without reading grid.name.
        Layer top = grid != null ? grid.referenceLayer : null;
        Layer bottom = grid != null ? grid.differenceLayer : null;
        int index = 0;
        int count = top != null ? top.contours.size() * 2 : 0;
        String[] paths = new String[bottom != null ? count + bottom.contours.size() * 2 : count];
        if (top != null) {
            for (Contour contour : (ArrayList<Contour>) top.contours) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(grid.name);
                stringBuffer.append("/");
                stringBuffer.append(top.name);
                stringBuffer.append("/");
                stringBuffer.append(contour.name);
                stringBuffer.append("/");
                // Concatenating the StringBuffer uses its current text, so one buffer serves both
                // paths of a contour.
                paths[index] = stringBuffer + "trimesh.tri";
                paths[index + 1] = stringBuffer + "trimesh.pts";
                index += 2;
            }
        }
        if (bottom != null) {
            for (Contour contour : (ArrayList<Contour>) bottom.contours) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(grid.name);
                stringBuffer.append("/");
                stringBuffer.append(bottom.name);
                stringBuffer.append("/");
                stringBuffer.append(contour.name);
                stringBuffer.append("/");
                paths[index] = stringBuffer + "trimesh.tri";
                paths[index + 1] = stringBuffer + "trimesh.pts";
                index += 2;
            }
        }
        return paths;
    }

    public void saveAdf(DesignProjectController designProjectController) {
        TaskNotifier taskNotifier = (TaskNotifier) this.progress;
        // Nothing is written unless the project, its grid and both layers exist and both layers
        // have a surface.
        if (designProjectController == null) return;
        Grid grid = designProjectController.currentGrid;
        if (grid == null) {
            return;
        }
        Layer top = grid.referenceLayer;
        Layer bottom = grid.differenceLayer;
        if (top == null) return;
        if (bottom == null) return;
        if (!top.hasSurface()) return;
        if (!bottom.hasSurface()) return;
        File dataFile = designProjectController.projectFile;
        File backupFile = new File(dataFile + ".bak");
        String absolutePath = dataFile.getAbsolutePath();
        // The path is cut just after the a of its last adf, matched without regard to case, and
        // tmp is appended. For example, /data/site.adf gives /data/site.atmp.
        String tempPath = absolutePath.substring(0, absolutePath.toLowerCase().lastIndexOf("adf") + 1) + "tmp";
        File tempFile = new File(tempPath);
        try {
            taskNotifier.show("ADF", this.contextRef.get().getString(2131755457));
            String[] paths = SurfaceBuildTask.buildTrimeshPaths(grid);
            // A temporary file left by an earlier failed write is removed before the writer is
            // created.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            C1_2 writer = new C1_2(dataFile, tempFile, paths);
            writer.y(grid, top);
            writer.y(grid, bottom);
            writer.c();
            // The old file moves to .bak before the new one takes its name, and the backup is
            // deleted only after that rename succeeds.
            dataFile.renameTo(backupFile);
            if (!tempFile.renameTo(dataFile)) {
                throw new java.io.IOException("Could not rename " + tempFile + " to " + dataFile);
            }
            backupFile.delete();
        } catch (Exception exception) {
            // On failure the partial temporary file is removed. The backup is moved back if the
            // data file is gone, for example when the first rename succeeded but the second did
            // not.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            if (!dataFile.exists() && backupFile.exists()) {
                backupFile.renameTo(dataFile);
            }
            Log.e("t1.a", this.contextRef.get().getString(2131755190), exception);
        } finally {
            taskNotifier.dismiss("ADF");
        }
    }

    /**
     * Uses the same temporary-name, .bak and rename sequence as saveAdf, writing only the current
     * grid's isopach under the grid name plus /Isopach. A null grid throws inside the try and is
     * logged like any other write failure.
     */
    public void saveIsopach(DesignProjectController designProjectController) {
        TaskNotifier taskNotifier = (TaskNotifier) this.progress;
        File file = designProjectController.projectFile;
        File file2 = new File(file + ".bak");
        String absolutePath = file.getAbsolutePath();
        String tempPath = absolutePath.substring(0, absolutePath.toLowerCase().lastIndexOf("adf") + 1) + "tmp";
        File tempFile = new File(tempPath);
        try {
            taskNotifier.show("ISOPACH", this.contextRef.get().getString(2131755454));
            Grid grid = designProjectController.currentGrid;
            C1_2 writer = new C1_2(file, tempFile, grid.name + "/Isopach");
            writer.r(grid);
            writer.c();
            file.renameTo(file2);
            if (!tempFile.renameTo(file)) {
                throw new java.io.IOException("Could not rename " + tempFile + " to " + file);
            }
            file2.delete();
            // hasIsopach is set only after the rename succeeded, so a failed write leaves mode 0
            // eligible to write the isopach again on the next build.
            designProjectController.hasIsopach = true;
        } catch (Exception exception) {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            if (!file.exists() && file2.exists()) {
                file2.renameTo(file);
            }
            Log.e("t1.a", this.contextRef.get().getString(2131755189), exception);
        } finally {
            taskNotifier.dismiss("ISOPACH");
        }
    }
}
