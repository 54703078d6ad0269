// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

/** Collects unknown fields while a message is parsed. */
public class h2_2 {
    private final UnknownFieldSet.Builder builder;

    h2_2(UnknownFieldSet.Builder builder) {
        this.builder = builder;
    }

    /** The same collector, for a subclass under another name. */
    protected h2_2(h2_2 other) {
        this(other.builder);
    }

    /** Keeps the field of this tag; false at an end-group tag. */
    public boolean q(int tag, m_2 input) throws IOException {
        return builder.mergeFieldFrom(tag, input.in);
    }

    /** Keeps a varint value, e.g. an enum number the message does not know. */
    public h2_2 s(int field, int value) {
        builder.mergeVarintField(field, value);
        return this;
    }

    public l2 a() {
        return new l2(builder.build());
    }
}
