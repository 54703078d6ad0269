package com.dratalia.smartsuite.graphics;

import app.design.DesignProjectController;
import app.design.ParameterStore;
import app.geometry.Isopach;

import com.dratalia.geometry.GeometryException;

/**
 * The automatic cut/fill grid ("Auto-Grid"): the increment between the cut/fill lines is chosen
 * from the project's cut/fill range so that about ten lines span it, rounded to 1, 2 or 5 times a
 * power of ten (a range of -4 to 4 gives 1), and kept under "Grid-Increment".
 */
public final class CutFillCalc {
    /** About this many increments span the cut/fill range. */
    public static final int LINES = 10;

    private CutFillCalc() {
    }

    /** Sets the increment for the project's cut/fill surface; without one nothing can be computed. */
    public static void calculate(DesignProjectController project, ParameterStore store) throws GeometryException {
        Isopach isopach = project == null || project.currentGrid == null ? null : project.currentGrid.isopach;
        if (isopach == null) {
            throw new GeometryException("No cut/fill surface");
        }
        store.setFloat("Grid-Increment", (float) increment(isopach.cutLimit - isopach.fillLimit));
    }

    /** As calculate, for the surface build: a project without a cut/fill surface keeps its increment. */
    public static void apply(DesignProjectController project, ParameterStore store) {
        try {
            calculate(project, store);
        } catch (GeometryException e) {
            // nothing to compute from; the stored increment stays
        }
    }

    /** The 1, 2 or 5 times a power of ten nearest above range / LINES; 1 for an empty range. */
    public static double increment(double range) {
        double raw = Math.abs(range) / LINES;
        if (!(raw > 0) || Double.isInfinite(raw)) {
            return 1.0;
        }
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / power;
        double nice = step <= 1 ? 1 : step <= 2 ? 2 : step <= 5 ? 5 : 10;
        return nice * power;
    }
}
