// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.io.IOException;

/** The wire writer under its real member names, like {@link H3.n_2}. */
public class CodedOutputStream extends protobuf.CodedOutputStream {
    public CodedOutputStream(H3.n_2 output) {
        super(output);
    }

    public static int computeBytesSize(int field, H3.j_2 value) {
        return w(field, value);
    }

    public void writeBytes(int field, H3.j_2 value) throws IOException {
        M(field, value);
    }
}
