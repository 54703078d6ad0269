/*
 * Holds two optional sub-messages, detail_ under bit 1 and summary under bit 2 of bitField0, and
 * handles them in that order for size, writing, equality and hash. The getters substitute each
 * type's DEFAULT_INSTANCE for a null field, so those paths never see null even when a bit is set
 * without a value. m() checks only the sub-messages whose bit is set and caches its result in
 * memoizedIsInitialized. Size and hash are likewise cached in k and j, and VehicleDetailBuilder is
 * the builder returned by e() and z().
 */
package app.messages;

import util.Strings;

import java.io.IOException;

public final class OptionalPairMessage extends H3.C1_2 {
    public static final OptionalPairMessage DEFAULT_INSTANCE = new OptionalPairMessage();
    public static final RecordParser3 PARSER = new RecordParser3();
    public int bitField0;
    public NestedListMessage detail_;
    public Record3 summary;
    public byte memoizedIsInitialized;

    public OptionalPairMessage() {
        this.memoizedIsInitialized = (byte) -1;
    }

    public final Record3 getSummary() {
        Record3 summary = this.summary;
        // A null summary yields Record3.DEFAULT_INSTANCE, so callers get a non-null value whether
        // or not hasSummary() is true.
        return summary == null ? Record3.DEFAULT_INSTANCE : summary;
    }

    public final NestedListMessage getDetail() {
        NestedListMessage detail = this.detail_;
        return detail == null ? NestedListMessage.DEFAULT_INSTANCE : detail;
    }

    public final boolean hasSummary() {
        // Presence is read from the bit alone, not from whether summary is null.
        return ((this.bitField0 & 2) == 2);
    }

    public final boolean hasDetail() {
        return ((this.bitField0 & 1) == 1);
    }

    @Override
    public final VehicleDetailBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new VehicleDetailBuilder();
        }
        VehicleDetailBuilder builder = new VehicleDetailBuilder();
        builder.mergeVehicleDetail(this);
        return builder;
    }

    @Override
    public final int c() {
        int size = this.k;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each part is counted only when its bit is set; with neither bit set the size is just
        // l.c().
        if (((this.bitField0 & 1) == 1)) {
            size += H3.n_2.C(1, getDetail());
        }
        if (((this.bitField0 & 2) == 2)) {
            size += H3.n_2.C(2, getSummary());
        }
        size += l.c();
        this.k = size;
        return size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalPairMessage)) {
            return super.equals(obj);
        }
        OptionalPairMessage other = (OptionalPairMessage) obj;

        // A message with detail present never equals one without it, even if the other's detail
        // would return the default instance.
        if (hasDetail() != other.hasDetail()) {
            return false;
        }
        if (hasDetail()) {
            if (!getDetail().equals(other.getDetail())) {
                return false;
            }
        }
        if (hasSummary() != other.hasSummary()) {
            return false;
        }
        if (hasSummary()) {
            if (!getSummary().equals(other.getSummary())) {
                return false;
            }
        }
        if (!this.l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.j != 0) {
            return this.j;
        }
        int hash = TrackerProto.getTrackersDescriptor.hashCode() + 779;
        if (hasDetail()) {
            hash = Strings.mixHash(hash, 37, 1, 53) + getDetail().hashCode();
        }
        if (hasSummary()) {
            // The 2 passed here versus the 1 above keeps the detail and summary contributions
            // apart in the hash.
            hash = Strings.mixHash(hash, 37, 2, 53) + getSummary().hashCode();
        }
        hash = (29 * hash) + l.hashCode();
        this.j = hash;
        return hash;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (((this.bitField0 & 1) == 1)) {
            output.V(1, getDetail());
        }
        if (((this.bitField0 & 2) == 2)) {
            output.V(2, getSummary());
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }

        // An unset sub-message is not checked at all, so only present parts can make the message
        // uninitialized.
        if (hasDetail() && !getDetail().m()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if (hasSummary() && !getSummary().m()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = TrackerProto.getTrackersFieldTable;
        table.c(OptionalPairMessage.class, VehicleDetailBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new VehicleDetailBuilder(parent);
    }

    public OptionalPairMessage(H3.p1_2 builder) {
        super(builder);
    }
}
