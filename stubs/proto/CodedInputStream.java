// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.io.IOException;

/** The wire reader under its real member names, like {@link H3.m_2}. */
public class CodedInputStream extends protobuf.CodedInputStream {
    public CodedInputStream(H3.m_2 input) {
        super(input);
    }

    /** Reads a length-delimited sub-message into the builder; bad input throws the unchecked error. */
    public void readMessage(MessageBuilderLite builder, ExtensionRegistryLite registry) {
        try {
            int oldLimit = f(t());
            builder.b(this, registry);
            checkLastTagWas(0);
            e(oldLimit);
        } catch (IOException e) {
            throw new H3.InvalidProtocolBufferException(e);
        }
    }

    /** Reads a group of the given field number into the builder, up to its end-group tag. */
    public void readMessageWithNumber(int number, MessageBuilderLite builder, ExtensionRegistryLite registry) {
        try {
            builder.b(this, registry);
            checkLastTagWas(number << 3 | 4);
        } catch (IOException e) {
            throw new H3.InvalidProtocolBufferException(e);
        }
    }
}
