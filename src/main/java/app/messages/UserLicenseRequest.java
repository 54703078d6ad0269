/*
 * Represents a message with two int fields, batch (field 1) and total (field 2), whose presence is
 * tracked by bits 1 and 2 of bitField0_ rather than by their values. Encoded size, hash code and
 * the required-field check are each worked out once and cached in k, j and memoizedIsInitialized.
 * Builders come from e(): the shared DEFAULT_INSTANCE hands out an empty PairBuilder, and any
 * other instance hands out one with its own fields merged in.
 */
package app.messages;

import java.io.IOException;


public final class UserLicenseRequest extends H3.C1_2 {

    /// Values for bit-field

    public int bitField0_;

    /**
     * Value of field 1. It is read only when bit 1 of bitField0_ is set, so an unset field and a
     * stored 0 stay distinct.
     */
    public int batch;

    public final boolean hasBatch() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasTotal() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserLicenseRequest() {
        // -1 means the required-field check has not run yet; m() later stores 0 or 1 here.
        this.memoizedIsInitialized = -1;
    }

    /** A builder for a new message. */
    public static PairBuilder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final PairBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new PairBuilder();
        } else {
            PairBuilder builder = new PairBuilder();
            builder.mergeFromMessage(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        // Any value other than -1 in k is taken as the cached size and returned without
        // recomputing.
        int size = this.k;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size += H3.n_2.z(1, this.batch);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += H3.n_2.z(2, this.total);
            }

            // Unknown fields in l are counted too, matching i(), which writes them after fields 1
            // and 2.
            size += this.l.c();
            return this.k = size;
        }
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof UserLicenseRequest)) {
            return super.equals(obj);
        }
        UserLicenseRequest other = (UserLicenseRequest) obj;
        if (this.hasBatch() != other.hasBatch()) {
            return false;
        } else if (this.hasBatch() && this.batch != other.batch) {
            return false;
        } else if (this.hasTotal() != other.hasTotal()) {
            return false;
        } else if (this.hasTotal() && this.total != other.total) {
            return false;
        } else {
            return this.l.equals(other.l);
        }
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a message whose hash comes out as 0 recomputes it on every
        // call.
        int hash = this.j;
        if (hash != 0) {
            return hash;
        } else {
            // Seeded from the message descriptor; each set field mixes in its number and then its
            // value. With only batch = 5 set: hash = 53 * (37 * seed + 1) + 5, then 29 * hash +
            // l.hashCode().
            hash = 779 + SessionProto.updateUserDescriptor.hashCode();
            if (this.hasBatch()) {
                hash = 53 * (37 * hash + 1);
                hash += this.batch;
            }

            if (this.hasTotal()) {
                hash = 53 * (37 * hash + 2);
                hash += this.total;
            }

            hash = 29 * hash + this.l.hashCode();
            return this.j = hash;
        }
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.T(1, this.batch);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.T(2, this.total);
        }

        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if (!this.hasBatch()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasTotal()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = SessionProto.updateUserMessage;
        table.c(UserLicenseRequest.class, PairBuilder.class);
        return table;
    }

    public int total;

    public byte memoizedIsInitialized;

    public UserLicenseRequest(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PairBuilder(parent);
    }

    public static final UserLicenseRequest DEFAULT_INSTANCE = new UserLicenseRequest();

    public static final LicenseRequestParser PARSER = new LicenseRequestParser();
}
