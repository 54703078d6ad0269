package app.geometry;

/**
 * A cut/fill sample (kind 3): elevation is the fill (positive) or cut (negative) depth, with the
 * surface elevations it came from.
 */
public final class ProfilePoint extends Hit {
    /** The isopach's own sample (design minus existing), the design elevation and the existing elevation (top - base). */
    public double base;
    public double top;
    public double thickness;
    /** The design elevation (with the project's elevation offset once the cursor applied it) and the existing elevation. */
    public double designElevation;
    public double existingElevation;
    public double baseElevation;
    public double contourElevation;
    /** Distance along the profile line at which the sample was taken. */
    public double distance;

    public ProfilePoint(double elevation) {
        super(elevation);
        base = elevation;
    }

    @Override
    public int kind() {
        return 3;
    }

    /** Adds this sample, standing for a cell of areaM2, to the cut/fill totals of area. */
    @Override
    public void applyTo(AreaInfo area, double areaM2) {
        area.addSample(this, areaM2);
    }
}
