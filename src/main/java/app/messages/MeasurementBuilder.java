/*
 * MeasurementBuilder collects the two fields of a NamedValue2, count and label, and turns them
 * into that message. Input arrives through the mergeFrom overloads or through parsing, and all of
 * them end in mergeFrom(NamedValue2). That method copies each present field into the builder, sets
 * its bit in bitField and calls onChanged. buildPartial copies the fields and bits into a new
 * NamedValue2; build and buildMessage do the same but throw when the built message's m() is false.
 */
package app.messages;

import java.io.Serializable;
import H3.InvalidProtocolBufferException;
import lombok.SneakyThrows;

public final class MeasurementBuilder extends ProtoRuntime.AbstractMessageBuilder<MeasurementBuilder> {

    /**
     * Bit 0x0001 marks count as set and bit 0x0002 marks label as set; buildPartial carries both
     * bits over to the message.
     */
    public int bitField;
    public int count;
    public Serializable label;

    public MeasurementBuilder() {
        super(null);
        // label starts as an empty string, so a builder made by this constructor hands
        // buildPartial a non-null name.
        label = "";
        NamedValue2 proto = NamedValue2.DEFAULT_INSTANCE;
    }

    public MeasurementBuilder(ProtoRuntime.BuilderParent parent) { super(parent); }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        ProtoRuntime.FieldAccessorTable fieldTable = new ProtoRuntime.FieldAccessorTable(NamedValueDescriptors.namedValueFieldTable);
        fieldTable.ensureFieldAccessorsInitialized(NamedValue2.class, MeasurementBuilder.class);
        return fieldTable;
    }

    @Override
    public final boolean isInitialized() { return (bitField & 1) != 0; }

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
    public final NamedValue2 buildPartial() {
        // The new message's cache starts at -1, so its first initialization check is computed
        // rather than read.
        NamedValue2 proto = new NamedValue2(this);
        proto.memoizedIsInitialized = -1;
        int from = this.bitField;
        int to = 0;
        // Builder bit 0x0001 becomes message bit 1, with code taken from count, and bit 0x0002
        // becomes message bit 2. name always receives label, and only bitField0 records whether
        // label was set. For example, builder bits 0x0003 give bitField0 = 3.
        if ((from & 0x0001) != 0) {
            proto.code = count;
            to = 1;
        }
        if ((from & 0x0002) != 0) {
            to |= 2;
        }
        proto.name = label;
        proto.bitField0 = to;
        onBuilt();
        return proto;
    }

    @SneakyThrows
    public final void parseAndMerge(ProtoRuntime.CodedInputStream input,
               ProtoRuntime.ExtensionRegistryLite registry) {

        NamedValue2 proto = null;

        // a partially parsed message is still merged before the error is rethrown
        try {
            proto = (NamedValue2) NamedValue2.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException exception) {
            // On a parse error, the value held in exception.j is cast and kept so the finally
            // block can still merge it.
            proto = (NamedValue2) exception.j;
            throw exception.unwrapIOException();
        } finally {
            if (proto != null) { mergeFrom(proto); }
        }

    }

    @Override
    public final ProtoRuntime.MessageBuilder mergeFrom(
        ProtoRuntime.Message proto) {
        // Messages of any other type fall back to the superclass's generic merge.
        if (proto instanceof NamedValue2) { mergeFrom((NamedValue2) proto); }
        else {
            super.mergeFromMessageLite(proto);
        }
        return this;
    }

    @Override
    public final void mergeFromMessageLite(ProtoRuntime.Message proto) {
        if (proto instanceof NamedValue2) { mergeFrom((NamedValue2) proto); }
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

    public final void mergeFrom(NamedValue2 proto) {
        // Merging the default instance changes nothing, so the method returns before touching the
        // bits or calling onChanged.
        if (proto == NamedValue2.DEFAULT_INSTANCE) { return; }
        // Only fields present in the source overwrite the builder. For example, merging a source
        // with code 7 and no name sets count to 7 and leaves label as it was.
        if (proto.hasCode()) {
            int code = proto.code;
            this.bitField |= 0x0001;
            count = code;
            onChanged();
        }
        if (proto.hasName()) {
            this.bitField |= 0x0002;
            label = proto.name;
            onChanged();
        }
        // The source's unknown fields are wrapped in a new UnknownFieldSet and merged into the
        // builder's rather than replacing them.
        mergeUnknownFieldsInternal(new ProtoRuntime.UnknownFieldSet(proto.l));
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
    public final ProtoRuntime.MessageBuilderLite mergeFromStream(
        ProtoRuntime.CodedInputStream input, ProtoRuntime.ExtensionRegistryLite registry) {
        parseAndMerge(input, registry);
        return this;
    }

    @Override
    public final Object clone() {
        return (MeasurementBuilder) super.cloneBuilder();
    }

    @Override
    public final ProtoRuntime.AbstractMessageBuilder cloneBuilder() {
        return (MeasurementBuilder) super.cloneBuilder();
    }

    @Override
    public final ProtoRuntime.MessageLite build() {
        NamedValue2 proto = buildPartial();
        // This throws instead of returning when m() is false; buildPartial is the path that
        // returns such a message.
        if (proto.m()) { return proto; }
        else {
            throw ProtoRuntime.MessageBuilder.newUninitializedMessageException(proto);
        }
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return NamedValueDescriptors.namedValueDescriptor;
    }

    @Override
    public final ProtoRuntime.Message getDefaultInstanceForType() {
        return NamedValue2.DEFAULT_INSTANCE;
    }

    @Override
    public final ProtoRuntime.Message buildPartialMessage() {
        return buildPartial();
    }

    @Override
    public final ProtoRuntime.Message buildMessage() {
        NamedValue2 proto = buildPartial();
        if (proto.m()) { return proto; }
        else {
            throw ProtoRuntime.MessageBuilder.newUninitializedMessageException(proto);
        }
    }

}
