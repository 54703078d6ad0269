// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;
import listener.ParentListener;

/** A generated message under the real member names, as {@link GeneratedMessageV3} with its builder hooks. */
public abstract class GeneratedMessage extends GeneratedMessageV3 {
    public GeneratedMessage() {
    }

    public GeneratedMessage(H3.p1_2 builder) {
        super(builder);
    }

    /** Writes a string field given as a String or ByteString. */
    public static void writeStringField(CodedOutputStream output, int field, Object value) throws IOException {
        writeString(output, field, value);
    }

    @Override
    public abstract MessageBuilder newBuilderForType();

    public abstract MessageBuilder newBuilderForType(ParentListener parent);

    /** A builder holding this message's fields. */
    public abstract MessageBuilder toMessageBuilder();

    @Override
    public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return parent instanceof ParentListener ? newBuilderForType((ParentListener) parent) : newBuilderForType();
    }
}
