// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.Internal;

/** Hash helpers and the empty byte array. */
public final class G1_2 {
    public static final byte[] c = Internal.EMPTY_BYTE_ARRAY;

    public static int a(boolean value) {
        return Internal.hashBoolean(value);
    }

    public static int b(long value) {
        return Internal.hashLong(value);
    }
}
