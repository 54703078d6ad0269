package app.gps;

import app.geometry.Benchmark;

/**
 * How a project takes GPS positions: the mode (1 = positions are not placed on the design), the
 * alignment that turns them into design coordinates, and the RTK base station when one is known.
 */
public final class GpsState {
    public int mode;
    /** The app.geometry.ElevationData of the alignment. */
    public Object projection;
    public boolean hasBase;
    public Benchmark base;
}
