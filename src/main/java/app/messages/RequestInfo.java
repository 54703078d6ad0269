/*
 * Holds a protobuf message with five optional fields (count 1, label 2, secondary 3, id 4 and size
 * 5) whose presence lives in bitField0_ bits 1, 2, 4, 8 and 16. The two strings may be held either
 * as String or as H3.j_2 bytes and are decoded on read. c() computes and caches the serialized
 * size, i() writes the same fields in field-number order followed by the unknown fields in l, and
 * equals and hashCode consider only the fields whose bit is set. m() requires only count to be
 * present, while e() and z() produce EventBuilder instances.
 */
package app.messages;

import util.HashMath;

import java.io.IOException;
import java.io.Serializable;

public final class RequestInfo extends H3.C1_2 {
    public static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();
    public static final RequestInfoParser PARSER = new RequestInfoParser();
    public int bitField0_;
    public int count;
    public long id;
    public long size;
    /**
     * -1 means not yet checked, 0 means the check failed and 1 means it passed; m() sets it.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a decoded String or the raw H3.j_2 bytes, and is volatile since a getter may
     * swap the bytes for the decoded string.
     */
    public volatile Serializable label_;
    public volatile Serializable secondary_;

    public RequestInfo() {
        memoizedIsInitialized = -1;
        label_ = "";
        secondary_ = "";
    }

    public final String getSecondary() {
        Serializable value = this.secondary_;
        if (value instanceof String) {
            return (String) value;
        }
        // Anything other than a String is cast to H3.j_2. The decoded text is cached back only
        // when bytes.j() returns true; otherwise every call decodes again.
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j()) {
            this.secondary_ = text;
        }
        return text;
    }

    public final String getLabel() {
        Serializable value = this.label_;
        if (value instanceof String) {
            return (String) value;
        }
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j()) {
            this.label_ = text;
        }
        return text;
    }

    public final boolean hasSecondary() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasSize() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasId() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public final EventBuilder e() {
        // The default instance has nothing to merge, so it gets a plain new builder.
        if (this == DEFAULT_INSTANCE) {
            return new EventBuilder();
        }
        EventBuilder builder = new EventBuilder();
        builder.mergeFromEvent(this);
        return builder;
    }

    @Override
    public final int c() {
        // k caches the size, with -1 meaning not yet computed. Each present field adds its encoded
        // size under its field number, and l.c() then adds the size of the unknown fields.
        int memoized = this.k;
        if (memoized != -1) {
            return memoized;
        }
        int total;
        if ((this.bitField0_ & 1) != 0) {
            total = H3.n_2.z(1, this.count);
        } else {
            total = 0;
        }
        if ((this.bitField0_ & 2) != 0) {
            total += H3.C1_2.u(2, this.label_);
        }
        if ((this.bitField0_ & 4) != 0) {
            total += H3.C1_2.u(3, this.secondary_);
        }
        if ((this.bitField0_ & 8) != 0) {
            total += H3.n_2.B(4, this.id);
        }
        int withSize = (this.bitField0_ & 16) != 0 ? total + H3.n_2.B(5, this.size) : total;
        return this.k = this.l.c() + withSize;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RequestInfo)) {
            return super.equals(obj);
        }

        RequestInfo other = (RequestInfo) obj;
        // Presence must match first, and values are compared only when present, so two messages
        // that both lack count are equal whatever count value they store.
        if (this.hasCount() != other.hasCount()) {
            return false;
        }

        if (this.hasCount() && this.count != other.count) {
            return false;
        }

        if (this.hasLabel() != other.hasLabel()) {
            return false;
        }

        // Comparing through the getters means a label held as bytes compares equal to the same
        // text held as a String.
        if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
            return false;
        }

        if (this.hasSecondary() != other.hasSecondary()) {
            return false;
        }

        if (this.hasSecondary() && !this.getSecondary().equals(other.getSecondary())) {
            return false;
        }

        if (this.hasId() != other.hasId()) {
            return false;
        }

        if (this.hasId() && this.id != other.id) {
            return false;
        }

        if (this.hasSize() != other.hasSize()) {
            return false;
        }

        if (this.hasSize() && this.size != other.size) {
            return false;
        }

        // The unknown fields must match as well.
        if (!this.l.equals(other.l)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // j caches the hash and 0 counts as not computed, so a hash that comes out as 0 is
        // recomputed on every call.
        int memoized = this.j;
        if (memoized != 0) {
            return memoized;
        }

        // Seeds the hash from the descriptor's hash, then for each present field folds in its
        // field number through HashMath.combine and adds the value's hash, with longs going
        // through H3.G1_2.b.
        int hash = TrackPartnerDeviceName.TrackPartnerDeviceName_descriptor.hashCode() + 779;
        if (this.hasCount()) {
            hash = HashMath.combine(hash, 37, 1, 53) + this.count;
        }

        if (this.hasLabel()) {
            hash = HashMath.combine(hash, 37, 2, 53) + this.getLabel().hashCode();
        }

        if (this.hasSecondary()) {
            hash = HashMath.combine(hash, 37, 3, 53) + this.getSecondary().hashCode();
        }

        if (this.hasId()) {
            hash = HashMath.combine(hash, 37, 4, 53) + H3.G1_2.b(this.id);
        }

        // The result is multiplied by 29 and the unknown fields' hash is added.
        int withSize = (this.hasSize() ? HashMath.combine(hash, 37, 5, 53) + H3.G1_2.b(this.size) : hash) * 29;
        return this.j = this.l.hashCode() + withSize;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in ascending field number under the same conditions c() uses, so the
        // computed size agrees with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.T(1, this.count);
        }

        if ((this.bitField0_ & 2) != 0) {
            H3.C1_2.B(output, 2, this.label_);
        }

        if ((this.bitField0_ & 4) != 0) {
            H3.C1_2.B(output, 3, this.secondary_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.a0(4, this.id);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.a0(5, this.size);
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
        }

        if (isInitialized == 0) {
            return false;
        }

        // Only count (bit 1) is required; label, secondary, id and size may all be absent.
        if (!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        // Builders from p() start empty because they come from the default instance.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = TrackPartnerDeviceName.TrackPartnerDeviceName_fieldAccessorTable;
        table.c(RequestInfo.class, EventBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // The builder is tied to parent, and its text and label start as empty strings.
        EventBuilder builder = new EventBuilder(parent);
        builder.text = "";
        builder.label = "";
        return builder;
    }

    public RequestInfo(H3.p1_2 builder) {
        super(builder);
    }
}
