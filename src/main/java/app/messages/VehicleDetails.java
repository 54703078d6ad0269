/*
 * Holds one vehicle-details message of seven fields, with bits 1 to 64 of bitField0_ marking
 * presence in field order. The parser fills the fields and bits. m() requires name, timestamp and
 * capacity. i() and c() write and size only the present fields plus the l value, and equals and
 * hashCode also consider only present fields. The initialization check, size and hash are each
 * computed once and cached, in memoizedIsInitialized, k and j.
 */
package app.messages;

import java.io.IOException;

/**
 * A vehicle's details: name (field 1), timestamp (2) and capacity (3) required, seats (4), mileage (5),
 * weight (6), active (7). Numbers follow the builder's has-bit order.
 */
public final class VehicleDetails extends H3.C1_2 {
    public static final VehicleDetails DEFAULT_INSTANCE = new VehicleDetails();
    public static final VehicleDetailsParser PARSER = new VehicleDetailsParser();
    public int bitField0_;
    /**
     * Holds either a String or an H3.j_2 byte form that getName converts. Being volatile makes a
     * String cached here visible to other threads.
     */
    public volatile Object name;
    public long timestamp;
    public int capacity;
    public int seats;
    public long mileage;
    public double weight;
    public boolean active;
    /**
     * Cache for m(): -1 means unknown, 0 means a required field is missing, 1 means all required
     * fields are present.
     */
    public byte memoizedIsInitialized = -1;

    public VehicleDetails() {
        // Only this constructor, which makes DEFAULT_INSTANCE, sets name to the empty string; the
        // builder constructor does not set it here.
        name = "";
    }

    public VehicleDetails(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Any value that isn't a String is cast to the byte form. The decoded text replaces it
        // only when bytes.j() is true, so after that later calls return the String directly.
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 2) != 0;
    }

    public final boolean hasCapacity() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean hasSeats() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean hasMileage() {
        return (bitField0_ & 16) != 0;
    }

    public final boolean hasWeight() {
        return (bitField0_ & 32) != 0;
    }

    public final boolean hasActive() {
        return (bitField0_ & 64) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Only fields 1 to 3 are checked. The first missing one stores 0, so a message lacking
        // timestamp fails without capacity being looked at.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTimestamp()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCapacity()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in ascending field number, each only if its has-bit is set, and the l
        // value goes last.
        if ((bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, name);
        }
        if ((bitField0_ & 2) != 0) {
            output.a0(2, timestamp);
        }
        if ((bitField0_ & 4) != 0) {
            output.T(3, capacity);
        }
        if ((bitField0_ & 8) != 0) {
            output.T(4, seats);
        }
        if ((bitField0_ & 16) != 0) {
            output.a0(5, mileage);
        }
        if ((bitField0_ & 32) != 0) {
            output.O(weight, 6);
        }
        if ((bitField0_ & 64) != 0) {
            output.L(7, active);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k caches the size and -1 means it has not been computed yet, so the sum below runs once
        // per instance.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasName()) {
            size += H3.C1_2.u(1, name);
        }
        if (hasTimestamp()) {
            size += H3.n_2.B(2, timestamp);
        }
        if (hasCapacity()) {
            size += H3.n_2.z(3, capacity);
        }
        if (hasSeats()) {
            size += H3.n_2.z(4, seats);
        }
        if (hasMileage()) {
            size += H3.n_2.B(5, mileage);
        }
        // Weight and active pass only their field number, so their size doesn't depend on the
        // value: a weight of 0.0 costs the same as 1e9.
        if (hasWeight()) {
            size += H3.n_2.x(6);
        }
        if (hasActive()) {
            size += H3.n_2.v(7);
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
        if (!(obj instanceof VehicleDetails)) {
            // An object of another type is handed to the base class's equals.
            return super.equals(obj);
        }
        VehicleDetails other = (VehicleDetails) obj;
        if (hasName() != other.hasName()) {
            return false;
        }
        // Presence must match before values are compared, so an unset field differs from one set
        // to 0 or "".
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasTimestamp() != other.hasTimestamp()) {
            return false;
        }
        if (hasTimestamp() && timestamp != other.timestamp) {
            return false;
        }
        if (hasCapacity() != other.hasCapacity()) {
            return false;
        }
        if (hasCapacity() && capacity != other.capacity) {
            return false;
        }
        if (hasSeats() != other.hasSeats()) {
            return false;
        }
        if (hasSeats() && seats != other.seats) {
            return false;
        }
        if (hasMileage() != other.hasMileage()) {
            return false;
        }
        if (hasMileage() && mileage != other.mileage) {
            return false;
        }
        if (hasWeight() != other.hasWeight()) {
            return false;
        }
        // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 apart.
        if (hasWeight() && Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight)) {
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
        // j caches the hash and 0 means not computed, so a hash that comes out as exactly 0 is
        // recomputed on each call.
        if (j != 0) {
            return j;
        }
        // The starting value includes the TrackSchema.sampleType hash. Each present field is then
        // folded in through util.Strings.mixHash with its own field number.
        int hash = 779 + TrackSchema.sampleType.hashCode();
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getName().hashCode();
        }
        if (hasTimestamp()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(timestamp);
        }
        if (hasCapacity()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + capacity;
        }
        if (hasSeats()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + seats;
        }
        if (hasMileage()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + H3.G1_2.b(mileage);
        }
        if (hasWeight()) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + H3.G1_2.b(Double.doubleToLongBits(weight));
        }
        if (hasActive()) {
            hash = util.Strings.mixHash(hash, 37, 7, 53) + H3.G1_2.a(active);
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
    public final LicenseBuilder e() {
        // Returns a fresh LicenseBuilder, filled from this message unless this is the default
        // instance, in which case it starts empty.
        LicenseBuilder builder = new LicenseBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new LicenseBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return TrackSchema.sampleMessage.c(VehicleDetails.class, LicenseBuilder.class);
    }
}
