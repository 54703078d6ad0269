package com.dratalia.location;

import android.location.Location;

import app.geometry.ElevationData;

/**
 * Drops a fix that would mean moving faster than a set speed since the last fix handed on: a jump
 * of the receiver, not a move of the machine. Made for the alignment of one design.
 */
public final class SpeedFilter {
    public final ElevationData elevations;
    public final double maxMetersPerSecond;

    public SpeedFilter(ElevationData elevations, double maxMetersPerSecond) {
        this.elevations = elevations;
        this.maxMetersPerSecond = maxMetersPerSecond;
    }

    public static SpeedFilter NewKPHFilter(ElevationData elevations, double kph) {
        return new SpeedFilter(elevations, kph / 3.6);
    }

    public static SpeedFilter NewMPHFilter(ElevationData elevations, double mph) {
        return new SpeedFilter(elevations, mph * 0.44704);
    }

    /** Whether the next fix is handed on, given the last fix handed on. */
    public boolean accept(Location last, Location next) {
        double seconds = (next.getTime() - last.getTime()) / 1000.0;
        return seconds <= 0.0 || last.distanceTo(next) / seconds <= maxMetersPerSecond;
    }
}
