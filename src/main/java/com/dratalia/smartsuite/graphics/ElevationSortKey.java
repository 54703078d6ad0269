/*
 * Gives boundaries an ascending order by their elevation.
 */
package com.dratalia.smartsuite.graphics;

import geometry.Boundary;

/**
 * Data holder that orders boundaries by elevation.
 */
public final class ElevationSortKey implements Comparable {
    public double elevation;
    public Boundary polygon;

    /**
     * Uses Double.compare, so NaN elevations sort after all others; an argument that is not an
     * ElevationSortKey throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        ElevationSortKey key = (ElevationSortKey) other;
        return Double.compare(elevation, key.elevation);
    }
}
