/*
 * Collects batch, total and the vehicle list for a VehicleBatch; l() copies all three along with
 * bitField0_ and sets memoizedIsInitialized to -1. mergeFrom copies batch and total only when bits
 * 1 and 2 of other say they are set. It appends other's vehicles after the ones already held.
 */
package app.messages;

/** Builder for VehicleBatch: batch, total and the vehicles. */
public final class FirstNestedBuilder extends H3.p1_2 {
    public int bitField0_;
    public int batch_;
    public int total_;
    public java.util.List vehicle_ = java.util.Collections.emptyList();

    public FirstNestedBuilder() {
        super(null);
    }

    public FirstNestedBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackSchema.batchMessage.c(VehicleBatch.class, FirstNestedBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.batchType;
    }

    @Override
    public final H3.c_2 d() {
        return VehicleBatch.DEFAULT_INSTANCE;
    }

    @Override
    public final VehicleBatch a() {
        return (VehicleBatch) super.a();
    }

    @Override
    public final VehicleBatch l() {
        VehicleBatch message = new VehicleBatch(this);
        message.memoizedIsInitialized = -1;
        message.batch_ = batch_;
        message.total_ = total_;
        message.vehicle_ = vehicle_;
        message.bitField0_ = bitField0_;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(VehicleBatch other) {
        if (other == VehicleBatch.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0_ & 1) != 0) {
            bitField0_ |= 1;
            batch_ = other.batch_;
        }
        if ((other.bitField0_ & 2) != 0) {
            bitField0_ |= 2;
            total_ = other.total_;
        }
        if (!other.vehicle_.isEmpty()) {
            // A fresh copy is made before appending because the current list may be the immutable
            // empty list, which would throw, or the list that l() already handed to a built
            // VehicleBatch, which would change that message. For example, a builder holding [a]
            // that merges [b, c] ends with a new list [a, b, c], and the earlier list is left
            // alone.
            vehicle_ = new java.util.ArrayList<>(vehicle_);
            vehicle_.addAll(other.vehicle_);
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof VehicleBatch) {
            mergeFrom((VehicleBatch) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(VehicleBatch.PARSER, input, extensionRegistry);
    }
}
