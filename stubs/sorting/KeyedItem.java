// Stands in for a library's keyed entry, as the R8-merged comparator SortComparator (kind 4) orders them by key; a null key sorts first.
package sorting;

import keys.SortKey;

public final class KeyedItem {
    public SortKey key;
}
