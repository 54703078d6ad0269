/*
 * A message holding a text (field 1), a long (field 2) and a repeated field (field 3). Presence of
 * the text and the long is kept in bitField0, while the repeated field counts as present when it
 * has elements. isInitialized requires both the text and the number. writeTo and getSerializedSize
 * walk the fields in the same order, and the size, hash code and initialization result are each
 * cached after first use. TaggedRecordBuilder instances are created empty for the default
 * instance, or filled by merging this message's values.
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
import proto.ProtobufLists;
import proto.UnknownFieldSet;

public final class TextEntry extends GeneratedMessage {
    public static final TextEntry DEFAULT_INSTANCE = new TextEntry();
    public static final TextEntryParser PARSER = new TextEntryParser();

    public int bitField0;
    /**
     * Holds either a String or a ByteString; getText decodes the ByteString and caches the String
     * when the bytes are valid UTF-8.
     */
    public volatile Serializable text;
    public long number;
    /**
     * Starts as the shared empty list; elements are read with getRaw both for writing and for
     * sizing.
     */
    public H3.L1_2 items;
    /**
     * -1 not computed, 0 incomplete, 1 complete.
     */
    public byte memoizedIsInitialized;

    public TextEntry() {
        this.memoizedIsInitialized = -1;
        this.text = "";
        this.items = ProtobufLists.EMPTY_LIST;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = new FieldAccessorTable(ProtoDescriptors.dataFieldTable);
        table.ensureFieldAccessorsInitialized(TextEntry.class, TaggedRecordBuilder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte cached = this.memoizedIsInitialized;
        if (cached == 1) return true;
        else if (cached == 0) return false;
        else if (!this.hasText()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasNumber()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        int i;
        // Bit 1 guards the text and bit 2 guards the number.
        if ((this.bitField0 & 1) != 0) {
            GeneratedMessage.writeField(output, 1, this.text);
        }

        if ((this.bitField0 & 2) != 0) {
            output.writeInt64(2, this.number);
        }

        // Every element is written as field 3, in list order; an empty list writes nothing for
        // this field.
        for(i = 0; i < this.items.size(); ++i) {
            GeneratedMessage.writeField(output, 3, this.items.getRaw(i));
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += GeneratedMessage.computeFieldSize(1, this.text);
            }

            int i;
            if ((this.bitField0 & 2) != 0) {
                size += CodedOutputStream.computeInt64Size(2, this.number);
            }

            // Field number 3 is below 16, so each element's tag, (3 << 3) | wire type, fits in one
            // byte. Four elements therefore add 4 tag bytes on top of their summed sizes.
            for(i = 0; i < this.items.size(); ++i) {
                size += GeneratedMessage.computeMessageSize(this.items.getRaw(i));
            }
            // one tag byte per element of the repeated field
            size = size + 1 * this.items.size();
            // Unknown fields count too, matching writeTo.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TextEntry )) {
            return super.equals(obj);
        } else {
            TextEntry other = (TextEntry )obj;
            if (this.hasText() != other.hasText()) {
                return false;
            } else if (this.hasText() && !this.getText().equals(other.getText())) {
                return false;
            } else if (this.hasNumber() != other.hasNumber()) {
                return false;
            } else if (this.hasNumber() && this.number != other.number) {
                return false;
            } else if (!this.items.equals(other.items)) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + ProtoDescriptors.dataDescriptor.hashCode();
            if (this.hasText()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getText().hashCode();
            }

            if (this.hasNumber()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(this.number);
            }

            // An empty list leaves the hash untouched, which is consistent with equals treating
            // two empty lists as equal.
            if (this.items.size() > 0) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.items.hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public final boolean hasText() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getText() {
        Serializable ref = this.text;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            // Only a valid decoding replaces the bytes, so invalid input is decoded again on each
            // call.
            if (bs.isValidUtf8()) {
                this.text = s;
            }

            return s;
        }
    }

    public final boolean hasNumber() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    public final TaggedRecordBuilder newBuilderForType() {
        // The default instance has no values to copy.
        if (DEFAULT_INSTANCE == this) {
            return new TaggedRecordBuilder();
        }
        TaggedRecordBuilder builder = new TaggedRecordBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType3() {
        return this.newBuilderForType();
    }

    @Override
    public final MessageBuilder newBuilderWithParent(z3.c_2 parent) {
        // Fresh builder under parent, with text and items reset to their empty defaults rather
        // than copied.
        TaggedRecordBuilder builder = new TaggedRecordBuilder(parent);
        builder.text = "";
        builder.items = ProtobufLists.EMPTY_LIST;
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

    public TextEntry(H3.p1_2 builder) {
        super(builder);
    }
}
