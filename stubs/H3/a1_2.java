// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A .proto file's descriptor. The holders build theirs from an empty schema, so this hands out
 * one stable message descriptor per index asked for.
 */
public class a1_2 {
    private final ArrayList<S0_2> types = new ArrayList<>();

    /** The file descriptor of a serialized schema; schema and dependencies are not read. */
    public static a1_2 i(String[] schema, a1_2[] dependencies) {
        return new a1_2();
    }

    /** A new message type of this file. */
    protected S0_2 newType() {
        return new S0_2();
    }

    /** The message types, grown on demand. */
    public List<S0_2> g() {
        return new AbstractList<S0_2>() {
            @Override
            public S0_2 get(int index) {
                synchronized (types) {
                    while (types.size() <= index) {
                        types.add(newType());
                    }
                    return types.get(index);
                }
            }

            @Override
            public int size() {
                synchronized (types) {
                    return types.size();
                }
            }
        };
    }
}
