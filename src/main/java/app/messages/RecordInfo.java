/*
 * A message with six fields numbered 1 to 6: an int, a text, two longs, a byte payload and a
 * boolean. Presence of each field is tracked in bitField0, and writeTo and getSerializedSize emit
 * only the fields whose bit is set. isInitialized, getSerializedSize and hashCode cache their
 * results, so those cached values stay correct only while the fields are unchanged. Builders of
 * type PageInfoBuilder2 come from newBuilderForType, which copies this message's fields unless it
 * is the shared default instance.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import proto.AbstractMessageBuilder;
import proto.ByteString;
import proto.CodedOutputStream;
import proto.FieldAccessorTable;
import proto.GeneratedMessage;
import com.google.protobuf.Internal;
import proto.MessageBuilder;
import proto.MessageLite;
import proto.UnknownFieldSet;

public final class RecordInfo extends GeneratedMessage {

    /**
     * Shared empty instance; newBuilderForType recognizes it by reference.
     */
    public static final RecordInfo DEFAULT_INSTANCE = new RecordInfo();

    public static final RecordInfoParser PARSER = new RecordInfoParser();

    /**
     * Bit layout: 0x1 intValue (field 1), 0x2 text (2), 0x4 longValue (3), 0x8 payload (4), 0x10
     * otherLong (5), 0x20 flag (6).
     */
    public int bitField0;

    /**
     * Volatile because getText may replace a ByteString held here with its decoded String on any
     * call.
     */
    public volatile Serializable text;
    public int intValue;
    public H3.j_2 payload;
    public long otherLong;
    public long longValue;
    public boolean flag;

    /**
     * -1 means not yet computed, 0 means known incomplete and 1 means known complete.
     */
    public byte memoizedIsInitialized;

    public RecordInfo() {
        memoizedIsInitialized = -1;
        text = "";
        payload = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = new FieldAccessorTable(StorageProto.renameType);
        table.ensureFieldAccessorsInitialized(
                RecordInfo.class, PageInfoBuilder2.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == 1) {
            return true;
        }

        if (isInitialized == 0) {
            return false;
        }

        // intValue and text must be set; the other four fields are optional.
        if (!this.hasIntValue()) {
            memoizedIsInitialized = 0;
            return false;
        }

        if (!this.hasText()) {
            memoizedIsInitialized = 0;
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {

        // Fields are written in ascending field-number order; longValue is field 3 and otherLong
        // is field 5, despite the bit order of the declarations.
        if ((bitField0 & 0x1) != 0)
            output.writeInt32(1, this.intValue);

        if ((bitField0 & 0x2) != 0)
            writeField(output, 2, this.text);

        if ((bitField0 & 0x4) != 0)
            output.writeInt64(3, this.longValue);

        if ((bitField0 & 0x8) != 0)
            output.writeBytes(4, this.payload);

        if ((bitField0 & 0x10) != 0)
            output.writeInt64(5, this.otherLong);

        if ((bitField0 & 0x20) != 0)
            output.writeBool(6, this.flag);

        // Unknown fields kept from parsing are written after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the first call sums the sizes and caches the total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        int n = 0;

        if ((bitField0 & 0x1) != 0) n += CodedOutputStream.computeInt32Size(1, intValue);

        if ((bitField0 & 0x2) != 0) n += computeFieldSize(2, text);

        if ((bitField0 & 0x4) != 0) n += CodedOutputStream.computeInt64Size(3, longValue);

        if ((bitField0 & 0x8) != 0) n += CodedOutputStream.computeBytesSize(4, payload);

        if ((bitField0 & 0x10) != 0) n += CodedOutputStream.computeInt64Size(5, otherLong);

        // Field 6 is a bool: its tag and one value byte.
        if ((bitField0 & 0x20) != 0) n += CodedOutputStream.computeBoolSize(6);

        // The cached total also includes the unknown fields, matching what writeTo emits.
        memoizedSerializedSize = n + unknownFields.getSerializedSize();
        return memoizedSerializedSize;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;

        // Objects that are not RecordInfo fall back to the superclass comparison.
        if (!(obj instanceof RecordInfo))
            return super.equals(obj);

        final RecordInfo other = (RecordInfo) obj;

        // Presence is compared before value, so a message with intValue unset and one with
        // intValue explicitly 0 are unequal, even though both read as 0.
        if (this.hasIntValue() != other.hasIntValue()) {
            return false;
        }
        if (this.hasIntValue() && this.intValue != other.intValue) {
            return false;
        }

        if (this.hasText() != other.hasText()) {
            return false;
        }

        if (this.hasText() && !this.getText().equals(other.getText())) {
            return false;
        }

        if (this.hasLongValue() != other.hasLongValue()) {
            return false;
        }

        if (this.hasLongValue() && this.longValue != other.longValue) {
            return false;
        }

        if (this.hasPayload() != other.hasPayload()) {
            return false;
        }

        if (this.hasPayload()) {
            if (!this.payload.equals(other.payload))
                return false;
        }

        if (this.hasOtherLong() != other.hasOtherLong()) {
            return false;
        }

        if (this.hasOtherLong() && this.otherLong != other.otherLong) {
            return false;
        }

        if (this.hasFlag() != other.hasFlag()) {
            return false;
        }

        if (this.hasFlag()) {
            if (this.flag != other.flag)
                return false;
        }

        if (!unknownFields.equals(other.unknownFields))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {

        // 0 means not yet computed, so a hash that really equals 0 is recomputed on every call.
        int hash = memoizedHashCode;
        if (hash != 0) return hash;

        // Each present field mixes in its field number (times 37) and then its value (times 53).
        // With only intValue = 5 set, hash becomes 53 * (37 * seed + 1) + 5 before the unknown
        // fields are added.
        hash = 779 + StorageProto.renameDescriptor.hashCode();

        if (this.hasIntValue()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + intValue;
        }

        if (this.hasText()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + getText().hashCode();
        }

        if (this.hasLongValue()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(longValue);
        }

        if (this.hasPayload()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.payload.hashCode();
        }

        if (this.hasOtherLong()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(otherLong);
        }

        if (this.hasFlag()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.hashBoolean(flag);
        }

        hash = 29 * hash + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public final boolean hasText() {
        return (bitField0 & 0x2) != 0;
    }

    /**
     * Returns text directly when it is already a String, and otherwise decodes the stored
     * ByteString as UTF-8.
     */
    public final String getText() {
        Serializable ref = this.text;

        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        // Invalid UTF-8 is not cached, so the raw bytes stay available for writeTo and each later
        // call decodes them again.
        if (bs.isValidUtf8()) {
            this.text = s;
        }

        return s;
    }

    public final boolean hasPayload() {
        return (bitField0 & 0x8) != 0;
    }

    public final boolean hasOtherLong() {
        return (bitField0 & 0x10) != 0;
    }

    public final boolean hasIntValue() {
        return (bitField0 & 0x1) != 0;
    }

    public final boolean hasFlag() {
        return (bitField0 & 0x20) != 0;
    }

    public final boolean hasLongValue() {
        return (bitField0 & 0x4) != 0;
    }

    @Override
    public final PageInfoBuilder2 newBuilderForType() {
        // The default instance has nothing to copy, so an empty builder is returned.
        if (DEFAULT_INSTANCE == this) {
            return new PageInfoBuilder2();
        }
        PageInfoBuilder2 builder = new PageInfoBuilder2();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType3() {
        return this.newBuilderForType();
    }

    @Override
    public final MessageBuilder newBuilderWithParent(z3.c_2 parent) {
        // The builder is attached to parent and copies nothing from this message; text and payload
        // are reset to their empty defaults.
        PageInfoBuilder2 builder = new PageInfoBuilder2(parent);
        builder.text = "";
        builder.payload = ByteString.EMPTY;
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType2() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public RecordInfo(H3.p1_2 builder) {
        super(builder);
    }
}
