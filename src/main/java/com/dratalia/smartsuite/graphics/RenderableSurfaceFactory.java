/*
 * Builds a shaded 3D surface, and optionally contour lines, from the reference annotation's
 * triangulated contours, splitting each contour's triangles across worker threads. The constructor
 * removes the 3D display layer and adds an isopach layer. It also replaces the contour layer with
 * a green, width-2 one and sets contour mode from the project's measure count.
 * buildSurfaceContours prepares the reference layer and decomposes each visible triangulated
 * contour. It then runs SurfaceTriangleRunnable workers on consecutive slices of the contour's
 * triangle index, joins them, adds the index to the isopach layer's data and draws that layer at
 * the end. Workers write colours and elevations into the shared index and add contour polygons to
 * contourDisplay.
 */
package com.dratalia.smartsuite.graphics;

import app.alignment.SurveyAlignmentController;
import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.design.SmartSuiteApp;
import app.geometry.Contour;
import app.geometry.Layer;
import app.mesh.TriangleIndex;
import com.dratalia.geometry.GeometryException;
import app.measure.overlay.IsopachLayer;
import app.measure.overlay.Polyline;
import app.render.RenderUtils;
import util.Profiler;
import app.progress.ProgressTask;

import android.util.Log;

import com.dratalia.smartsuite.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Generates a surface visualization by creating triangles
 * from contours using multiple threads.
 */
public final class RenderableSurfaceFactory extends RenderableSurface {
    public final IsopachLayer contourManager;
    public final Polyline contourDisplay;
    public final float[] baseColor;
    /**
     * Read by every worker; when true, each triangle also produces contour polygons.
     */
    public boolean contourMode = true;

    public static final Profiler surfaceProfiler =
            new Profiler("Surface", "triangles");

    public RenderableSurfaceFactory(SmartSuiteApp smartSuiteApp) {
        super(smartSuiteApp);
        int activeIndex = ((SurveyAlignmentController) smartSuiteApp.project).measureCount;
        // Contour mode is on only for measure counts 4 and 5.
        this.contourMode = (activeIndex == 5 || activeIndex == 4);

        DesignProjectController project = smartSuiteApp.project;
        project.layerManager.removeLayer(ExecutionMode.THREE_D_DISPLAY);

        this.contourManager = smartSuiteApp.project.layerManager.addIsopachLayer();

        ExecutionMode contourMode = ExecutionMode.CONTOURS;
        smartSuiteApp.project.layerManager.removeLayer(contourMode);

        this.contourDisplay = smartSuiteApp.project.layerManager.addLayerWithSource(
                contourMode, smartSuiteApp.getApplicationContext().getString(R.string.label_contours),
                null, null);
        this.contourDisplay.color = new float[]{0.3f, 0.8f, 0.3f, 1.0f};
        this.contourDisplay.setWidth(2.0f);

        this.contourDisplay.dirty = true;
        // The base colour is the middle palette entry; with eight entries that is index 4.
        this.baseColor = RenderUtils.PALETTE[RenderUtils.PALETTE.length / 2];
    }

    @Override
    public final void refreshContours() {
        this.contourDisplay.draw(this.app.project.drawContext, 0.1d);
    }

    @Override
    public final void buildSurfaceContours() {

        surfaceProfiler.elapsed = 0;
        Profiler.reset(surfaceProfiler);
        SmartSuiteApp smartSuiteApp = this.app;
        // Nothing is built without a project and a source.
        if (null != smartSuiteApp.project && null != this.source) {
            ProgressTask task;
            Layer referencedLayer = smartSuiteApp.project.getReferenceAnnotation();
            if (null == referencedLayer) {
                return;
            }

            // A prepare failure, or a layer still not ready after it, ends the build before any
            // progress task starts.
            if (!referencedLayer.isReady()) {
                try {
                    referencedLayer.prepare(true);
                } catch (GeometryException e) {
                    return;
                }
                if (!referencedLayer.isReady()) {
                    return;
                }
            }
            task = ProgressTask.start("Creating 3D");
            try {
                Iterator it = referencedLayer.contours.iterator();
                while (it.hasNext()) {

                    Contour contour = (Contour) it.next();
                    // Only visible contours with a triangulator are decomposed, and the resulting
                    // triangleIndex is checked for null.
                    if (null != contour.triangulator && contour.visible) {
                        contour.decompose();
                        TriangleIndex index = contour.triangleIndex;
                        if (null != index) {
                            int numberOfTriangles = index.count;
                            // One processor is left free, with a floor of one thread; four
                            // processors give three threads, and one processor gives one.
                            int numberOfThreads = Math.max(1, Runtime.getRuntime().availableProcessors() - 1);
                            int triangleCount = numberOfTriangles / numberOfThreads;

                            Thread[] helperThreads = new Thread[numberOfThreads];
                            SurfaceTriangleRunnable[] runnables = new SurfaceTriangleRunnable[numberOfThreads];
                            int offset = 0;
                            for (int i = 0; i < numberOfThreads; i++) {
                                // Each thread gets the quotient of triangles over threads, and the
                                // last takes the remainder. Example: 10 triangles on 3 threads
                                // give slices 0–2, 3–5 and 6–9. With 2 triangles, the first two
                                // slices are empty and the last gets both.
                                int count = triangleCount;
                                if (i == numberOfThreads - 1) {
                                    count = numberOfTriangles - offset;
                                }
                                runnables[i] = new SurfaceTriangleRunnable(this, contour, offset, count);
                                helperThreads[i] = new Thread(runnables[i], "3D Surface thread #" + i);
                                helperThreads[i].start();
                                offset += count;
                            }
                            // Every thread for this contour is joined before the next contour
                            // starts, since they all write into its triangle index.
                            for (int i = 0; i < numberOfThreads; i++) {
                                try {
                                    helperThreads[i].join();
                                    // The first failed worker ends the whole build: the contour is
                                    // not added, nothing is drawn, and the finally block still
                                    // finishes the task.
                                    if (runnables[i].failed) {
                                        return;
                                    }
                                } catch (InterruptedException ignored) {
                                    // An interrupted join is logged and the loop moves on to the
                                    // next thread.
                                    Log.w("com.dratalia.smartsuite.graphics.o", "Interrupted join loop in create3D");
                                }
                            }
                            ((ArrayList) ((IsopachLayer) this.contourManager.thickness).data).add(contour.triangleIndex);
                            // Only contours whose joined workers reported no failure reach the
                            // isopach layer's data list and the profiler.
                            surfaceProfiler.record(numberOfTriangles);
                        }
                    }
                }
                // The isopach layer is drawn once after all contours, while the contour lines are
                // drawn separately through refreshContours.
                this.contourManager.draw(this.app.project.drawContext, 0.0d);
            } finally {
                task.finish();
            }
        }
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final boolean isHidden() {
        return false;
    }
}
