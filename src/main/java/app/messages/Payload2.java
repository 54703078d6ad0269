/*
 * Holds a message with int64 seconds and nanos, a bool enabled, and two optional sub-messages,
 * detail and extra. Each field is tracked by one bit of bitField0. isInitialized, writeTo,
 * getSerializedSize, equals and hashCode all test those bits, so a field that holds a value but
 * has no bit set is not written, sized, compared or hashed. The sub-message getters return the
 * type's DEFAULT_INSTANCE for a null field. Validation, size and hash results are cached after
 * their first computation, and builders come from RecordBuilder8, seeded from this message unless
 * it is DEFAULT_INSTANCE.
 */
package app.messages;

import com.google.protobuf.Internal;
import java.io.IOException;
import proto.CodedOutputStream;
import proto.FieldAccessorTable;
import proto.GeneratedMessage;
import proto.MessageBuilder;
import proto.MessageLite;
import proto.UnknownFieldSet;

/**
 * A project answer's payload (its field 6): seconds (field 1), nanos (2) and enabled (3), all required, an
 * ItemMessage detail (4) and a NestedMessage extra (5), as RecordBuilder8 builds it and NestedMessageParser reads it.
 */
public final class Payload2 extends GeneratedMessage {
    public static final Payload2 DEFAULT_INSTANCE = new Payload2();
    public static final NestedMessageParser PARSER = new NestedMessageParser();
    /**
     * Presence bits are 1 for seconds, 2 for nanos, 4 for enabled, 8 for detail and 16 for extra.
     */
    public int bitField0;
    public long seconds;
    public long nanos;
    public boolean enabled;
    public ItemMessage detail;
    public NestedMessage extra;
    /**
     * -1 means not yet checked; 0 and 1 are the cached false and true results of isInitialized.
     */
    public byte memoizedIsInitialized = -1;

    public Payload2() {
    }

    public Payload2(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasSeconds() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasNanos() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasEnabled() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasDetail() {
        return (bitField0 & 8) != 0;
    }

    public final ItemMessage getDetail() {
        // A null detail reads as ItemMessage.DEFAULT_INSTANCE, so this never returns null.
        // hasDetail, not a null check, tells whether the field was set.
        return detail == null ? ItemMessage.DEFAULT_INSTANCE : detail;
    }

    public final boolean hasExtra() {
        return (bitField0 & 16) != 0;
    }

    public final NestedMessage getExtra() {
        return extra == null ? NestedMessage.DEFAULT_INSTANCE : extra;
    }

    @Override
    public final boolean isInitialized() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // The three scalars must all be set, while detail and extra are checked through their own
        // m only when present. For example, a bitField0 of 15 with a detail whose m returns false
        // caches 0.
        if (!hasSeconds() || !hasNanos() || !hasEnabled()
                || hasDetail() && !getDetail().m() || hasExtra() && !getExtra().m()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field number with unknownFields last, the same set that
        // getSerializedSize counts.
        if (hasSeconds()) {
            output.writeInt64(1, seconds);
        }
        if (hasNanos()) {
            output.writeInt64(2, nanos);
        }
        if (hasEnabled()) {
            output.writeBool(3, enabled);
        }
        if (hasDetail()) {
            output.writeMessage(4, getDetail());
        }
        if (hasExtra()) {
            output.writeMessage(5, getExtra());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; the total is stored below so later calls return it
        // directly.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasSeconds()) {
            size += CodedOutputStream.computeInt64Size(1, seconds);
        }
        if (hasNanos()) {
            size += CodedOutputStream.computeInt64Size(2, nanos);
        }
        if (hasEnabled()) {
            size += CodedOutputStream.computeBoolSize(3);
        }
        if (hasDetail()) {
            size += CodedOutputStream.computeMessageSize(4, getDetail());
        }
        if (hasExtra()) {
            size += CodedOutputStream.computeMessageSize(5, getExtra());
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
        if (!(obj instanceof Payload2)) {
            // An argument that is not a Payload2 is left to the superclass comparison.
            return super.equals(obj);
        }
        Payload2 other = (Payload2) obj;
        // Presence must match first, and values are compared only when both sides have the field,
        // so unset fields holding leftover values still compare equal.
        if (hasSeconds() != other.hasSeconds() || hasSeconds() && seconds != other.seconds) {
            return false;
        }
        if (hasNanos() != other.hasNanos() || hasNanos() && nanos != other.nanos) {
            return false;
        }
        if (hasEnabled() != other.hasEnabled() || hasEnabled() && enabled != other.enabled) {
            return false;
        }
        if (hasDetail() != other.hasDetail() || hasDetail() && !getDetail().equals(other.getDetail())) {
            return false;
        }
        if (hasExtra() != other.hasExtra() || hasExtra() && !getExtra().equals(other.getExtra())) {
            return false;
        }
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // 0 is read as not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash. Each present field then folds in its field number
        // through util.Strings.mixHash and adds that field's hash. unknownFields are mixed in last
        // with a factor of 29.
        int hash = 779 + ProjectDescriptors.archiveProgressDescriptor.hashCode();
        if (hasSeconds()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + Internal.hashLong(seconds);
        }
        if (hasNanos()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + Internal.hashLong(nanos);
        }
        if (hasEnabled()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + Internal.hashBoolean(enabled);
        }
        if (hasDetail()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + getDetail().hashCode();
        }
        if (hasExtra()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + getExtra().hashCode();
        }
        hash = hash * 29 + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final RecordBuilder8 e() {
        return newBuilderForType();
    }

    @Override
    public final RecordBuilder8 newBuilderForType() {
        RecordBuilder8 builder = new RecordBuilder8();
        // DEFAULT_INSTANCE has nothing to copy, so it yields an empty builder.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType2() {
        // Always starts from DEFAULT_INSTANCE, so the returned builder is empty whatever this
        // message holds.
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final MessageBuilder newBuilderForType3() {
        return newBuilderForType();
    }

    @Override
    public final MessageBuilder newBuilderWithParent(z3.c_2 parent) {
        // The parent is cast to proto.BuilderParent, so a parent of any other type throws
        // ClassCastException.
        return new RecordBuilder8((proto.BuilderParent) parent);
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
        // A new table is built on each call and its accessors are set up for Payload2 paired with
        // RecordBuilder8.
        FieldAccessorTable table = new FieldAccessorTable(ProjectDescriptors.archiveProgressAccessors);
        table.ensureFieldAccessorsInitialized(Payload2.class, RecordBuilder8.class);
        return table;
    }
}
