package com.dratalia.smartsuite.graphics;

import com.google.android.gms.maps.model.LatLng;

/**
 * The part of the world a background map is fetched for: its centre and the tile zoom level.
 */
public final class MapRegion {
    public final LatLng center;
    public final int zoom;

    public MapRegion(LatLng center, int zoom) {
        this.center = center;
        this.zoom = zoom;
    }
}
