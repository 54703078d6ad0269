package com.dratalia.location;

import android.location.Location;

/** Decides whether a fix is handed on, given the last fix handed on. */
public interface LocationFilter {
    boolean accept(Location last, Location next);
}
