/*
 * Builds a blue 3D triangle mesh layer by lifting a chosen layer's contour triangles onto
 * elevations looked up from the design project. The constructor replaces any existing
 * MESH_TRIANGLES layer with a new one named Mesh and captures the current grid. buildMesh picks
 * the source layer and prepares it if needed. It then walks each contour's triangles, from either
 * its triangulator or its triangle index, and passes each triangle's x and y to addDesignTriangle.
 * That method queries the controller for the three elevations and adds the raised triangle to the
 * mesh, and canceled is checked after every triangle.
 */
package com.dratalia.smartsuite.graphics;

import app.design.DesignProjectController;
import app.design.ExecutionMode;
import app.geometry.Contour;
import app.geometry.Grid;
import app.geometry.Hit;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.Triangulator;
import app.mesh.TriangleIndex;
import app.measure.overlay.Polyline;
import app.util.Strings;
import util.Profiler;
import app.progress.ProgressTask;

import android.util.Log;

import com.dratalia.geometry.GeometryException;

import java.util.Iterator;

public final class RenderableMeshFactory {
    /**
     * Read once per triangle inside buildMesh; setting it stops the build, finishes the progress
     * task and skips the final draw.
     */
    public boolean canceled;

    public final DesignProjectController controller;
    public final Grid terrain;
    public final Polyline mesh;

    /**
     * Shared by all instances; each build resets it and records one triangle count per contour.
     */
    public static final Profiler meshProfiler =
            new Profiler("VisibleSurfaceMesh", "mesh lines");

    public RenderableMeshFactory(DesignProjectController controller) {
        this.controller = controller;
        DesignProjectController project = controller;
        ExecutionMode meshModel = ExecutionMode.MESH_TRIANGLES;
        // Any existing mesh layer is removed before the new one is added in its place.
        project.layerManager.removeLayer(meshModel);
        this.mesh = project.layerManager.addLayerWithSource(meshModel, "Mesh",
                null, null);
        this.mesh.color = new float[]{0.0f, 0.0f, 1.0f, 1.0f};
        // The grid is captured here, so a build with a selector other than 0 or 1 uses this grid's
        // layer even if the controller's current grid changes later.
        this.terrain = controller.currentGrid;
    }

