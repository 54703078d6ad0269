// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.ByteString;
import java.io.Serializable;

/** Immutable bytes (hands on to ByteString). */
public class j_2 implements Serializable {
    public static final j_2 l = new j_2(ByteString.EMPTY);
    final ByteString bytes;

    j_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The same bytes, for a subclass under another name. */
    protected j_2(j_2 other) {
        this(other.bytes);
    }

    public static j_2 c(byte[] data, int offset, int length) {
        return new j_2(ByteString.copyFrom(data, offset, length));
    }

    public int size() {
        return bytes.size();
    }

    public void f(byte[] target, int offset) {
        bytes.copyTo(target, offset);
    }

    public String n() {
        return bytes.toStringUtf8();
    }

    public boolean j() {
        return bytes.isValidUtf8();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && bytes.equals(((j_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
