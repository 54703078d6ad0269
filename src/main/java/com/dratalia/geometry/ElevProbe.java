package com.dratalia.geometry;

/**
 * An elevation looked up at a position: z, whether it is valid (1) and whether it was
 * extrapolated beyond the surface (1).
 */
public class ElevProbe {
    public final double easting;
    public final double northing;
    public double z;
    public int validElev;
    public int extrapElev;

    public ElevProbe(double easting, double northing) {
        this.easting = easting;
        this.northing = northing;
    }
}
