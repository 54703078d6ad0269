/*
 * Measurement is a message of eleven scalar fields, numbered 1 to 11, and each field's presence is
 * tracked by one bit in bitField. Serialization, equality and hashing walk the fields in
 * field-number order and act only on fields whose bit is set; unknown fields are carried along and
 * handled last. Serialized size, hash and initialization are cached in memo fields after the first
 * call. isInitialized requires all eleven fields, so a message that lacks any one of them is
 * reported as not initialized.
 */
package app.messages;

import com.google.protobuf.Internal;
import java.io.IOException;
import util.Strings;
import versioning.ProjectsCallback;

public final class Measurement extends ProtoRuntime.GeneratedMessage {

    public static final Measurement DEFAULT_INSTANCE = new Measurement();
    public static final MeasurementParser PARSER = new MeasurementParser();

    /**
     * The presence bits are 0x0001 count, 0x0002 offset, 0x0004 startTime, 0x0008 endTime, 0x0010
     * minValue, 0x0020 maxValue, 0x0040 sumValue, 0x0080 kind, 0x0100 enabled, 0x0200 ratio and
     * 0x0400 scale. For example, 0x0005 means only count and startTime are present.
     */
    public int bitField;
    public int count;
    public int offset;
    public long startTime;
    public long endTime;
    public long minValue;
    public long maxValue;
    public long sumValue;
    public int kind;
    public boolean enabled;
    public double ratio;
    public double scale;
    /**
     * The value -1 means not yet checked, 0 means the check failed and 1 means it passed.
     */
    public byte memoizedIsInitialized;

    public Measurement() { memoizedIsInitialized = -1; }

    public Measurement(ProtoRuntime.AbstractMessageBuilder builder) { super(builder); }

    /**
     * Each hasX test masks one bit of bitField. equals, hashCode, writeTo and getSerializedSize
     * all ignore the value of any field whose bit is clear.
     */
    public final boolean hasCount() { return (bitField & 0x0001) != 0; }

    public final boolean hasOffset() { return (bitField & 0x0002) != 0; }

    public final boolean hasStartTime() { return (bitField & 0x0004) != 0; }

    public final boolean hasEndTime() { return (bitField & 0x0008) != 0; }

    public final boolean hasMinValue() { return (bitField & 0x0010) != 0; }

    public final boolean hasMaxValue() { return (bitField & 0x0020) != 0; }

    public final boolean hasSumValue() { return (bitField & 0x0040) != 0; }

    public final boolean hasKind() { return (bitField & 0x0080) != 0; }

    public final boolean hasEnabled() { return (bitField & 0x0100) != 0; }

    public final boolean hasRatio() { return (bitField & 0x0200) != 0; }

