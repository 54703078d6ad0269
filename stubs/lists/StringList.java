// Stands in for a list of strings of the analytics SDK (library code under a changed name).
package lists;

/** A list of strings with its count as a field. */
public final class StringList {
    public int count;
    private Object[] items = new Object[4];

    public Object get(int index) {
        if (index >= count) {
            throw new IndexOutOfBoundsException(index + " >= " + count);
        }
        return items[index];
    }
}
