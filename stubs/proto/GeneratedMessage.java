// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.io.IOException;

/** A generated message under the real member names, bridged to {@link H3.C1_2}'s. */
public abstract class GeneratedMessage extends H3.C1_2 implements MessageLite, BuiltMessageLite {
    /** Cached serialized size, -1 when not computed. */
    public int memoizedSerializedSize = -1;
    /** Fields read that the message does not know: a view of {@link #l}. */
    public UnknownFieldSet unknownFields = new UnknownFieldSet(() -> l);

    public GeneratedMessage() {
    }

    public GeneratedMessage(H3.p1_2 builder) {
        super(builder);
    }

    /** Size of a string field given as a String or ByteString, with its tag. */
    public static int computeFieldSize(int field, Object value) {
        return u(field, value);
    }

    /** Size of a string given as a String or ByteString, without its tag. */
    public static int computeMessageSize(Object value) {
        return v(value);
    }

    /** Writes a string field given as a String or ByteString. */
    public static void writeField(CodedOutputStream output, int field, Object value) throws IOException {
        B(output, field, value);
    }

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    /** A builder holding this message's fields. */
    public abstract H3.a_2 newBuilderForType();

    /** A new builder of this type. */
    public abstract MessageBuilder newBuilderForType2();

    public abstract MessageBuilder newBuilderForType3();

    /** A builder reporting to the given parent. */
    public abstract MessageBuilder newBuilderWithParent(z3.c_2 parent);

    @Override
    public MessageBuilderLite toBuilder() {
        return newBuilderForType();
    }

    @Override
    public void i(H3.n_2 output) throws IOException {
        writeTo(output instanceof CodedOutputStream ? (CodedOutputStream) output : new CodedOutputStream(output));
    }

    @Override
    public H3.a_2 e() {
        return newBuilderForType();
    }

    @Override
    public H3.a_2 p() {
        return (H3.a_2) newBuilderForType2();
    }

    @Override
    public H3.a_2 r() {
        return (H3.a_2) newBuilderForType3();
    }

    @Override
    public H3.a_2 z(z3.c_2 parent) {
        return (H3.a_2) newBuilderWithParent(parent);
    }
}
