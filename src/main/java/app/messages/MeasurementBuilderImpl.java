/*
 * Collects the eleven values of a Measurement together with a presence mask, then copies them into
 * a new Measurement. Values arrive through mergeFrom: from another Measurement field by field,
 * from any other message through the inherited v, or from a coded stream through
 * Measurement.PARSER. A merge from a Measurement ORs in the bit of each field that message
 * carries. buildPartial copies whatever is set, and build adds the check that all eleven bits are
 * present, throwing if any is missing. Both constructors pass null to the base class, so the
 * builder has no parent.
 */
package app.messages;

import versioning.ProjectsCallback;

/** Builder of Measurement: its eleven fields, each with its presence bit in bitField. */
public final class MeasurementBuilderImpl extends ProtoRuntime.AbstractMessageBuilder<MeasurementBuilderImpl> {
    /**
     * Bit n - 1 marks field n as set: count is 0x0001, offset 0x0002, and so on up to scale at
     * 0x0400, so 0x07ff means every field is set.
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

    public MeasurementBuilderImpl() {
        super(null);
    }

    /** The callback is not a builder parent, so the builder reports to none. */
    public MeasurementBuilderImpl(ProjectsCallback callback) {
        super(null);
    }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        return new ProtoRuntime.FieldAccessorTable(NameProto.fieldAccessorTable)
                .ensureFieldAccessorsInitialized(Measurement.class, MeasurementBuilderImpl.class);
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return NameProto.descriptor;
    }

    @Override
    public final Measurement getDefaultInstanceForType() {
        return Measurement.DEFAULT_INSTANCE;
    }

    /** All eleven fields are required. */
    @Override
    public final boolean isInitialized() {
        // With only scale missing, bitField is 0x03ff, and 0x03ff & 0x07ff gives 0x03ff, which is
        // not 0x07ff, so the result is false. Bits above 0x0400 take no part in the test.
        return (bitField & 0x07ff) == 0x07ff;
    }

    /** Copies the fields and their presence bits. */
    @Override
    public final Measurement buildPartial() {
        Measurement proto = new Measurement(this);
        // -1 marks the new message's initialization result as not yet computed, so its first check
        // works it out from its own fields.
        proto.memoizedIsInitialized = -1;
        proto.count = count;
        proto.offset = offset;
        proto.startTime = startTime;
        proto.endTime = endTime;
        proto.minValue = minValue;
        proto.maxValue = maxValue;
        proto.sumValue = sumValue;
        proto.kind = kind;
        proto.enabled = enabled;
        proto.ratio = ratio;
        proto.scale = scale;
        // The mask keeps only the eleven known bits, so the message's has-methods see no bit
        // beyond scale.
        proto.bitField = bitField & 0x07ff;
        onBuilt();
        return proto;
    }

    @Override
    public final Measurement build() {
        // The check runs on the finished copy, so a builder that lacks a field still pays for a
        // full copy before the exception.
        Measurement proto = buildPartial();
        if (!proto.isInitialized()) {
            throw ProtoRuntime.MessageBuilder.newUninitializedMessageException(proto);
        }
        return proto;
    }

    @Override
    public final MeasurementBuilderImpl mergeFrom(ProtoRuntime.Message other) {
        if (other instanceof Measurement) {
            mergeFrom((Measurement) other);
        } else {
            // Messages that are not Measurements are left to the inherited v.
            v(other);
        }
        return this;
    }

    /** Each present field of the message overwrites the builder's and sets its bit. */
    public final void mergeFrom(Measurement proto) {
        // The default instance carries no fields, so merging it changes nothing and returns before
        // onChanged.
        if (proto == Measurement.DEFAULT_INSTANCE) {
            return;
        }
        // Each field is independent: a message that carries only count overwrites count and leaves
        // the builder's other ten values and bits as they were.
        if (proto.hasCount()) {
            bitField |= 0x0001;
            count = proto.count;
        }
        if (proto.hasOffset()) {
            bitField |= 0x0002;
            offset = proto.offset;
        }
        if (proto.hasStartTime()) {
            bitField |= 0x0004;
            startTime = proto.startTime;
        }
        if (proto.hasEndTime()) {
            bitField |= 0x0008;
            endTime = proto.endTime;
        }
        if (proto.hasMinValue()) {
            bitField |= 0x0010;
            minValue = proto.minValue;
        }
        if (proto.hasMaxValue()) {
            bitField |= 0x0020;
            maxValue = proto.maxValue;
        }
        if (proto.hasSumValue()) {
            bitField |= 0x0040;
            sumValue = proto.sumValue;
        }
        if (proto.hasKind()) {
            bitField |= 0x0080;
            kind = proto.kind;
        }
        if (proto.hasEnabled()) {
            bitField |= 0x0100;
            enabled = proto.enabled;
        }
        if (proto.hasRatio()) {
            bitField |= 0x0200;
            ratio = proto.ratio;
        }
        if (proto.hasScale()) {
            bitField |= 0x0400;
            scale = proto.scale;
        }
        // Unknown fields of the source are merged as well, and onChanged runs once after every
        // field has been copied, not once per field.
        mergeUnknownFieldsInternal(proto.unknownFields);
        onChanged();
    }

    @Override
    public final MeasurementBuilderImpl mergeFrom(ProtoRuntime.CodedInputStream input,
            ProtoRuntime.ExtensionRegistryLite registry) {
        // The stream is handed to the inherited mergeFromParser together with Measurement.PARSER.
        mergeFromParser(Measurement.PARSER, input, registry);
        return this;
    }
}
