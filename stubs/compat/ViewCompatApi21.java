// Stands in for androidx.core.view.ViewCompat's API-21 helper under the name SortComparator uses; hands on to ViewCompat.
package compat;

import android.view.View;

public final class ViewCompatApi21 {
    private ViewCompatApi21() {
    }

    public static float getZ(View view) {
        return androidx.core.view.ViewCompat.getZ(view);
    }
}
