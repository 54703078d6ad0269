// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

import java.io.IOException;

/** A generated builder under the real member names, bridged to {@link H3.p1_2}'s. */
public abstract class AbstractMessageBuilder<B extends AbstractMessageBuilder<B>> extends
        protobuf.GeneratedMessageV3.BuilderBase implements MessageBuilder {
    public AbstractMessageBuilder(BuilderParent parent) {
        super(parent);
    }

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

    public MessageBuilder setUnknownFields(UnknownFieldSet fields) {
        return holdUnknownFields(fields);
    }

    public MessageBuilder mergeUnknownFields(UnknownFieldSet fields) {
        mergeUnknownFieldSet(fields);
        return this;
    }

    /** The same as mergeUnknownFieldSet. */
    public void mergeUnknownFieldsInternal(UnknownFieldSet fields) {
        mergeUnknownFieldSet(fields);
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
        // A registry of another class is swapped for a new empty one, unlike protobuf, which reads
        // with the registry given.
        return (H3.a_2) mergeFrom(input instanceof CodedInputStream ? (CodedInputStream) input
                : new CodedInputStream(input), registry instanceof ExtensionRegistryLite
                ? (ExtensionRegistryLite) registry : new ExtensionRegistryLite());
    }
}
