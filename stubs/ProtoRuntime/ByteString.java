// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** Immutable bytes under the real member names, like {@link H3.j_2}. */
public class ByteString extends protobuf.ByteString {
    public ByteString(H3.j_2 bytes) {
        super(bytes);
    }
}
