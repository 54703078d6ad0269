/*
 * SettingsBuilder6 collects an int value and a boolean enabled for a SetAccessRequest; bit 0x0001
 * and bit 0x0002 of bitField mark which of them has been set. Input comes through the mergeFrom
 * overloads or through stream parsing, and all of these lead to mergeFrom(SetAccessRequest). That
 * method copies present fields, sets their bits and calls onChanged. buildPartial copies the
 * fields and bits into a new message, while build, and buildMessage through it, throw unless the
 * message's isInitialized passes.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import lombok.SneakyThrows;

public final class SettingsBuilder6 extends ProtoRuntime.AbstractMessageBuilder<SettingsBuilder6> {

    public int bitField;
    public int value;
    public boolean enabled;

    public SettingsBuilder6() {
        super(null);
        SetAccessRequest proto = SetAccessRequest.DEFAULT_INSTANCE;
    }

    public SettingsBuilder6(ProtoRuntime.BuilderParent parent) { super(parent); }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        ProtoRuntime.FieldAccessorTable fieldTable = new ProtoRuntime.FieldAccessorTable(StorageProto.fileItemType);
        fieldTable.ensureFieldAccessorsInitialized(SetAccessRequest.class, SettingsBuilder6.class);
        return fieldTable;
    }

    @Override
    public final boolean isInitialized() {
        // Both bits must be set. For example, bitField 0x0001 with enabled never set gives false.
        return (bitField & 0x0001) != 0 && (bitField & 0x0002) != 0;
    }

    @Override
    public final ProtoRuntime.MessageBuilder setField(
        ProtoRuntime.FieldDescriptor field, Object value) {
        super.setFieldImpl(field, value);
        return this;
    }

    @Override
    public final ProtoRuntime.AbstractMessageBuilder setFieldImpl(ProtoRuntime.FieldDescriptor field,
               Object value) {
        super.setFieldImpl(field, value);
        return this;
    }

    @Override
    public final ProtoRuntime.MessageBuilder mergeUnknownFields(
        ProtoRuntime.UnknownFieldSet fields) {
        mergeUnknownFieldsInternal(fields);
        return this;
    }

    @Override
    public final ProtoRuntime.MessageBuilder setUnknownFields(
        ProtoRuntime.UnknownFieldSet fields) {
        this.unknownFields = fields;
        onChanged();
        return this;
    }

    @Override
    public final SetAccessRequest buildPartial() {
        // The new message's initialization cache is set to -1, so the isInitialized call in build
        // computes the answer instead of reading it.
        SetAccessRequest proto = new SetAccessRequest(this);
        proto.memoizedIsInitialized = -1;
        int from = this.bitField;
        int to = 0;
        // Only set fields are copied, and each keeps its bit number. For example, builder bits
        // 0x0002 give a message with enabled copied, value not copied and bitField 2.
        if ((from & 0x0001) != 0) {
            proto.value = value;
            to = 1;
        }
        if ((from & 0x0002) != 0) {
            proto.enabled = enabled;
            to |= 2;
        }
        proto.bitField = to;
        onBuilt();
        return proto;
    }

    @SneakyThrows
    public final void parseAndMerge(ProtoRuntime.CodedInputStream input,
               ProtoRuntime.ExtensionRegistryLite registry) {

        SetAccessRequest proto = null;

        // a partially parsed message is still merged before the error is rethrown
        try {
            proto = (SetAccessRequest) SetAccessRequest.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException exception) {
            // The value held in exception.j is cast and kept so the finally block merges whatever
            // was read before the error.
            proto = (SetAccessRequest) exception.j;
            throw exception.unwrapIOException();
        } finally {
            if (proto != null) { mergeFrom(proto); }
        }

    }

    @Override
    public final ProtoRuntime.MessageBuilder mergeFrom(
        ProtoRuntime.Message proto) {
        if (proto instanceof SetAccessRequest) { mergeFrom((SetAccessRequest) proto); }
        else {
            // Messages of any other type go to the superclass's generic merge.
            super.mergeFromMessageLite(proto);
        }
        return this;
    }

    @Override
    public final void mergeFromMessageLite(ProtoRuntime.Message proto) {
        if (proto instanceof SetAccessRequest) { mergeFrom((SetAccessRequest) proto); }
        else {
            super.mergeFromMessageLite(proto);
        }
    }

    @Override
    public final ProtoRuntime.MessageBuilder mergeFrom(
        ProtoRuntime.CodedInputStream input, ProtoRuntime.ExtensionRegistryLite registry) {
        parseAndMerge(input, registry);
        return this;
    }

    public final void mergeFrom(SetAccessRequest proto) {
        // Merging the default instance does nothing and skips onChanged.
        if (proto == SetAccessRequest.DEFAULT_INSTANCE) { return; }
        // Present source fields overwrite the builder's, and absent ones leave it untouched. So
        // merging a source that has only enabled=true keeps the earlier value.
        if (proto.hasValue()) {
            int value = proto.value;
            this.bitField |= 0x0001;
            this.value = value;
            onChanged();
        }
        if (proto.hasEnabled()) {
            boolean enabled = proto.enabled;
            this.bitField |= 0x0002;
            this.enabled = enabled;
            onChanged();
        }
        // The source's unknown fields are merged into the builder's rather than swapped in;
        // setUnknownFields is the method that replaces them.
        mergeUnknownFieldsInternal(proto.unknownFields);
        onChanged();
    }

    @Override
    public final ProtoRuntime.MessageBuilder addRepeatedField(
        ProtoRuntime.FieldDescriptor field, Object value) {
        super.addRepeatedFieldImpl(field, value);
        return this;
    }

    @Override
    public final ProtoRuntime.AbstractMessageBuilder addRepeatedFieldImpl(
                   ProtoRuntime.FieldDescriptor field,
                   Object value) {
        super.addRepeatedFieldImpl(field, value);
        return this;
    }

    @Override
    public final ProtoRuntime.MessageBuilderLite
               mergeFromStream(ProtoRuntime.CodedInputStream input,
               ProtoRuntime.ExtensionRegistryLite registry) {
        parseAndMerge(input, registry);
        return this;
    }

    @Override
    public final Object clone() {
        return (SettingsBuilder6) super.cloneBuilder();
    }

    @Override
    public final ProtoRuntime.AbstractMessageBuilder cloneBuilder() {
        return (SettingsBuilder6) super.cloneBuilder();
    }

    @Override
    public final ProtoRuntime.Message buildMessage() {
        // This delegates to build, so an incomplete message throws here too instead of being
        // returned.
        return build();
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return StorageProto.fileItemDescriptor;
    }

    @Override
    public final ProtoRuntime.Message getDefaultInstanceForType() {
        return SetAccessRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final ProtoRuntime.Message buildPartialMessage() {
        return buildPartial();
    }

    @Override
    public final SetAccessRequest build() {
        SetAccessRequest proto = buildPartial();
        // Unlike buildPartialMessage, this rejects an incomplete message with the exception
        // instead of returning it.
        if (proto.isInitialized()) { return proto; }
        else {
            throw ProtoRuntime.MessageBuilder.newUninitializedMessageException(proto);
        }
    }

}
