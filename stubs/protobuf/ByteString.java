// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** Immutable bytes under the real member names, like {@link H3.j_2}. */
public class ByteString extends H3.j_2 {
    public static final ByteString EMPTY = new ByteString(H3.j_2.l);

    public ByteString(H3.j_2 bytes) {
        super(bytes);
    }

    public String toStringUtf8() {
        return n();
    }

    public boolean isValidUtf8() {
        return j();
    }
}
