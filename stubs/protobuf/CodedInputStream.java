// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** The wire reader under its real member names, like {@link H3.m_2}. */
public class CodedInputStream extends H3.m_2 {
    public CodedInputStream(H3.m_2 input) {
        super(input);
    }

    public int readTag() throws IOException {
        return A();
    }

    public int readInt32() throws IOException {
        return o();
    }

    public long readInt64() throws IOException {
        return p();
    }

    public int readEnum() throws IOException {
        return j();
    }

    public int readRawVarint32() throws IOException {
        return t();
    }

    public int pushLimit(int limit) throws IOException {
        return f(limit);
    }

    public void popLimit(int oldLimit) {
        e(oldLimit);
    }

    public int getBytesUntilLimit() {
        return c();
    }

    public ByteString readBytes() throws IOException {
        return new ByteString(h());
    }
}
