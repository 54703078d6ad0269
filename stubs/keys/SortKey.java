// Stands in for a library's sort key, as the R8-merged comparator SortComparator (kind 4) compares them.
package keys;

public final class SortKey implements Comparable<SortKey> {
    public final long value;

    public SortKey(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(SortKey other) {
        return Long.compare(value, other.value);
    }
}
