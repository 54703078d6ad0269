// Stands in for androidx.core's ViewCompat under the used name: its shared per-view map.
package view;

import java.util.WeakHashMap;

/** Shared per-view state of the view helpers. */
public final class ViewCompat {
    public static final WeakHashMap weakMap = new WeakHashMap();

    private ViewCompat() {
    }
}
