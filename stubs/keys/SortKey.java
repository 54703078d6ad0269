// Stands in for a library's sort key, as the R8-merged comparator SortComparator (kind 4) compares them; nothing
// creates one here.
package keys;

public abstract class SortKey implements Comparable<SortKey> {
}
