// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

import java.io.IOException;

/** A generated builder under the real member names, bridged to {@link H3.p1_2}'s. */
public abstract class AbstractMessageBuilder extends GeneratedMessageV3.BuilderBase implements MessageBuilder {
    public AbstractMessageBuilder(BuilderParent parent) {
        super(parent);
    }

    public abstract Message build();

    public abstract MessageBuilder mergeFrom(Message other);

    public abstract MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException;

    public MessageLiteBuilder mergeFromLite(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException {
        return mergeFrom(input, registry);
    }

    public Message build2() {
        return build();
    }

    public Message buildPartial2() {
        return buildPartial();
    }

    /** Merge of a message of another type, which needs field descriptors. */
    public void mergeFrom2(Message other) {
        v((H3.c_2) other);
    }

    public MessageBuilder setField(FieldDescriptor field, Object value) {
        return setFieldBase(field, value);
    }

    public AbstractMessageBuilder setFieldBase(FieldDescriptor field, Object value) {
        M_4(field, value);
        return this;
    }

    public MessageBuilder setFieldInternal(FieldDescriptor field, Object value) {
        return setFieldBaseChecked(field, value);
    }

    public AbstractMessageBuilder setFieldBaseChecked(FieldDescriptor field, Object value) {
        M_4(field, value);
        return this;
    }

    public MessageBuilder setUnknownFields(UnknownFieldSet fields) {
        return holdUnknownFields(fields);
    }

    public MessageBuilder mergeUnknownFields(UnknownFieldSet fields) {
        mergeUnknownFieldSet(fields);
        return this;
    }

    /** The same as mergeUnknownFieldSet. */
    public void mergeUnknownFieldsImpl(UnknownFieldSet fields) {
        mergeUnknownFieldSet(fields);
    }

    @Override
    public H3.a_2 u(H3.c_2 other) {
        return (H3.a_2) mergeFrom((Message) other);
    }

    @Override
    public H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) throws IOException {
        return (H3.a_2) mergeFrom(input instanceof CodedInputStream ? (CodedInputStream) input
                : new CodedInputStream(input), registry instanceof ExtensionRegistryLite
                ? (ExtensionRegistryLite) registry : new ExtensionRegistryLite());
    }
}
