// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** The wire writer under its real member names, like {@link H3.n_2}. */
public class CodedOutputStream extends ProtoRuntime.CodedOutputStream {
    public CodedOutputStream(H3.n_2 output) {
        super(output);
    }

    public static int computeEnumSize(int field, int value) {
        return y(field, value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return A(value);
    }

    public void writeEnum(int field, int value) throws IOException {
        T(field, value);
    }
}
