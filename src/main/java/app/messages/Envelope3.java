/*
 * Wraps one optional RequestInfo payload (field 1, presence bit 1) in a message whose completeness
 * also depends on that payload. getPayload substitutes RequestInfo.DEFAULT_INSTANCE for a null
 * field, and c(), i(), equals and hashCode all read the payload through it. Size, hash and
 * completeness are each memoized after the first call.
 */
package app.messages;

import java.io.IOException;

import util.HashCodes;

public final class Envelope3 extends H3.C1_2 {
    public static final Envelope3 DEFAULT_INSTANCE = new Envelope3();
    public static final RequestParser2 PARSER = new RequestParser2();
    public int bitField0;
    /**
     * Stays null until set; bit 1 of bitField0, not nullness, decides presence.
     */
    public RequestInfo payload;
    public byte memoizedIsInitialized;

    public Envelope3() {
        this.memoizedIsInitialized = -1;
    }

    public final RequestInfo getPayload() {
        RequestInfo payload = this.payload;
        return payload == null ? RequestInfo.DEFAULT_INSTANCE : payload;
    }

    public final boolean hasPayload() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final ContainerBuilder e() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new ContainerBuilder();
        }
        ContainerBuilder builder = new ContainerBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        int size = this.k;
        if (size != -1) {
            return size;
        }
        // Only a present payload is sized, as field 1. The sum with l.c() is cached in k, where -1
        // means not computed.
        size = (this.bitField0 & 1) != 0 ? H3.n_2.C(1, this.getPayload()) : 0;
        size = size + this.l.c();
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
        if (!(obj instanceof Envelope3)) {
            return super.equals(obj);
        }
        Envelope3 other = (Envelope3) obj;

        // Presence must match first; the payloads are compared only when both are set.
        if (hasPayload() != other.hasPayload()) return false;
        if (hasPayload()) {
            if (!getPayload().equals(other.getPayload())) return false;
        }
        if (!this.l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int memoizedHashCode = this.j;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // A 0 in j means not computed. The seed is TitledBodyProto.descriptor's hash plus 779, and
        // the payload's hash enters only when bit 1 is set.
        int hash = TitledBodyProto.descriptor.hashCode() + 779;
        if (hasPayload()) {
            hash = HashCodes.combine(hash, 37, 1, 53) + getPayload().hashCode();
        }
        hash = (29 * hash) + this.l.hashCode();
        this.j = hash;
        return hash;
    }

    @Override
    public final void i(final H3.n_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.V(1, this.getPayload());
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
        } else if (!this.hasPayload()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.getPayload().m()) {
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
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = TitledBodyProto.fieldAccessorTable;
        fieldAccessorTable.c(Envelope3.class, ContainerBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // There are no string fields to reset, so the builder is returned as created.
        return new ContainerBuilder(parent);
    }

    public Envelope3(H3.p1_2 builder) {
        super(builder);
    }
}
