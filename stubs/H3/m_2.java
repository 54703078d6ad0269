// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/** Reads protobuf wire data (hands on to CodedInputStream). */
public class m_2 {
    final CodedInputStream in;
    private int depth;

    m_2(CodedInputStream in) {
        this.in = in;
    }

    /** The same stream, for a subclass under another name. */
    protected m_2(m_2 other) {
        this(other.in);
    }

    public static m_2 d(byte[] buffer, int offset, int length, boolean immutable) {
        return new m_2(CodedInputStream.newInstance(buffer, offset, length));
    }

    public int A() throws IOException {
        return in.readTag();
    }

    public int o() throws IOException {
        return in.readInt32();
    }

    public long p() throws IOException {
        return in.readInt64();
    }

    public boolean g() throws IOException {
        return in.readBool();
    }

    public int j() throws IOException {
        return in.readEnum();
    }

    public int readFixed32() throws IOException {
        return in.readFixed32();
    }

    public double i() throws IOException {
        return in.readDouble();
    }

    public j_2 h() throws IOException {
        return new j_2(in.readBytes());
    }

    public int t() throws IOException {
        return in.readRawVarint32();
    }

    public byte s() throws IOException {
        return in.readRawByte();
    }

    public int f(int limit) throws IOException {
        return in.pushLimit(limit);
    }

    public void e(int oldLimit) {
        in.popLimit(oldLimit);
    }

    public int c() {
        return in.getBytesUntilLimit();
    }

    public void D() {
        in.resetSizeCounter();
    }

    /** Throws unless the last tag read was the given one (0 at the end of a message). */
    public void checkLastTagWas(int tag) throws IOException {
        in.checkLastTagWas(tag);
    }

    /** Reads a length-delimited sub-message, typed as the caller expects it. */
    @SuppressWarnings("unchecked")
    public <T> T readMessage(d_2 parser, l1_2 registry) throws IOException {
        return (T) q(parser, registry);
    }

    /** Reads a length-delimited sub-message with the given parser. */
    public Object q(d_2 parser, l1_2 registry) throws IOException {
        int length = in.readRawVarint32();
        if (depth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting");
        }
        int oldLimit = in.pushLimit(length);
        depth++;
        Object message = parser.a(this, registry);
        in.checkLastTagWas(0);
        depth--;
        in.popLimit(oldLimit);
        return message;
    }
}