    public final boolean hasScale() { return (bitField & 0x0400) != 0; }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType(ProjectsCallback callback) {
        // Unlike the no-argument form, this builder receives the callback, and nothing is merged
        // into it.
        return new MeasurementBuilderImpl(callback);
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 marks the size as not yet computed. Each present field adds its tagged
        // size, so a message with only count and offset set sums two int32 entries plus the
        // unknown fields. The total is cached and has to match what writeTo emits.
        int size = this.memoizedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField & 0x0001) != 0) size += ProtoRuntime.CodedOutputStream.computeInt32Size(1, count);
        if ((bitField & 0x0002) != 0) size += ProtoRuntime.CodedOutputStream.computeInt32Size(2, offset);
        if ((bitField & 0x0004) != 0) size += ProtoRuntime.CodedOutputStream.computeInt64Size(3, startTime);
        if ((bitField & 0x0008) != 0) size += ProtoRuntime.CodedOutputStream.computeInt64Size(4, endTime);
        if ((bitField & 0x0010) != 0) size += ProtoRuntime.CodedOutputStream.computeInt64Size(5, minValue);
        if ((bitField & 0x0020) != 0) size += ProtoRuntime.CodedOutputStream.computeInt64Size(6, maxValue);
        if ((bitField & 0x0040) != 0) size += ProtoRuntime.CodedOutputStream.computeInt64Size(7, sumValue);
        if ((bitField & 0x0080) != 0) size += ProtoRuntime.CodedOutputStream.computeInt32Size(8, kind);
        if ((bitField & 0x0100) != 0) size += ProtoRuntime.CodedOutputStream.computeBoolSize(9);
        if ((bitField & 0x0200) != 0) size += ProtoRuntime.CodedOutputStream.computeDoubleSize(10);
        if ((bitField & 0x0400) != 0) size += ProtoRuntime.CodedOutputStream.computeDoubleSize(11);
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
        } else if (!(obj instanceof Measurement)) {
            // An argument that is not a Measurement is passed to the superclass comparison instead
            // of being answered false here.
            return super.equals(obj);
        }
        Measurement proto = (Measurement) obj;
        // Presence is compared before value for each field. A field set to 0 on one side and
        // absent on the other therefore makes the messages unequal.
        if (hasCount() != proto.hasCount()) { return false; }
        if (hasCount() && count != proto.count) { return false; }
        if (hasOffset() != proto.hasOffset()) { return false; }
        if (hasOffset() && offset != proto.offset) { return false; }
        if (hasStartTime() != proto.hasStartTime()) { return false; }
        if (hasStartTime() && startTime != proto.startTime) { return false; }
        if (hasEndTime() != proto.hasEndTime()) { return false; }
        if (hasEndTime() && endTime != proto.endTime) { return false; }
        if (hasMinValue() != proto.hasMinValue()) { return false; }
        if (hasMinValue() && minValue != proto.minValue) { return false; }
        if (hasMaxValue() != proto.hasMaxValue()) { return false; }
        if (hasMaxValue() && maxValue != proto.maxValue) { return false; }
        if (hasSumValue() != proto.hasSumValue()) { return false; }
        if (hasSumValue() && sumValue != proto.sumValue) { return false; }
        if (hasKind() != proto.hasKind()) { return false; }
        if (hasKind() && kind != proto.kind) { return false; }
        if (hasEnabled() != proto.hasEnabled()) { return false; }
        if (hasEnabled() && enabled != proto.enabled) { return false; }
        if (hasRatio() != proto.hasRatio()) { return false; }
        // Doubles are compared by bit pattern, so two NaN values count as equal while 0.0 and -0.0
        // do not.
        if (hasRatio() && Double.doubleToLongBits(ratio) != Double.doubleToLongBits(proto.ratio)) {
            return false;
        }
        if (hasScale() != proto.hasScale()) { return false; }
        if (hasScale() && Double.doubleToLongBits(scale) != Double.doubleToLongBits(proto.scale)) {
            return false;
        }
        return unknownFields.equals(proto.unknownFields);
    }

    @Override
    public final int hashCode() {
        int h = memoizedHashCode;
        if (h != 0) { return h; }
        // The hash is seeded from the descriptor's hash. Each present field then mixes in its
        // field number through Strings.mixHash and adds its value: longs are reduced by
        // Internal.hashLong and doubles are passed to Strings.mixDouble. A result of 0 looks like
        // an empty memo and is recomputed on each call.
        h = 779 + NameProto.descriptor.hashCode();
        if (hasCount()) h = Strings.mixHash(h, 37, 1, 53) + count;
        if (hasOffset()) h = Strings.mixHash(h, 37, 2, 53) + offset;
        if (hasStartTime()) h = Strings.mixHash(h, 37, 3, 53) + Internal.hashLong(startTime);
        if (hasEndTime()) h = Strings.mixHash(h, 37, 4, 53) + Internal.hashLong(endTime);
        if (hasMinValue()) h = Strings.mixHash(h, 37, 5, 53) + Internal.hashLong(minValue);
        if (hasMaxValue()) h = Strings.mixHash(h, 37, 6, 53) + Internal.hashLong(maxValue);
        if (hasSumValue()) h = Strings.mixHash(h, 37, 7, 53) + Internal.hashLong(sumValue);
        if (hasKind()) h = Strings.mixHash(h, 37, 8, 53) + kind;
        if (hasEnabled()) h = Strings.mixHash(h, 37, 9, 53) + Internal.hashBoolean(enabled);
        if (hasRatio()) h = Strings.mixDouble(ratio, Strings.mixHash(h, 37, 10, 53));
        if (hasScale()) h = Strings.mixDouble(scale, Strings.mixHash(h, 37, 11, 53));
        h = 29 * h + unknownFields.hashCode();
        memoizedHashCode = h;
        return h;
    }

    @Override
    public final void writeTo(ProtoRuntime.CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number using the same presence tests as
        // getSerializedSize. Unknown fields go last, so they follow every known field in the
        // output.
        if ((bitField & 0x0001) != 0) output.writeInt32(1, count);
        if ((bitField & 0x0002) != 0) output.writeInt32(2, offset);
        if ((bitField & 0x0004) != 0) output.writeInt64(3, startTime);
        if ((bitField & 0x0008) != 0) output.writeInt64(4, endTime);
        if ((bitField & 0x0010) != 0) output.writeInt64(5, minValue);
        if ((bitField & 0x0020) != 0) output.writeInt64(6, maxValue);
        if ((bitField & 0x0040) != 0) output.writeInt64(7, sumValue);
        if ((bitField & 0x0080) != 0) output.writeInt32(8, kind);
        if ((bitField & 0x0100) != 0) output.writeBool(9, enabled);
        if ((bitField & 0x0200) != 0) output.writeDouble(ratio, 10);
        if ((bitField & 0x0400) != 0) output.writeDouble(scale, 11);
        this.unknownFields.writeTo(output);
    }

    @Override
    public final ProtoRuntime.UnknownFieldSet getUnknownFields() { return this.unknownFields; }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        ProtoRuntime.FieldAccessorTable fieldTable = new ProtoRuntime.FieldAccessorTable(NameProto.fieldAccessorTable);
        fieldTable.ensureFieldAccessorsInitialized(Measurement.class, MeasurementBuilderImpl.class);
        return fieldTable;
    }

    @Override
    public final boolean isInitialized() {
        // The check stops at the first missing field, stores 0 and returns false. For example, a
        // message that lacks only scale passes ten checks and fails the eleventh. Once an answer
        // is cached, later calls return it without rechecking the bits.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) { return true; }
        if (initialized == 0) { return false; }
        if (!hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOffset()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStartTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasEndTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMinValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMaxValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSumValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasKind()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasEnabled()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasRatio()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasScale()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MeasurementBuilderImpl newBuilderInstance() {
        // The default instance has no fields to copy, so an empty builder is returned without a
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new MeasurementBuilderImpl();
        }
        MeasurementBuilderImpl builder = new MeasurementBuilderImpl();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final ProtoRuntime.MessageBuilder toBuilder() { return newBuilderInstance(); }

}
