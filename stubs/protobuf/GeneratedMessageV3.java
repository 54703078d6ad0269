// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** A generated message under the real member names, bridged to {@link H3.C1_2}'s; holds the builder types. */
public abstract class GeneratedMessageV3 extends H3.C1_2 {
    /** Fields read that the message does not know: a view of {@link #l}. */
    public UnknownFieldSet unknownFields = new UnknownFieldSet(() -> l);

    public GeneratedMessageV3() {
    }

    public GeneratedMessageV3(H3.p1_2 builder) {
        super(builder);
    }

    /** A new mutable int list. */
    public static IntArrayList newIntList() {
        return A();
    }

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    /** A new builder of this type. */
    public abstract Message.Builder newBuilderForType();

    /** A builder holding this message's fields. */
    public abstract Message.Builder toBuilder();

    /** A builder reporting to the given parent. */
    public Message.Builder newBuilderForType(BuilderParent parent) {
        return newBuilderForType();
    }

    @Override
    public void i(H3.n_2 output) throws IOException {
        writeTo(output instanceof CodedOutputStream ? (CodedOutputStream) output : new CodedOutputStream(output));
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
        protected final UnknownFieldSet held = new UnknownFieldSet(() -> m);
        /** Fields read that the message does not know: a view of {@link #m} until a set is given. */
        public UnknownFieldSet unknownFields = held;

        public BuilderBase(H3.q1_2 parent) {
            super(parent);
        }

        public abstract Object build();

        public abstract H3.B1_2 internalGetFieldAccessorTable();

        public abstract H3.c_2 buildPartial();

        public abstract Message getDefaultInstanceForType();

        public abstract H3.S0_2 getDescriptorForType();

        public abstract boolean isInitialized();

        public void onBuilt() {
            K();
        }

        /** Holds the given unknown fields; returns this builder, typed as the caller expects it. */
        @SuppressWarnings("unchecked")
        public <B> B holdUnknownFields(UnknownFieldSet fields) {
            unknownFields = fields;
            onChanged();
            return (B) this;
        }

        /** Merges unknown fields into the ones held. */
        public void mergeUnknownFieldSet(UnknownFieldSet fields) {
            m = unknownFields.set();
            unknownFields = held;
            I(fields.set());
        }

        public BuilderBase cloneBuilder() {
            return (BuilderBase) E_4();
        }

        @Override
        protected H3.l2 builtUnknownFields() {
            return unknownFields.set();
        }

        @Override
        public H3.c_2 o() {
            return (H3.c_2) build();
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

        public abstract B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException;

        public B setField(Descriptors.FieldDescriptor field, Object value) {
            return (B) M_4(field, value);
        }

        public B addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (B) D_4(field, value);
        }

        @Override
        public B clone() {
            return (B) cloneBuilder();
        }

        public B mergeFrom(Message other) {
            v((H3.c_2) other);
            return (B) this;
        }

        public B setUnknownFields(UnknownFieldSet unknownFields) {
            return holdUnknownFields(unknownFields);
        }

        public B mergeUnknownFields(UnknownFieldSet unknownFields) {
            mergeUnknownFieldSet(unknownFields);
            return (B) this;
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
