package app.messages;

import java.io.Serializable;
import versioning.ProjectsCallback;

/** Builder of NamedLabel: bit 1 marks the id (count), bit 2 the name. */
public final class NamedIntBuilder extends ProtoRuntime.AbstractMessageBuilder<NamedIntBuilder> {
    public int bitField0_;
    public int count;
    public Serializable name = "";

    public NamedIntBuilder() {
        super(null);
    }

    /** The callback is not a builder parent, so the builder reports to none. */
    public NamedIntBuilder(ProjectsCallback callback) {
        super(null);
    }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        return new ProtoRuntime.FieldAccessorTable(StorageProto.addFolderType)
                .ensureFieldAccessorsInitialized(NamedLabel.class, NamedIntBuilder.class);
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return StorageProto.addFolderDescriptor;
    }

    @Override
    public final NamedLabel getDefaultInstanceForType() {
        return NamedLabel.DEFAULT_INSTANCE;
    }

    /** Both the id and the name are required. */
    @Override
    public final boolean isInitialized() {
        return (bitField0_ & 3) == 3;
    }

    /** Copies the set fields and their presence bits. */
    @Override
    public final NamedLabel buildPartial() {
        NamedLabel proto = new NamedLabel(this);
        proto.memoizedIsInitialized = -1;
        proto.id = count;
        proto.name = name;
        proto.bitField = bitField0_ & 3;
        onBuilt();
        return proto;
    }

    @Override
    public final NamedLabel build() {
        NamedLabel proto = buildPartial();
        if (!proto.isInitialized()) {
            throw ProtoRuntime.MessageBuilder.newUninitializedMessageException(proto);
        }
        return proto;
    }

    @Override
    public final NamedIntBuilder mergeFrom(ProtoRuntime.Message other) {
        if (other instanceof NamedLabel) {
            mergeFrom((NamedLabel) other);
        } else {
            v(other);
        }
        return this;
    }

    /** Each present field of the message overwrites the builder's and sets its bit. */
    public final void mergeFrom(NamedLabel proto) {
        if (proto == NamedLabel.DEFAULT_INSTANCE) {
            return;
        }
        if (proto.hasId()) {
            bitField0_ |= 1;
            count = proto.id;
        }
        if (proto.hasName()) {
            bitField0_ |= 2;
            name = proto.name;
        }
        mergeUnknownFieldsInternal(proto.unknownFields);
        onChanged();
    }

    @Override
    public final NamedIntBuilder mergeFrom(ProtoRuntime.CodedInputStream input,
            ProtoRuntime.ExtensionRegistryLite registry) {
        mergeFromParser(NamedLabel.PARSER, input, registry);
        return this;
    }
}
