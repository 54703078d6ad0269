// Stands in for the protobuf runtime under the name some messages use; hands on to the H3 stand-in.
package ProtoRuntime;

import java.io.IOException;

/** The wire writer under its real member names, like {@link H3.n_2}. */
public class CodedOutputStream extends H3.n_2 {
    public CodedOutputStream(H3.n_2 output) {
        super(output);
    }

    public static int computeInt32Size(int field, int value) {
        return z(field, value);
    }

    public static int computeMessageSize(int field, MessageLite message) {
        return C(field, (H3.O1_2) message);
    }

    public void writeMessage(int field, MessageLite message) throws IOException {
        V(field, (H3.O1_2) message);
    }

    public void writeInt32(int field, int value) throws IOException {
        T(field, value);
    }
}
