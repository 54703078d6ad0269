// Stands in for the protobuf runtime under the name some messages use; hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** Holds the generated-builder types under their real names. */
public final class GeneratedMessageV3 {
    private GeneratedMessageV3() {
    }

    /** The parent a nested builder reports changes to, like {@link H3.q1_2}. */
    public interface BuilderParent extends H3.q1_2 {
    }

    /** A message type's field accessor table, like {@link H3.B1_2}. */
    public static class FieldAccessorTable extends H3.B1_2 {
        public FieldAccessorTable(H3.S0_2 descriptor, String[] camelCaseNames) {
            super(descriptor, camelCaseNames);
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

        public abstract FieldAccessorTable internalGetFieldAccessorTable();

        public abstract H3.c_2 buildPartial();

        public abstract H3.c_2 getDefaultInstanceForType();

        public abstract H3.S0_2 getDescriptorForType();

        public abstract boolean isInitialized();

        public void onChanged() {
            L();
        }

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
            return getDefaultInstanceForType();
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

        @Override
        public abstract Descriptors.Descriptor getDescriptorForType();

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
            return (B) C((H3.l2) unknownFields);
        }

        public B mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (B) x((H3.l2) unknownFields);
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
