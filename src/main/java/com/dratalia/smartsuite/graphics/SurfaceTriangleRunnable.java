/*
 * Shades, and optionally contours, one consecutive slice of a contour's triangle index on a worker
 * thread. run walks the triangles from startIndex for count entries and stops when the factory is
 * canceled. For each triangle, generateTriangle computes a unit normal and turns it into one
 * colour through the factory's shader. It writes that colour and the vertex heights into the
 * shared index under the index's lock, and in contour mode it slices the triangle at each contour
 * level. failed is set on an out-of-memory error or any other throwable, and the factory reads it
 * after joining the thread.
 */
package com.dratalia.smartsuite.graphics;

import app.design.DesignProjectController;
import app.geometry.Contour;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.mesh.TriangleIndex;
import util.ErrorReporter;

import android.util.Log;

import com.dratalia.geometry.GeometryException;

public final class SurfaceTriangleRunnable implements Runnable {
    public final RenderableSurfaceFactory factory;
    public final Contour triangleGroup;
    public final int startIndex;
    public final int count;
    public final Layer target;

    /**
     * Written by this worker and read by the factory only after join, which makes the write
     * visible to it.
     */
    public boolean failed;

    public SurfaceTriangleRunnable(RenderableSurfaceFactory factory, Contour contour, int startIndex, int count) {
        this.factory = factory;
        this.startIndex = startIndex;
        this.count = count;
        this.triangleGroup = contour;
        Layer layer = factory.app.project.getReferenceAnnotation();
        DesignProjectController project = factory.app.project;
        Layer current = project.presentationLayer;
        this.target = layer != current ? layer : current;
        if (!this.target.isReady()) {
            Layer gridLayer = project.currentGrid.layer;
        }
    }

