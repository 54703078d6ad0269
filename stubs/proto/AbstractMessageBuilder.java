// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.io.IOException;

/** A generated builder under the real member names, bridged to {@link H3.p1_2}'s. */
public abstract class AbstractMessageBuilder extends protobuf.GeneratedMessageV3.BuilderBase implements MessageBuilder {
    public AbstractMessageBuilder(BuilderParent parent) {
        super(parent);
    }

    public abstract H3.S0_2 getDescriptor();

    public abstract BuiltMessageLite build2();

    public abstract MessageLite buildPartial2();

    public abstract MessageBuilder mergeFrom(MessageLite other);

    public abstract MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException;

    public abstract MessageBuilder mergeFromStream2(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException;

    @Override
    public H3.S0_2 getDescriptorForType() {
        return getDescriptor();
    }

    /** Merge of a message of another type, which needs field descriptors. */
    public void mergeFrom2(MessageLite other) {
        v(other);
    }

    /** Drops the unknown fields held; returns this builder. */
    public AbstractMessageBuilder clearBuilder() {
        unknownFields = held;
        C(H3.l2.n().a());
        return this;
    }

    public AbstractMessageBuilder clearField(FieldDescriptor field, Object value) {
        M_4(field, value);
        return this;
    }

    public MessageBuilder setField(FieldDescriptor field, Object value) {
        M_4(field, value);
        return this;
    }

    public MessageBuilder setRepeatedField(FieldDescriptor field, Object value) {
        M_4(field, value);
        return this;
    }

    public AbstractMessageBuilder addRepeatedField(FieldDescriptor field, Object value) {
        D_4(field, value);
        return this;
    }

    public MessageBuilder setUnknownFields(UnknownFieldSet fields) {
        return holdUnknownFields(fields);
    }

    /** Tells the parent that this builder changed. */
    public void flush() {
        onChanged();
    }

    public MessageBuilder mergeUnknownFields(UnknownFieldSet fields) {
        mergeUnknownFieldSet(fields);
        return this;
    }

    @Override
    public H3.a_2 u(H3.c_2 other) {
        if (other instanceof MessageLite) {
            return (H3.a_2) mergeFrom((MessageLite) other);
        }
        v(other);
        return this;
    }

    @Override
    public H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) throws IOException {
        return (H3.a_2) mergeFrom(input instanceof CodedInputStream ? (CodedInputStream) input
                : new CodedInputStream(input), registry instanceof ExtensionRegistryLite
                ? (ExtensionRegistryLite) registry : new ExtensionRegistryLite());
    }
}