    /**
     * i picks the source: 0 is the reference annotation, 1 is the difference annotation, and
     * anything else is the captured grid's layer. Non-negative values read triangulator meshes,
     * while negative values read triangle indexes. A GeometryException from prepare reaches the
     * caller before any progress task starts.
     */
    public final void buildMesh(int i) throws GeometryException {
        meshProfiler.elapsed = 0;
        Profiler.reset(meshProfiler);
        DesignProjectController project = controller;
        if (null != project && null != controller.currentGrid) {
            ProgressTask task;
            Layer referencedLayer;
            if (i == 0) {
                referencedLayer = project.getReferenceAnnotation();
            } else if (i == 1) {
                referencedLayer = project.getDifferenceAnnotation();
            } else {
                referencedLayer = this.terrain.layer;
            }
            // A missing layer, or one still not ready after prepare(true), ends the build with
            // nothing added and no progress task started.
            if (null != referencedLayer) {
                if (!referencedLayer.isReady()) {
                    referencedLayer.prepare(true);
                    if (!referencedLayer.isReady()) {
                        return;
                    }
                }

                Triangulator triangulator;
                double[] triangleBounds;
                int[] triangleIndices;
                TriangleIndex triangles;
                int position, limit;
                task = ProgressTask.start("Creating 3D Mesh");
                if (i >= 0) {
                    Iterator it = referencedLayer.contours.iterator();
                    while (it.hasNext()) {
                        triangulator = ((Contour) it.next()).triangulator;
                        if (triangulator != null) {
                            // The vertex buffer holds three doubles per vertex and the index
                            // buffer three vertex indices per triangle, and getMesh fills both.
                            triangleBounds = new double[(triangulator.getVertexCount() * 3)];
                            int triangleCount = triangulator.getTriangleCount();
                            triangleIndices = new int[(triangleCount * 3)];
                            triangulator.getMesh(triangleBounds, triangleIndices);
                            position = 0;
                            limit = triangleIndices.length;
                            while (position < limit) {
                                // Vertex indices are scaled by 3 to reach their slot, and only the
                                // first two values of each slot go on as x and y. For vertex 5 the
                                // slot starts at 15, so values 15 and 16 are read.
                                int idx0 = triangleIndices[position] * 3;
                                int idx1 = triangleIndices[position + 1] * 3;
                                int idx2 = triangleIndices[position + 2] * 3;
                                addDesignTriangle(triangleBounds[idx0], triangleBounds[idx0 + 1],
                                        triangleBounds[idx1], triangleBounds[idx1 + 1],
                                        triangleBounds[idx2], triangleBounds[idx2 + 1]);
                                if (this.canceled) {
                                    Log.i("com.dratalia.smartsuite.graphics.m", "Renderable Mesh Factory task canceled");
                                    task.finish();
                                    return;
                                }
                                position += 3;
                            }
                            // Each contour's triangle count is recorded once its loop completes.
                            meshProfiler.record(triangleCount);
                        }
                    }
                } else {

                    Iterator it2 = referencedLayer.contours.iterator();
                    while (it2.hasNext()) {
                        Contour contour = (Contour) it2.next();
                        triangles = contour.triangleIndex;
                        if (triangles != null) {
                            // limit is reused here as the count of triangles processed for this
                            // contour.
                            limit = 0;
                            for (position = 0; position < triangles.count; position++) {
                                int fi = triangles.firstIndex[position];
                                double fx = triangles.xs[fi];
                                double fy = triangles.ys[fi];
                                double fz = triangles.zs[fi];
                                int si = triangles.secondIndex[position];
                                double sx = triangles.xs[si];
                                double sy = triangles.ys[si];
                                double sz = triangles.zs[si];
                                int ti = triangles.thirdIndex[position];
                                double tx = triangles.xs[ti];
                                double ty = triangles.ys[ti];
                                double tz = triangles.zs[ti];
                                // As in the triangulator branch, only x and y go to
                                // addDesignTriangle, which supplies the heights.
                                addDesignTriangle(fx, fy, sx, sy, tx, ty);
                                limit++;
                                if (this.canceled) {
                                    Log.i("com.dratalia.smartsuite.graphics.m", "Renderable Mesh Factory task canceled");
                                    task.finish();
                                    return;
                                }
                            }
                            meshProfiler.record(limit);
                        }
                    }
                }
                // The mesh is drawn only after every contour has been processed without
                // cancellation.
                task.finish();
                this.mesh.draw(project.drawContext, 0.1d);
                return;
            }
        }
    }

    /**
     * Looks up all three elevations before building anything, so a triangle is either added whole
     * or not at all.
     */
    public final void addDesignTriangle(double x1, double y1, double x2, double y2, double x3, double y3) {

        Hit hit1, hit2, hit3;
        // coordinates of the point whose elevation is being looked up
        double lookupX = x1, lookupY = y1;
        try {
            hit1 = controller.getElevationAt(x1, y1, false);
            // lookupX and lookupY advance before each lookup, so the exception log names the point
            // that failed.
            lookupX = x2;
            lookupY = y2;
            hit2 = controller.getElevationAt(x2, y2, false);
            lookupX = x3;
            lookupY = y3;
            hit3 = controller.getElevationAt(x3, y3, false);

            // A hit of kind 4 at any corner drops the triangle after logging all three kind names.
            if (hit1.kind() == 4 ||
                    hit2.kind() == 4 ||
                    hit3.kind() == 4) {
                Log.e("com.dratalia.smartsuite.graphics.m", "Bad elevation getting design elevation z1 = " +
                        Strings.kindName(hit1.kind()) +
                        " z2 = " + Strings.kindName(hit2.kind()) + " z3 = " +
                        Strings.kindName(hit3.kind()));
                return;
            }

            Polygon triangle = new Polygon();
            triangle.add(new Point3(x1, y1, hit1.elevation));
            triangle.add(new Point3(x2, y2, hit2.elevation));
            triangle.add(new Point3(x3, y3, hit3.elevation));
            // The triangle is closed and its bounds refreshed before it is handed to the mesh.
            triangle.close();
            triangle.refreshBounds();
            mesh.addShape(triangle);
        } catch (GeometryException e) {
            Log.e("com.dratalia.smartsuite.graphics.m", "Exception getting design elevation x=" + lookupX +
                    " y=" + lookupY + " " + e.getMessage());
        }
    }
}
