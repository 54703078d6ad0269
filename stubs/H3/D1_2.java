// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.ArrayList;
import java.util.RandomAccess;

/** A growable list of ints for repeated int32 fields. */
public final class D1_2 extends e_2<Integer> implements F1_2, RandomAccess {
    /** The shared empty, frozen list. */
    public static final D1_2 m = new D1_2();
    private final ArrayList<Integer> values = new ArrayList<>();

    static {
        m.j = false;
    }

    public void b(int value) {
        add(value);
    }

    @Override
    public Integer get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Integer set(int index, Integer value) {
        ensureMutable();
        return values.set(index, value);
    }

    @Override
    public void add(int index, Integer value) {
        ensureMutable();
        values.add(index, value);
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        ensureMutable();
        modCount++;
        return values.remove(index);
    }
}
