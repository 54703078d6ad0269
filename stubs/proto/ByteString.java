// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** Immutable bytes under the real member names, like {@link H3.j_2}. */
public class ByteString extends protobuf.ByteString {
    public static final ByteString EMPTY = new ByteString(H3.j_2.l);

    public ByteString(H3.j_2 bytes) {
        super(bytes);
    }
}
