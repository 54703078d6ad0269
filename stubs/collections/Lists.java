// Stands in for Kotlin's CollectionsKt.getLastIndex under the used names.
package collections;

import java.util.List;

/** List helpers of code compiled from Kotlin. */
public final class Lists {
    private Lists() {
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
