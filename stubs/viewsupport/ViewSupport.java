// Stands in for androidx.core's ViewCompat under the used name: its shared per-view map.
package viewsupport;

import java.util.WeakHashMap;

/** Shared per-view state of the view helpers. */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
