package com.dratalia.smartsuite.graphics;

/** One of the map renderer's views (the plan view or the 3D view) and what it shows besides the project. */
public class MapScene {
    /** The user's GPS position is marked in this view. */
    public boolean showUserLocation;

    public void setShowUserLocation(boolean show) {
        showUserLocation = show;
    }
}
