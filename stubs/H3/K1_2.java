// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.RandomAccess;

/** A list of strings kept as String or as UTF-8 bytes until read. */
public final class K1_2 extends e_2<String> implements L1_2, RandomAccess {
    /** The shared empty, frozen list. */
    public static final K1_2 m = new K1_2();
    private final ArrayList<Object> values;

    static {
        m.j = false;
    }

    public K1_2() {
        values = new ArrayList<>();
    }

    public K1_2(L1_2 from) {
        values = new ArrayList<>(from.size());
        for (int i = 0; i < from.size(); i++) {
            values.add(from.l(i));
        }
    }

    private K1_2(ArrayList<Object> values, boolean mutable) {
        this.values = values;
        j = mutable;
    }

    @Override
    public String get(int index) {
        Object value = values.get(index);
        if (value instanceof String) {
            return (String) value;
        }
        j_2 bytes = (j_2) value;
        String text = bytes.n();
        if (bytes.j()) {
            values.set(index, text);
        }
        return text;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String set(int index, String value) {
        ensureMutable();
        Object old = values.set(index, value);
        return old instanceof String ? (String) old : ((j_2) old).n();
    }

    @Override
    public void add(int index, String value) {
        ensureMutable();
        values.add(index, value);
        modCount++;
    }

    @Override
    public String remove(int index) {
        ensureMutable();
        modCount++;
        Object old = values.remove(index);
        return old instanceof String ? (String) old : ((j_2) old).n();
    }

    @Override
    public Object l(int index) {
        return values.get(index);
    }

    @Override
    public void t(j_2 bytes) {
        ensureMutable();
        values.add(bytes);
        modCount++;
    }

    @Override
    public L1_2 d() {
        return j ? new K1_2(values, false) : this;
    }
}
