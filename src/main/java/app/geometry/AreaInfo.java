package app.geometry;

import java.util.ArrayList;

/**
 * The result of an area or stockpile measure: plan area, perimeter, and the cut and fill volumes
 * summed from surface samples.
 */
public final class AreaInfo {
    public final boolean filled;
    public Object owner;
    public volatile boolean cancelled;
    public boolean complete;
    /** The area is shown and counted (stored with the measure). */
    public boolean enabled;
    /** The area value kept with the measure, in m2. */
    public double value;
    /** The result is up to date with the measure. */
    public boolean calculated;
    /** The measure changed after this result was made. */
    public boolean dirty;
    /** Elevation range the calculation counts. */
    public double minElevation = -Double.MAX_VALUE;
    public double maxElevation = Double.MAX_VALUE;
    public double area;
    public double regionArea;
    public double length;
    public double dotSum;
    public double cut;
    public double fill;
    public double cutArea;
    public double fillArea;
    public String baseSurface;
    public String contourSurface;
    public String topName;
    public String bottomName;
    /** Depth of the topsoil layer and of the subgrade below the top surface. */
    public double topDepth;
    public double bottomDepth;
    /** Show volumes and depths with two decimals instead of one. */
    public boolean highPrecision;
    public final ArrayList points = new ArrayList();
    public final ArrayList polygons = new ArrayList();
    public final ArrayList samples = new ArrayList();

    public AreaInfo(boolean filled) {
        this.filled = filled;
    }

    public AreaInfo(Object owner, boolean filled) {
        this(filled);
        this.owner = owner;
    }

    /**
     * Adds one sample: a positive depth (design above ground) is fill and a negative one cut, each
     * weighted by the cell area it stands for; for example a depth of 0.5 on a 2 m2 cell adds 1 m3 of fill.
     */
    public void addSample(ProfilePoint sample, double areaM2) {
        double depth = sample.elevation;
        if (depth > 0) {
            fill += depth * areaM2;
            fillArea += areaM2;
        } else if (depth < 0) {
            cut -= depth * areaM2;
            cutArea += areaM2;
        }
    }

    public double cutVolume() {
        return cut;
    }

    public double fillVolume() {
        return fill;
    }

    /** Drops every result, as after a cancelled or invalid calculation. */
    public void reset() {
        complete = false;
        area = regionArea = length = dotSum = 0;
        cut = fill = cutArea = fillArea = 0;
        points.clear();
        polygons.clear();
        samples.clear();
    }
}
