// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

import java.io.IOException;
import versioning.ProjectsCallback;

/** A generated message under the real member names, bridged to {@link H3.C1_2}'s. */
public abstract class GeneratedMessage extends H3.C1_2 implements Message {
    /** Cached serialized size, -1 when not computed. */
    public int memoizedSize = -1;
    /** Cached hash code, 0 when not computed. */
    public int memoizedHashCode;
    /** Fields read that the message does not know. */
    public UnknownFieldSet unknownFields = new UnknownFieldSet(l);

    public GeneratedMessage() {
    }

    public GeneratedMessage(AbstractMessageBuilder<?> builder) {
        unknownFields = builder.unknownFields;
        l = unknownFields.fields;
    }

    @Override
    protected void unknownFieldsRead() {
        unknownFields = new UnknownFieldSet(l);
    }

    /** Size of a string field given as a String or ByteString, with its tag. */
    public static int computeStringSize(int field, Object value) {
        return u(field, value);
    }

    /** Writes a string field given as a String or ByteString. */
    public static void writeString(CodedOutputStream output, int field, Object value) throws IOException {
        B(output, field, value);
    }

    public abstract MessageBuilder newBuilderForType();

    public abstract MessageBuilder newBuilderForType(ProjectsCallback callback);

    public abstract MessageBuilder newBuilderInstance();

    public abstract MessageBuilder toBuilder();

    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public abstract Message getDefaultInstanceForType();

    public abstract UnknownFieldSet getUnknownFields();

    public abstract FieldAccessorTable internalGetFieldAccessorTable();

    public abstract boolean isInitialized();

    @Override
    public int c() {
        return getSerializedSize();
    }

    @Override
    public void i(H3.n_2 output) throws IOException {
        writeTo(output instanceof CodedOutputStream ? (CodedOutputStream) output : new CodedOutputStream(output));
    }

    @Override
    public boolean m() {
        return isInitialized();
    }

    @Override
    public H3.c_2 d() {
        return getDefaultInstanceForType();
    }

    @Override
    public H3.l2 k() {
        return getUnknownFields().fields;
    }

    @Override
    public H3.B1_2 x() {
        return internalGetFieldAccessorTable();
    }

    @Override
    public H3.a_2 e() {
        return (H3.a_2) newBuilderInstance();
    }

    @Override
    public H3.a_2 r() {
        return (H3.a_2) toBuilder();
    }
}