    public final void generateTriangle(int triangleIndex) {
        TriangleIndex index;
        try {
            index = this.triangleGroup.triangleIndex;
            double x0 = this.triangleGroup.triangleIndex.xs[this.triangleGroup.triangleIndex.firstIndex[triangleIndex]];
            double x1 = this.triangleGroup.triangleIndex.xs[this.triangleGroup.triangleIndex.secondIndex[triangleIndex]];
            double x2 = this.triangleGroup.triangleIndex.xs[this.triangleGroup.triangleIndex.thirdIndex[triangleIndex]];
            double y0 = this.triangleGroup.triangleIndex.ys[this.triangleGroup.triangleIndex.firstIndex[triangleIndex]];
            double y1 = this.triangleGroup.triangleIndex.ys[this.triangleGroup.triangleIndex.secondIndex[triangleIndex]];
            double y2 = this.triangleGroup.triangleIndex.ys[this.triangleGroup.triangleIndex.thirdIndex[triangleIndex]];
            double z0 = this.triangleGroup.triangleIndex.zs[this.triangleGroup.triangleIndex.firstIndex[triangleIndex]];
            double z1 = this.triangleGroup.triangleIndex.zs[this.triangleGroup.triangleIndex.secondIndex[triangleIndex]];
            double z2 = this.triangleGroup.triangleIndex.zs[this.triangleGroup.triangleIndex.thirdIndex[triangleIndex]];

            // Both edges run from the second and third vertices towards the first and are
            // normalised; an edge shorter than 1e-10 falls back to the unit z vector.
            double vx1 = x0 - x1, vy1 = y0 - y1, vz1 = z0 - z1;
            double len1 = Math.sqrt(vx1 * vx1 + vy1 * vy1 + vz1 * vz1);
            double ux, uy, uz;
            if (len1 < 1e-10) {
                ux = 0;
                uy = 0;
                uz = 1;
            } else {
                ux = vx1 / len1;
                uy = vy1 / len1;
                uz = vz1 / len1;
            }

            double vx2 = x0 - x2, vy2 = y0 - y2, vz2 = z0 - z2;
            double len2 = Math.sqrt(vx2 * vx2 + vy2 * vy2 + vz2 * vz2);
            double wx, wy, wz;
            if (len2 < 1e-10) {
                wx = 0;
                wy = 0;
                wz = 1;
            } else {
                wx = vx2 / len2;
                wy = vy2 / len2;
                wz = vz2 / len2;
            }

            // The normal is the normalised cross product of the two edge directions, which falls
            // back to straight up when the edges are parallel. Example: vertices (0,0,0), (1,0,0)
            // and (0,1,0) give edges (-1,0,0) and (0,-1,0) and a normal of (0,0,1).
            double cx = uy * wz - uz * wy;
            double cy = uz * wx - ux * wz;
            double cz = ux * wy - uy * wx;
            double mag = Math.sqrt(cx * cx + cy * cy + cz * cz);
            double nx, ny, nzVal;
            if (mag < 1e-10) {
                nx = 0;
                ny = 0;
                nzVal = 1;
            } else {
                nx = cx / mag;
                ny = cy / mag;
                nzVal = cz / mag;
            }

            // abs(nz)
            double absZ = nzVal < 0 ? -nzVal : nzVal;

            // All three corners receive identical colours from the same inputs, so each triangle
            // is flat-shaded.
            float[] c0 = factory.shader.shade(nx, ny, absZ, factory.baseColor);
            float[] c1 = factory.shader.shade(nx, ny, absZ, factory.baseColor);
            float[] c2 = factory.shader.shade(nx, ny, absZ, factory.baseColor);

            // Workers share one index, so colours and elevations are written while holding its
            // lock.
            synchronized (index) {
                index.setVertexColors(triangleIndex, c0, c1, c2);
                index.elevations[index.firstIndex[triangleIndex]] = z0;
                index.elevations[index.secondIndex[triangleIndex]] = z1;
                index.elevations[index.thirdIndex[triangleIndex]] = z2;
            }

            if (factory.contourMode) {
                // zMin and zMax end as the lowest and highest of the three heights.
                double zMin = Double.MAX_VALUE;
                if (Double.MAX_VALUE > z0) zMin = z0;
                double zMax = -Double.MAX_VALUE;
                if (-Double.MAX_VALUE < z0) zMax = z0;
                if (zMin > z1) zMin = z1;
                if (zMax < z1) zMax = z1;
                if (zMin > z2) zMin = z2;
                if (zMax < z2) zMax = z2;

                Point3 cp0 = new Point3(x0, y0, z0);
                Point3 cp1 = new Point3(x1, y1, z1);
                Point3 cp2 = new Point3(x2, y2, z2);

                double interval = factory.contourInterval;
                // The level is truncated toward zero to a multiple of the interval, then raised by
                // one interval when zMin lies above it. Example: interval 2 and zMin 3.5 give 2,
                // then 4; zMin 4 stays 4; zMin -3 gives -2, because truncation already rounds
                // negatives up.
                double level = ((int) (zMin / interval)) * interval;
                // first contour level at or above zMin
                if (zMin % interval > 0) {
                    level += interval;
                }
                // Levels stay strictly below zMax; with zMin 3.5, zMax 9 and interval 2, the
                // triangle is sliced at 4, 6 and 8.
                while (level < zMax) {
                    // A level is sliced only when at least one edge crosses it, and a slice that
                    // throws is skipped for that level alone.
                    if (Contour.crosses(z0, z1, level)
                            || Contour.crosses(z0, z2, level)
                            || Contour.crosses(z1, z2, level)) {
                        try {
                            Polygon contourLine = Contour.slice(cp0, cp1, cp2, level);
                            factory.contourDisplay.addShape(contourLine);
                        } catch (GeometryException ignored) {
                        }
                    }
                    level += factory.contourInterval;
                }
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory error marks the worker failed, but run still continues with the
            // next triangle.
            Log.e("com.dratalia.smartsuite.graphics.o", "Out of memory in surfaceRunnable.GenerateTriangle");
            this.failed = true;
        }
    }

    @Override
    public final void run() {
        try {
            // Cancellation is checked after each triangle, so a canceled worker finishes at most
            // the current one.
            for (int i = this.startIndex; i < this.startIndex + this.count; i++) {
                generateTriangle(i);
                if (this.factory.canceled) {
                    Log.i("com.dratalia.smartsuite.graphics.o", "Renderable Surface Factory task canceled");
                    return;
                }
            }
        } catch (Throwable e) {
            // Any other throwable stops this worker, marks it failed and is reported, and the
            // factory then stops at the join.
            Log.w("com.dratalia.smartsuite.graphics.o", "3D render surface thread encountered an exception", e);
            this.failed = true;
            ErrorReporter.report("", e);
        }
    }
}
