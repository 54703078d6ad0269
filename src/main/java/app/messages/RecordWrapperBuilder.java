/*
 * Builds a RecordWrapper that holds one payload, tracked by bit 1. The payload comes either from a
 * payload builder or from merging another RecordWrapper.
 */
package app.messages;

/** Builder for RecordWrapper: its vehicle payload (bit 1, required). */
public final class RecordWrapperBuilder extends H3.p1_2 {
    public int bitField0;
    public ItemPayload value;

    public RecordWrapperBuilder() {
        super(null);
    }

    public RecordWrapperBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return VehicleRefProto.vehicleRefAccessor.c(RecordWrapper.class, RecordWrapperBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleRefProto.vehicleRefDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return RecordWrapper.DEFAULT_INSTANCE;
    }

    @Override
    public final RecordWrapper a() {
        return (RecordWrapper) super.a();
    }

    @Override
    public final RecordWrapper l() {
        // The built message takes the same payload reference and bits, with its initialized flag
        // reset to -1 so it is computed afresh.
        RecordWrapper message = new RecordWrapper(this);
        message.memoizedIsInitialized = -1;
        message.value = value;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Takes the fields set in other; sub-messages set on both sides are merged. */
    public final void mergeFrom(RecordWrapper other) {
        if (other.hasValue()) {
            // Merges only into a payload that is already set and is not the default instance;
            // otherwise the other's payload is taken as is.
            if ((bitField0 & 1) != 0 && value != null && value != ItemPayload.DEFAULT_INSTANCE) {
                H3.p1_2 builder = (H3.p1_2) value.e();
                builder.u(other.getValue());
                value = (ItemPayload) builder.l();
            } else {
                value = other.getValue();
            }
            bitField0 |= 1;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Another RecordWrapper is merged field by field; any other message is passed to v.
        if (other instanceof RecordWrapper) {
            mergeFrom((RecordWrapper) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(RecordWrapper.PARSER, input, registry);
    }

    public final void setPayload(ItemPayloadBuilder builder) {
        // Stores the result of builder.a() and marks the payload present.
        value = builder.a();
        bitField0 |= 1;
        L();
    }
}
