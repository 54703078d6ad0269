/*
 * Holds a start and end time as longs plus a boolean flag, each gated by a bit in bitField0 (1, 2,
 * 4). m() reports the message complete only when both times are set, and caches that answer.
 * Output, size, equality and hash walk the three bits in field order and then l, and keep size and
 * hash in k and j after the first call. e() hands out a TimeRangeBuilder preloaded with this
 * message's fields, and z() hands out an empty one bound to a parent.
 */
package app.messages;

import java.io.IOException;

/** A time range: start and end times (fields 1, 2, required) and an active flag (field 3). */
public final class TimeRange extends H3.C1_2 {
    public static final TimeRange DEFAULT_INSTANCE = new TimeRange();
    public static final RangeParser PARSER = new RangeParser();
    /**
     * Bits: 1 for startTime, 2 for endTime, 4 for active. For example, 3 means both times are set
     * and active is unset.
     */
    public int bitField0;
    public long startTime;
    public long endTime;
    public boolean active;
    public byte memoizedIsInitialized = -1;

    public TimeRange() {
    }

    public TimeRange(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasStartTime() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasEndTime() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasActive() {
        return (bitField0 & 4) != 0;
    }

    @Override
    public final boolean m() {
        // Returns the cached answer, which reflects bitField0 as it was at the first call; later
        // changes to the bits are not seen.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Both times are required and active is not. For example, bitField0 = 5 (start and active
        // set) fails here and stores 0.
        if (!hasStartTime() || !hasEndTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasStartTime()) {
            // Only set fields are written, so an unset time is absent from the output rather than
            // written as 0.
            output.a0(1, startTime);
        }
        if (hasEndTime()) {
            output.a0(2, endTime);
        }
        if (hasActive()) {
            output.L(3, active);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasStartTime()) {
            size += H3.n_2.B(1, startTime);
        }
        if (hasEndTime()) {
            size += H3.n_2.B(2, endTime);
        }
        if (hasActive()) {
            // The boolean's size depends only on its field number, not on its value.
            size += H3.n_2.v(3);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimeRange)) {
            return super.equals(obj);
        }
        TimeRange other = (TimeRange) obj;
        // A set field never equals an unset one, even when the values are 0 or false.
        if (hasStartTime() != other.hasStartTime()) {
            return false;
        }
        if (hasStartTime() && startTime != other.startTime) {
            return false;
        }
        if (hasEndTime() != other.hasEndTime()) {
            return false;
        }
        if (hasEndTime() && endTime != other.endTime) {
            return false;
        }
        if (hasActive() != other.hasActive()) {
            return false;
        }
        if (hasActive() && active != other.active) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Here 0 means not yet computed, so a hash that works out to 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + ServiceDescriptors.logRangeService.hashCode();
        if (hasStartTime()) {
            // The longs and the boolean go through H3.G1_2 helpers to become int terms before
            // being added.
            hash = util.Strings.mixHash(hash, 37, 1, 53) + H3.G1_2.b(startTime);
        }
        if (hasEndTime()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(endTime);
        }
        if (hasActive()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.a(active);
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final TimeRangeBuilder e() {
        TimeRangeBuilder builder = new TimeRangeBuilder();
        // The default instance yields an empty builder.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new TimeRangeBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ServiceDescriptors.logRangeFields.c(TimeRange.class, TimeRangeBuilder.class);
    }
}
