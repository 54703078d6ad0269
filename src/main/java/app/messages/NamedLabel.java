/*
 * NamedLabel is a message with an int id at field 1 and a string name at field 2, and each field
 * has a presence bit. name may hold either a String or undecoded bytes, and getName decodes it on
 * demand. equals and hashCode go through getName, so both forms compare by their text. Size, hash
 * and initialization results are memoized, and isInitialized requires both fields.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import util.Strings;
import versioning.ProjectsCallback;

public final class NamedLabel extends ProtoRuntime.GeneratedMessage {

    public static final NamedLabel DEFAULT_INSTANCE = new NamedLabel();
    public static final NamedLabelParser PARSER = new NamedLabelParser();

    /**
     * Bit 0x0001 marks id as present and bit 0x0002 marks name as present.
     */
    public int bitField;
    public int id;
    public byte memoizedIsInitialized;
    /**
     * This holds a String or a ByteString. It is volatile so that a String cached by getName on
     * one thread is seen by other threads.
     */
    public volatile Serializable name;

    public NamedLabel() {
        memoizedIsInitialized = -1;
        name = "";
    }

    public NamedLabel(ProtoRuntime.AbstractMessageBuilder builder) { super(builder); }

    public final boolean hasName() { return (bitField & 0x0002) != 0; }

    public final boolean hasId() { return (bitField & 0x0001) != 0; }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType(ProjectsCallback callback) {
        NamedIntBuilder builder = new NamedIntBuilder(callback);
        // The builder's name starts as an empty string rather than null.
        builder.name = "";
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x0001) != 0) size += ProtoRuntime.CodedOutputStream.computeInt32Size(1, id);
        // The GeneratedMessage helpers take the stored value as it is, so name can be measured and
        // written in either form without decoding it first.
        if ((bitField & 0x0002) != 0) size += ProtoRuntime.GeneratedMessage.computeStringSize(2, name);
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
    }

    @Override
    public final ProtoRuntime.Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof NamedLabel)) {
            return super.equals(obj);
        }
        NamedLabel proto = (NamedLabel) obj;
        if (hasId() != proto.hasId()) { return false; }
        if (hasId() && id != proto.id) { return false; }
        if (hasName() != proto.hasName()) { return false; }
        // Names are compared by decoded text, so a String and bytes that encode the same text are
        // equal.
        if (hasName() && !getName().equals(proto.getName())) {
            return false;
        }
        return unknownFields.equals(proto.unknownFields);
    }

    @Override
    public final int hashCode() {
        int h = memoizedHashCode;
        if (h != 0) { return h; }
        // The hash is seeded from the descriptor's hash, and each present field mixes in its
        // number and value. A result of 0 is recomputed on every call because 0 also means unset.
        h = 779 + StorageProto.addFolderDescriptor.hashCode();
        if (hasId()) h = Strings.mixHash(h, 37, 1, 53) + id;
        if (hasName()) h = Strings.mixHash(h, 37, 2, 53) + getName().hashCode();
        h = 29 * h + unknownFields.hashCode();
        memoizedHashCode = h;
        return h;
    }

    @Override
    public final void writeTo(ProtoRuntime.CodedOutputStream output) throws IOException {
        if ((bitField & 0x0001) != 0) output.writeInt32(1, id);
        if ((bitField & 0x0002) != 0) ProtoRuntime.GeneratedMessage.writeString(output, 2, name);
        this.unknownFields.writeTo(output);
    }

    @Override
    public final ProtoRuntime.UnknownFieldSet getUnknownFields() { return this.unknownFields; }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        ProtoRuntime.FieldAccessorTable fieldTable = new ProtoRuntime.FieldAccessorTable(StorageProto.addFolderType);
        fieldTable.ensureFieldAccessorsInitialized(NamedLabel.class, NamedIntBuilder.class);
        return fieldTable;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) { return true; }
        if (initialized == 0) { return false; }
        // Both id and name are required. If id is missing, the check stores 0 and returns false
        // before name is looked at.
        if (!hasId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final NamedIntBuilder newBuilderInstance() {
        // The default instance yields an empty builder with no merge.
        if (this == DEFAULT_INSTANCE) {
            return new NamedIntBuilder();
        }
        NamedIntBuilder builder = new NamedIntBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public final String getName() {
        Serializable ref = this.name;
        // A String is returned as it is. Bytes are decoded as UTF-8 on each call until a valid
        // decode replaces them with the String.
        if (ref instanceof String) { return (String) ref; }
        else {
            ProtoRuntime.ByteString string = (ProtoRuntime.ByteString) ref;
            String utf8 = string.toStringUtf8();
            // cache the decoded form only when the bytes are valid UTF-8
            if (string.isValidUtf8()) { this.name = utf8; }
            return utf8;
        }
    }

    @Override
    public final ProtoRuntime.MessageBuilder toBuilder() { return newBuilderInstance(); }

}
