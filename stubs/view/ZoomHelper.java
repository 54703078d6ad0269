// Stands in for androidx.core's ViewCompat.getElevation under the used names.
package view;

import android.view.View;

/** The elevation a view is drawn at. */
public final class ZoomHelper {
    private ZoomHelper() {
    }

    public static float getZoom(View view) {
        return view.getElevation();
    }
}
