// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

import java.io.IOException;

/** A generated builder under the real member names, bridged to {@link H3.p1_2}'s. */
public abstract class AbstractMessageBuilder<B extends AbstractMessageBuilder<B>> extends
        protobuf.GeneratedMessageV3.BuilderBase implements MessageBuilder {
    /** Fields read that the message does not know. */
    public UnknownFieldSet unknownFields = new UnknownFieldSet(m);

    public AbstractMessageBuilder(BuilderParent parent) {
        super(parent);
    }

    @Override
    public abstract FieldAccessorTable internalGetFieldAccessorTable();

    @Override
    public abstract Message getDefaultInstanceForType();

    public abstract MessageLite build();

    public abstract MessageBuilder mergeFrom(Message other);

    public abstract MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException;

    public MessageBuilderLite mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException {
        return mergeFrom(input, registry);
    }

    public Message buildMessage() {
        return (Message) build();
    }

    public Message buildPartialMessage() {
        return (Message) buildPartial();
    }

    /** Merge of a message of another type, which needs field descriptors. */
    public void mergeFromMessageLite(Message other) {
        v(other);
    }

    public MessageBuilder setField(FieldDescriptor field, Object value) {
        return setFieldImpl(field, value);
    }

    public AbstractMessageBuilder setFieldImpl(FieldDescriptor field, Object value) {
        M_4(field, value);
        return this;
    }

    public MessageBuilder addRepeatedField(FieldDescriptor field, Object value) {
        return addRepeatedFieldImpl(field, value);
    }

    public AbstractMessageBuilder addRepeatedFieldImpl(FieldDescriptor field, Object value) {
        D_4(field, value);
        return this;
    }

    public AbstractMessageBuilder cloneBuilder() {
        return (AbstractMessageBuilder) E_4();
    }

    public MessageBuilder setUnknownFields(UnknownFieldSet fields) {
        unknownFields = fields;
        onChanged();
        return this;
    }

    public MessageBuilder mergeUnknownFields(UnknownFieldSet fields) {
        mergeUnknownFieldsInternal(fields);
        return this;
    }

    /** Merges unknown fields into the ones held. */
    public void mergeUnknownFieldsInternal(UnknownFieldSet fields) {
        m = unknownFields.fields;
        I(fields.fields);
        unknownFields = new UnknownFieldSet(m);
    }

    @Override
    protected H3.l2 builtUnknownFields() {
        return unknownFields.fields;
    }

    @Override
    public H3.c_2 o() {
        return (H3.c_2) build();
    }

    @Override
    public H3.a_2 u(H3.c_2 other) {
        if (other instanceof Message) {
            return (H3.a_2) mergeFrom((Message) other);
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
