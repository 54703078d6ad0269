// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes protobuf wire data to a stream (hands on to CodedOutputStream). */
public class n_2 {
    final CodedOutputStream out;
    /** Bytes that may wait in the buffer; kept above 0 so that callers always flush. */
    public int n = 1;

    public n_2(OutputStream stream) {
        out = CodedOutputStream.newInstance(stream);
    }

    /** A writer onto the same stream as the given one. */
    public n_2(n_2 output) {
        out = output.out;
    }

    public void T(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void L(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void a0(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    public void M(int field, j_2 value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    public void P(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void O(double value, int field) throws IOException {
        out.writeDouble(field, value);
    }

    /** Writes a sub-message with its length. */
    public void V(int field, O1_2 message) throws IOException {
        out.writeTag(field, 2);
        out.writeUInt32NoTag(message.c());
        message.i(this);
    }

    public void J(byte value) throws IOException {
        out.writeRawByte(value);
    }

    public void H() throws IOException {
        out.flush();
    }

    public static int z(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int y(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    public static int B(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int w(int field, j_2 value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    /** Size of a bool field: its tag and one byte. */
    public static int v(int field) {
        return CodedOutputStream.computeTagSize(field) + 1;
    }

    /** Size of a double field: its tag and eight bytes. */
    public static int x(int field) {
        return CodedOutputStream.computeTagSize(field) + 8;
    }

    public static int E(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    public static int A(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int C(int field, O1_2 message) {
        int size = message.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
