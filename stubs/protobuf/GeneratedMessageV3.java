// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** A generated message under the real member names, bridged to {@link H3.C1_2}'s; holds the builder types. */
public abstract class GeneratedMessageV3 extends H3.C1_2 {
    /** Cached serialized size, -1 when not computed. */
    public int memoizedSize = -1;
    /** Cached hash code, 0 when not computed. */
    public int memoizedHashCode;
    /** Fields read that the message does not know: a view of {@link #l}. */
    public UnknownFieldSet unknownFields = new UnknownFieldSet(() -> l);

    public GeneratedMessageV3() {
    }

    public GeneratedMessageV3(H3.p1_2 builder) {
        super(builder);
    }

    /** Size of a string field given as a String or ByteString, with its tag. */
    public static int computeStringSize(int field, Object value) {
        return u(field, value);
    }

    /** Writes a string field given as a String or ByteString. */
    public static void writeString(CodedOutputStream output, int field, Object value) throws IOException {
        B(output, field, value);
    }

    /** A new mutable int list. */
    public static IntArrayList newIntList() {
        return A();
    }

    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public abstract boolean isInitialized();

    public abstract Message getDefaultInstanceForType();

    public abstract UnknownFieldSet getUnknownFields();

    public abstract H3.B1_2 internalGetFieldAccessorTable();

    /** A new builder of this type. */
    public abstract Message.Builder newBuilderForType();

    /** A builder holding this message's fields. */
    public abstract Message.Builder toBuilder();

    /** A builder reporting to the given parent. */
    public Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilderForType();
    }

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
        return (H3.c_2) getDefaultInstanceForType();
    }

    @Override
    public H3.l2 k() {
        return getUnknownFields().set();
    }

    @Override
    public H3.B1_2 x() {
        return internalGetFieldAccessorTable();
    }

    @Override
    public H3.a_2 e() {
        return (H3.a_2) toBuilder();
    }

    @Override
    public H3.a_2 p() {
        return (H3.a_2) newBuilderForType();
    }

    @Override
    public H3.a_2 z(z3.c_2 parent) {
        return (H3.a_2) newBuilderForType(parent);
    }

    /** The parent a nested builder reports changes to, like {@link H3.q1_2}. */
    public interface BuilderParent extends protobuf.BuilderParent {
    }

    /** A message type's field accessor table, like {@link H3.B1_2}. */
    public static class FieldAccessorTable extends H3.B1_2 {
        public FieldAccessorTable(H3.S0_2 descriptor, String[] camelCaseNames) {
            super(descriptor, camelCaseNames);
        }

        /** The table of a descriptor holder under this name. */
        public FieldAccessorTable(H3.B1_2 table) {
            this(table.descriptor, table.camelCaseNames);
        }

        public FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
            c(messageClass, builderClass);
            return this;
        }
    }

    /** The real-named builder members every builder family shares, bridged to {@link H3.p1_2}'s. */
    public abstract static class BuilderBase extends H3.p1_2 {
        public BuilderBase(H3.q1_2 parent) {
            super(parent);
        }

        public abstract H3.B1_2 internalGetFieldAccessorTable();

        public abstract H3.c_2 buildPartial();

        public abstract Message getDefaultInstanceForType();

        public abstract H3.S0_2 getDescriptorForType();

        public abstract boolean isInitialized();

        public void onBuilt() {
            K();
        }

        @Override
        public H3.B1_2 H() {
            return internalGetFieldAccessorTable();
        }

        @Override
        public H3.c_2 l() {
            return buildPartial();
        }

        @Override
        public H3.c_2 d() {
            return (H3.c_2) getDefaultInstanceForType();
        }

        @Override
        public H3.S0_2 f() {
            return getDescriptorForType();
        }

        @Override
        public boolean m() {
            return isInitialized();
        }
    }

    /** A generated builder under the real member names, bridged to {@link H3.p1_2}'s. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> extends BuilderBase {
        public Builder(BuilderParent parent) {
            super(parent);
        }

        public abstract H3.c_2 build();

        public abstract B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException;

        public B setField(Descriptors.FieldDescriptor field, Object value) {
            return (B) M_4(field, value);
        }

        public B addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (B) D_4(field, value);
        }

        @Override
        public B clone() {
            return (B) E_4();
        }

        public B mergeFrom(Message other) {
            v((H3.c_2) other);
            return (B) this;
        }

        public B setUnknownFields(UnknownFieldSet unknownFields) {
            return (B) C(unknownFields.set());
        }

        public B mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (B) x(unknownFields.set());
        }

        @Override
        public H3.c_2 o() {
            return build();
        }

        @Override
        public H3.a_2 u(H3.c_2 other) {
            return mergeFrom((Message) other);
        }

        @Override
        public H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) throws IOException {
            return mergeFrom(input instanceof CodedInputStream ? (CodedInputStream) input : new CodedInputStream(input),
                    registry == null || registry instanceof ExtensionRegistryLite ? (ExtensionRegistryLite) registry
                            : new ExtensionRegistryLite());
        }
    }
}
