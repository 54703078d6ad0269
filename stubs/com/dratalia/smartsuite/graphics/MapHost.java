// Stands in for the host of the Google Maps background view (DrataliaMapView): the screen's
// measures that the view's zoom is worked out from.
package com.dratalia.smartsuite.graphics;

import android.content.Context;
import android.util.DisplayMetrics;

public class MapHost {
    public final DisplayMetrics displayMetrics;

    public MapHost(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
