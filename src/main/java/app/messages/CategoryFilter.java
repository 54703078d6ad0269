/*
 * Carries an integer id and a text name, each with its own presence bit in bitField0. Only present
 * fields are written by writeTo, counted by getSerializedSize, compared by equals and mixed into
 * hashCode. The size, hash and initialization results are cached after their first computation.
 * The name is kept as a String or as H3.j_2 bytes; getName turns the bytes into text and keeps the
 * String when bytes.j() allows. newBuilderForType prefills a PairBuilder2 from this message unless
 * it is the default instance.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import proto.CodedOutputStream;
import proto.FieldAccessorTable;
import proto.GeneratedMessage;
import proto.MessageBuilder;
import proto.MessageLite;
import proto.UnknownFieldSet;

/**
 * A category filter of a storage request: id (field 1) and name (field 2), both required, as PairBuilder2 builds it
 * and PairMessageParser reads it.
 */
public final class CategoryFilter extends GeneratedMessage {
    public static final CategoryFilter DEFAULT_INSTANCE = new CategoryFilter();
    public static final PairMessageParser PARSER = new PairMessageParser();
    /**
     * Bit 1 marks id and bit 2 marks name; with only bit 1 set, hasName is false and isInitialized
     * returns false.
     */
    public int bitField0;
    public int id;
    /** A String, or the bytes read until getName decodes them. */
    public volatile Serializable name;
    /**
     * Holds -1 until isInitialized runs, then 1 or 0.
     */
    public byte memoizedIsInitialized = -1;

    public CategoryFilter() {
        name = "";
    }

    public CategoryFilter(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasName() {
        return (bitField0 & 2) != 0;
    }

    public final String getName() {
        Serializable ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    @Override
    public final boolean isInitialized() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Both fields must be present; for example, bitField0 = 1 caches 0 here.
        if (!hasId() || !hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (hasId()) {
            output.writeInt32(1, id);
        }
        if (hasName()) {
            // writeField receives the raw name, String or bytes, so writing it does not force the
            // decoding that getName does.
            writeField(output, 2, name);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A cached size other than -1 is returned without recounting. The fields are counted in
        // the same order and under the same presence checks as writeTo.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (hasName()) {
            size += computeFieldSize(2, name);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CategoryFilter)) {
            return super.equals(obj);
        }
        CategoryFilter other = (CategoryFilter) obj;
        // An absent id is not compared, so two messages with no id match whatever their id fields
        // hold.
        if (hasId() != other.hasId() || hasId() && id != other.id) {
            return false;
        }
        if (hasName() != other.hasName() || hasName() && !getName().equals(other.getName())) {
            return false;
        }
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // 0 marks no cached hash; a hash equal to 0 is recomputed each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779 + StorageProto.getAcctInfoDescriptor.hashCode();
        if (hasId()) {
            // Each present field is mixed in with its own field number (1 for id, 2 for name)
            // before its value is added.
            hash = util.Strings.mixHash(hash, 37, 1, 53) + id;
        }
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getName().hashCode();
        }
        hash = hash * 29 + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final PairBuilder2 e() {
        return newBuilderForType();
    }

    @Override
    public final PairBuilder2 newBuilderForType() {
        PairBuilder2 builder = new PairBuilder2();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType2() {
        // The builder starts from the default instance, so it is empty whatever this message
        // holds.
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final MessageBuilder newBuilderForType3() {
        return newBuilderForType();
    }

    @Override
    public final MessageBuilder newBuilderWithParent(z3.c_2 parent) {
        return new PairBuilder2((proto.BuilderParent) parent);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = new FieldAccessorTable(StorageProto.getAcctInfoType);
        table.ensureFieldAccessorsInitialized(CategoryFilter.class, PairBuilder2.class);
        return table;
    }
}
