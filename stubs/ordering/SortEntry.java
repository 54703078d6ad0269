// Stands in for a library's ordered entry, as the R8-merged comparator SortComparator (kind 2) orders them by their item's order.
package ordering;

public final class SortEntry {
    public SortEntry item;
    public int order;
}
