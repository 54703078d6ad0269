// Stands in for androidx.core.view.ViewCompat's private animator map, as the R8-merged comparator SortComparator reads it.
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    /** The views' property animators, made on first use. */
    public static WeakHashMap sViewPropertyAnimatorMap;

    private ViewCompat() {
    }
}
