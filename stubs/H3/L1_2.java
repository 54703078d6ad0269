// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.List;

/** A repeated string field whose elements may still be undecoded bytes. */
public interface L1_2 extends List<String> {
    /** A read-only view. */
    L1_2 d();

    /** The element as stored: a String or a j_2. */
    Object l(int index);

    void t(j_2 bytes);

    /** The element as stored, under its real name. */
    default Object getRaw(int index) {
        return l(index);
    }
}
