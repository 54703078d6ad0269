/*
 * Implements a message with three optional fields: an int count (field 1) and two text fields,
 * name (field 2) and label (field 3). A bit in bitField0_ records whether each field is present,
 * and every size, write, equality and hash step reads that bit before touching the field. The
 * serialized size, the hash and the initialization check are each computed once and cached. The
 * message counts as initialized only when count is present. Builders come from e(), which starts
 * empty for the default instance and otherwise copies this message in through mergeFrom.
 */
package app.messages;

import H3.B1_2;
import H3.a_2;
import H3.c_2;
import H3.j_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import util.Hashing;

import java.io.IOException;
import java.io.Serializable;

public final class Option extends H3.C1_2 {
    /**
     * Presence bits: 1 means count is set, 2 means name is set, 4 means label is set.
     */
    public int bitField0_;
    public int count_;
    /**
     * Holds either a String or a j_2 byte string; getName converts on read and may replace the
     * bytes with the String.
     */
    public volatile Object name_;
    public volatile Serializable label_;
    /**
     * Cache used by m(): -1 means not yet checked, 0 means count is missing, 1 means initialized.
     */
    public byte memoizedIsInitialized;
    public static final Option DEFAULT_INSTANCE = new Option();
    public static final IntBytesParser PARSER = new IntBytesParser();

    public Option() {
        this.memoizedIsInitialized = (byte) -1;
        this.name_ = "";
        this.label_ = "";
    }

    public Option(p1_2 builder) {
        super(builder);
    }
    @Override
    public final B1_2 x() {
        B1_2 tbl = msgs.optionFieldAccessorTable;
        tbl.c(Option.class, CountedTagBuilder.class);
        return tbl;
    }

    @Override
    public final int c() {
        int localSize;
        // k caches the total size; -1 means it has not been computed yet.
        int i = this.k;
        if (i != -1) {
            return i;
        }
        int value = 0;
        if ((this.bitField0_ & 1) != 0) {
            localSize = n_2.z(1, this.count_);
        } else {
            localSize = 0;
        }
        if ((this.bitField0_ & 2) != 0) {
            localSize += u(2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Each present field adds its encoded size for its field number, so a message with
            // only count set costs n_2.z(1, count_) plus the unknown fields.
            value = localSize + u(3, this.label_);
        } else {
            value = localSize;
        }
        // Unknown fields kept in l are counted too, so the cached size matches what i() writes.
        this.k = value + this.l.c();
        return this.k;
    }

    @Override
    public final c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return super.equals(obj);
        }
        Option other = (Option) obj;
        if (hasCount() != other.hasCount()) {
            return false;
        }
        // Fields are compared in number order, and a field's value is compared only when both
        // sides have it; differing presence alone makes the messages unequal.
        if ((!hasCount() || this.count_ == other.count_) && hasName() == other.hasName()) {
            if ((!hasName() || getName().equals(other.getName())) && hasLabel() == other.hasLabel()) {
                return (!hasLabel() || getLabel().equals(other.getLabel())) && this.l.equals(other.l);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // j caches the hash, with 0 meaning not computed, so a hash that really comes out as 0 is
        // recomputed on every call.
        int hash = this.j;
        if (hash != 0) {
            return hash;
        }
        int hash2 = msgs.optionDescriptor.hashCode() + 779;
        if (hasCount()) {
            // Each present field first mixes in its field number (1, 2 or 3) and only then adds
            // its own value or string hash, so equal values in different fields hash differently.
            hash2 = Hashing.mix(hash2, 37, 1, 53) + this.count_;
        }
        if (hasName()) {
            hash2 = Hashing.mix(hash2, 37, 2, 53) + getName().hashCode();
        }
        if (hasLabel()) {
            hash2 = Hashing.mix(hash2, 37, 3, 53) + getLabel().hashCode();
        }
        int hash3 = hash2 * 29 + this.l.hashCode();
        this.j = hash3;
        return hash3;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final void i(n_2 output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Fields are written in number order, and unknown fields are appended last.
            output.T(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            B(output, 2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
            B(output, 3, this.label_);
        }
        this.l.i(output);
    }

    @Override
    public final l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // count is the only required field; name and label may be absent.
        if (!hasCount()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /** A builder for a new message. */
    public static CountedTagBuilder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final CountedTagBuilder e() {
        // The default instance has nothing to copy, so it gets a fresh empty builder.
        if (this == DEFAULT_INSTANCE) {
            return new CountedTagBuilder();
        }
        CountedTagBuilder builder = new CountedTagBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final a_2 r() {
        return e();
    }

    @Override
    public final a_2 z(z3.c_2 parent) {
        CountedTagBuilder builder = new CountedTagBuilder(parent);
        // A builder created with a parent starts with both text fields set to empty strings.
        builder.label = "";
        builder.tag = "";
        return builder;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Any name_ that is not a String is treated as a j_2; the decoded String is cached only
        // when bs.j() returns true, and otherwise it is decoded again on each call.
        j_2 bs = (j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.name_ = s;
        }
        return s;
    }

    public final String getLabel() {
        Object ref = this.label_;
        if (ref instanceof String) {
            return (String) ref;
        }
        j_2 bs = (j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.label_ = s;
        }
        return s;
    }
}
