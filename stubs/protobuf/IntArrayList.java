// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.util.Arrays;
import java.util.RandomAccess;

/** A growable list of ints for repeated int32 fields, with its size as a public field. */
public class IntArrayList extends H3.e_2<Integer> implements IntList, RandomAccess {
    /** The shared empty, frozen list. */
    public static final IntArrayList EMPTY_LIST = new IntArrayList();
    /** The number of ints held. */
    public int size;
    private int[] values = new int[10];

    static {
        EMPTY_LIST.j = false;
    }

    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }

    @Override
    public void addInt(int value) {
        add(size, value);
    }

    @Override
    public void makeImmutable() {
        j = false;
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Integer set(int index, Integer value) {
        ensureMutable();
        int old = getInt(index);
        values[index] = value;
        return old;
    }

    @Override
    public void add(int index, Integer value) {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        System.arraycopy(values, index, values, index + 1, size - index);
        values[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        ensureMutable();
        int old = getInt(index);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }
}
