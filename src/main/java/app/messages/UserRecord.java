/*
 * Represents a record of six optional fields: handle (1), userId (2), duration (3), rate (4),
 * total (5) and password (6), with presence kept in bits 1, 2, 4, 8, 16 and 32 of bitField0_. Only
 * handle is required by m(). The two text fields are held as Serializable and may be either a
 * String or an H3.j_2; getHandle and getPassword turn the latter into a String on demand. Size,
 * hash and the initialization check are cached, and c(), equals, hashCode and i() visit the fields
 * in field-number order before the unknown fields in l.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;


public final class UserRecord extends H3.C1_2 {

    /// Values for bit-field

    public int bitField0_;

    public int userId;

    public double rate;

    public UserRecord(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasRate() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean hasDuration() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean hasHandle() {
        return (bitField0_ & 1) != 0;
    }

    public final boolean hasPassword() {
        return (bitField0_ & 1 << 5) != 0;
    }

    public final boolean hasUserId() {
        return (bitField0_ & 2) != 0;
    }

    public final boolean hasTotal() {
        return (bitField0_ & 1 << 4) != 0;
    }

    public UserRecord() {
        // Starting both text fields as empty Strings keeps their getters away from a null, which
        // they would cast to H3.j_2 and call n() on.
        this.memoizedIsInitialized = -1;
        this.handle = "";
        this.password = "";
    }

    /** A builder for a new record. */
    public static RecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final RecordBuilder e() {
        // The shared default instance yields an empty builder; any other instance is merged into
        // the new one.
        if (this == DEFAULT_INSTANCE) {
            return new RecordBuilder();
        } else {
            RecordBuilder builder = new RecordBuilder();
            builder.mergeFromMessage(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        int size = this.k;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size += H3.C1_2.u(1, this.handle);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += H3.n_2.z(2, this.userId);
            }

            if ((this.bitField0_ & 4) != 0) {
                // Duration is sized as its tag plus a constant four bytes, whatever its value; i()
                // writes it with P.
                size += H3.n_2.E(3) + 4;
            }

            if ((this.bitField0_ & 8) != 0) {
                // Rate's size depends only on field number 4, not on the double's value.
                size += H3.n_2.x(4);
            }

            if ((this.bitField0_ & 1 << 4) != 0) {
                size += H3.n_2.z(5, this.total);
            }

            if ((this.bitField0_ & 1 << 5) != 0) {
                size += H3.C1_2.u(6, this.password);
            }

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
        } else if (!(obj instanceof UserRecord)) {
            return super.equals(obj);
        }
        UserRecord other = (UserRecord) obj;
        if (this.hasHandle() != other.hasHandle()) {
            return false;
        } else if (this.hasHandle() && !this.getHandle().equals(other.getHandle())) {
            return false;
        } else if (this.hasUserId() != other.hasUserId()) {
            return false;
        } else if (this.hasUserId() && this.userId != other.userId) {
            return false;
        } else if (this.hasDuration() != other.hasDuration()) {
            return false;
        } else if (this.hasDuration() && this.duration != other.duration) {
            return false;
        } else if (this.hasRate() != other.hasRate()) {
            return false;
        } else if (this.hasRate() && Double.doubleToLongBits(this.rate) != Double.doubleToLongBits(other.rate)) {
            return false;
        } else if (this.hasTotal() != other.hasTotal()) {
            return false;
        } else if (this.hasTotal() && this.total != other.total) {
            return false;
        } else if (this.hasPassword() != other.hasPassword()) {
            return false;
        } else if (this.hasPassword() && !this.getPassword().equals(other.getPassword())) {
            return false;
        } else {
            return this.l.equals(other.l);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.j;
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + ValueAltProto.vehicleInfoDescriptor.hashCode();
            if (this.hasHandle()) {
                hash = 53 * (37 * hash + 1);
                hash += this.getHandle().hashCode();
            }

            // With only userId = 7 set: hash = 53 * (37 * seed + 2) + 7, then 29 * hash +
            // l.hashCode().
            if (this.hasUserId()) {
                hash = 53 * (37 * hash + 2);
                hash += this.userId;
            }

            if (this.hasDuration()) {
                hash = 53 * (37 * hash + 3);
                hash += this.duration;
            }

            if (this.hasRate()) {
                hash = 53 * (37 * hash + 4);
                hash += Long.hashCode(Double.doubleToLongBits(this.rate));
            }

            if (this.hasTotal()) {
                hash = 53 * (37 * hash + 5);
                hash += this.total;
            }

            if (this.hasPassword()) {
                hash = 53 * (37 * hash + 6);
                hash += this.getPassword().hashCode();
            }

            hash = 29 * hash + this.l.hashCode();
            return this.j = hash;
        }
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, this.handle);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.T(2, this.userId);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.P(3, this.duration);
        }

        if ((this.bitField0_ & 8) != 0) {
            // Unlike T and P, O takes the value first and the field number second.
            output.O(this.rate, 4);
        }

        if ((this.bitField0_ & 1 << 4) != 0) {
            output.T(5, this.total);
        }

        if ((this.bitField0_ & 1 << 5) != 0) {
            H3.C1_2.B(output, 6, this.password);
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
        } else if (!this.hasHandle()) {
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
        H3.B1_2 table = ValueAltProto.vehicleInfoAccessor;
        table.c(UserRecord.class, RecordBuilder.class);
        return table;
    }

    /**
     * Holds a String or an H3.j_2. It is volatile so that the String getHandle caches here is
     * visible to other threads.
     */
    public volatile Serializable handle;

    public final String getHandle() {
        Serializable ref = this.handle;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            // Anything that is not a String is cast to H3.j_2 and decoded with n(). The result
            // replaces the stored bytes only when j() returns true; otherwise each call decodes
            // again.
            H3.j_2 bs = (H3.j_2)ref;
            String s = bs.n();
            if (bs.j()) {
                this.handle = s;
            }

            return s;
        }
    }

    /**
     * Value of field 3, present when bit 4 is set; c() counts it as four bytes after the tag.
     */
    public int duration;

    /**
     * Like handle: a String or H3.j_2, converted lazily by getPassword.
     */
    public volatile Serializable password;

    public byte memoizedIsInitialized;

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        RecordBuilder builder = new RecordBuilder(parent);
        // A builder tied to a parent starts with empty Strings in password and label.
        builder.password = "";
        builder.label = "";
        return builder;
    }

    public final String getPassword() {
        Serializable ref = this.password;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            H3.j_2 bs = (H3.j_2)ref;
            String s = bs.n();
            if (bs.j()) {
                this.password = s;
            }

            return s;
        }
    }

    public int total;

    /**
     * Empty record, returned by d() and used by newBuilder() and p() to make fresh builders.
     */
    public static final UserRecord DEFAULT_INSTANCE = new UserRecord();
    public static final SampleParser PARSER = new SampleParser();
}
