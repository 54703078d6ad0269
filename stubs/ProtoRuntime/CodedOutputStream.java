// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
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

    public static int computeInt64Size(int field, long value) {
        return B(field, value);
    }

    /** Size of a bool field: its tag and one byte. */
    public static int computeBoolSize(int field) {
        return v(field);
    }

    /** Size of a double field: its tag and eight bytes. */
    public static int computeDoubleSize(int field) {
        return x(field);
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

    public void writeInt64(int field, long value) throws IOException {
        a0(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        L(field, value);
    }

    public void writeDouble(double value, int field) throws IOException {
        O(value, field);
    }
}
