// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.List;

/** A repeated int32 field. */
public interface F1_2 extends List<Integer> {
    void addInt(int value);

    /** Freezes the list once its message is built or read. */
    void makeImmutable();
}
