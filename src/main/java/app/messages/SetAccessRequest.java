/*
 * Holds a file's access setting, an int handle and a public flag, each optional, with presence
 * kept in bitField. The no-argument builder methods all go through newBuilderInstance. It gives an
 * empty SettingsBuilder6 for DEFAULT_INSTANCE and one holding this message's fields otherwise.
 * Size and hash are computed on first use and cached in memoizedSize and memoizedHashCode. Field
 * metadata comes from StorageProto.
 */
package app.messages;

import java.io.IOException;

import util.Strings;
import versioning.ProjectsCallback;

/**
 * The access of a stored file (the file request's tagFilter, StorageProto's file item): the file's handle (value,
 * field 1) and whether it is public (enabled, field 2).
 */
public final class SetAccessRequest extends ProtoRuntime.GeneratedMessage {
    public static final SetAccessRequest DEFAULT_INSTANCE = new SetAccessRequest();
    public static final SetAccessRequestParser PARSER = new SetAccessRequestParser();

    /** Bit 1 marks value, bit 2 enabled. */
    public int bitField;
    public int value;
    public boolean enabled;
    public byte memoizedIsInitialized = -1;

    public SetAccessRequest() {
    }

    public SetAccessRequest(ProtoRuntime.AbstractMessageBuilder<?> builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (bitField & 2) != 0;
    }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType() {
        return newBuilderInstance();
    }

    /** The callback is not a builder parent, so the builder reports to none. */
    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType(ProjectsCallback callback) {
        return new SettingsBuilder6();
    }

    @Override
    public final SettingsBuilder6 newBuilderInstance() {
        SettingsBuilder6 builder = new SettingsBuilder6();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final SettingsBuilder6 e() {
        return newBuilderInstance();
    }

    @Override
    public final ProtoRuntime.MessageBuilder toBuilder() {
        return newBuilderInstance();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not computed yet. Only present fields count, plus the unknown
        // fields.
        if (memoizedSize != -1)
            return memoizedSize;
        int size = 0;
        if (hasValue())
            size += ProtoRuntime.CodedOutputStream.computeInt32Size(1, value);
        // A bool's encoded size depends only on its field number, so enabled itself is not passed.
        if (hasEnabled())
            size += ProtoRuntime.CodedOutputStream.computeBoolSize(2);
        return memoizedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(ProtoRuntime.CodedOutputStream output) throws IOException {
        // Field 1 is written before field 2, then unknown fields, so output follows field-number
        // order.
        if (hasValue())
            output.writeInt32(1, value);
        if (hasEnabled())
            output.writeBool(2, enabled);
        unknownFields.writeTo(output);
    }

    @Override
    public final ProtoRuntime.Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ProtoRuntime.UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        // Each call builds a fresh table from StorageProto.fileItemType.
        ProtoRuntime.FieldAccessorTable table = new ProtoRuntime.FieldAccessorTable(StorageProto.fileItemType);
        table.ensureFieldAccessorsInitialized(SetAccessRequest.class, SettingsBuilder6.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so every instance reports itself initialized.
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SetAccessRequest))
            return super.equals(o);
        SetAccessRequest other = (SetAccessRequest) o;
        // bitField is compared as a whole, so a field set on only one side makes them unequal;
        // value and enabled are then compared directly.
        return bitField == other.bitField && value == other.value && enabled == other.enabled
            && unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash. Each present field mixes its field number in through
        // Strings.mixHash before its value. Example with neither field set: 29 * (779 + descriptor
        // hash) + unknownFields hash.
        if (memoizedHashCode != 0)
            return memoizedHashCode;
        int h = 779 + StorageProto.fileItemDescriptor.hashCode();
        if (hasValue())
            h = Strings.mixHash(h, 37, 1, 53) + value;
        if (hasEnabled())
            h = Strings.mixHash(h, 37, 2, 53) + H3.G1_2.a(enabled);
        return memoizedHashCode = 29 * h + unknownFields.hashCode();
    }
}
