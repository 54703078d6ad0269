// Stands in for the protobuf runtime under the name some messages use; hands on to the H3 stand-in.
package proto;

import java.io.IOException;

/** The wire reader under its real member names, like {@link H3.m_2}. */
public class CodedInputStream extends protobuf.CodedInputStream {
    public CodedInputStream(H3.m_2 input) {
        super(input);
    }

    /** Reads a length-delimited sub-message into the builder. */
    public void readMessage(MessageBuilderLite builder, ExtensionRegistryLite registry) throws IOException {
        int oldLimit = f(t());
        builder.b(this, registry);
        checkLastTagWas(0);
        e(oldLimit);
    }

    /** Reads a group of the given field number into the builder, up to its end-group tag. */
    public void readMessageWithNumber(int number, MessageBuilderLite builder, ExtensionRegistryLite registry)
            throws IOException {
        builder.b(this, registry);
        checkLastTagWas(number << 3 | 4);
    }
}
