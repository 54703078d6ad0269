/*
 * Holds a message with two optional strings, a client id (field 1) and a client version (field 2),
 * plus the unknown fields in l, which the size, equality, hash and write steps all include.
 * Builders come from e(), p() and z(), and the constructor that takes a builder creates built
 * instances. c(), hashCode() and m() memoize their results, so the fields must not change after
 * those calls.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.HashCodes;

public final class ClientInfo extends H3.C1_2 {
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    public static final ClientInfoParser PARSER = new ClientInfoParser();
    /**
     * Presence bits are 1 for clientId and 2 for clientVersion. An empty string with its bit set
     * still counts as present.
     */
    public int bitField0;
    /**
     * Cache for m(): -1 means not yet checked, 0 means incomplete and 1 means complete.
     */
    public byte memoizedIsInitialized;
    /** Field number: 1 */
    public volatile Serializable clientId;
    /** Field number: 2 */
    public volatile Serializable clientVersion;

    public ClientInfo() {
        this.memoizedIsInitialized = -1;
        // Both strings start as "", so a getter on an unset field returns "" instead of reaching
        // bs.n() on null.
        this.clientId = "";
        this.clientVersion = "";
    }

    /** Field number: 2 */
    public final String getClientVersion() {
        // The field holds a String or an H3.j_2. For an H3.j_2, n() yields the String, which
        // replaces the stored value only when j() is true; volatile makes that replacement visible
        // to other threads.
        Serializable ref = this.clientVersion;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.clientVersion = s;
        }
        return s;
    }

    /** Field number: 1 */
    public final String getClientId() {
        Serializable ref = this.clientId;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.clientId = s;
        }
        return s;
    }

    /** Field number: 2 */
    public final boolean hasClientVersion() {
        return (this.bitField0 & 2) != 0;
    }

    /** Field number: 1 */
    public final boolean hasClientId() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final ClientInfoBuilder e() {
        // The default instance has nothing to copy, so no merge is done.
        if (this == DEFAULT_INSTANCE) {
            return new ClientInfoBuilder();
        }
        ClientInfoBuilder builder = new ClientInfoBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        // k caches the size, with -1 meaning not yet computed. For example, with only bit 1 set
        // the total is u(1, clientId) plus l.c().
        int size = this.k;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.bitField0 & 0x00000001) != 0) {
            size += H3.C1_2.u(1, this.clientId);
        }
        if ((this.bitField0 & 0x00000002) != 0) {
            size += H3.C1_2.u(2, this.clientVersion);
        }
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
        if (!(obj instanceof ClientInfo)) {
            return super.equals(obj);
        }
        ClientInfo other = (ClientInfo) obj;

        // Presence must match before values are compared, so an unset field and a set empty string
        // are unequal.
        if (hasClientId() != other.hasClientId()) return false;
        if (hasClientId()) {
            if (!getClientId().equals(other.getClientId())) return false;
        }
        if (hasClientVersion() != other.hasClientVersion()) return false;
        if (hasClientVersion()) {
            if (!getClientVersion().equals(other.getClientVersion())) return false;
        }
        if (!this.l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 0 in j means not yet computed, so a hash that works out to 0 is recomputed on each
        // call.
        int memoizedHashCode = this.j;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = NestedProtos.descriptor.hashCode() + 779;
        if (hasClientId()) {
            hash = HashCodes.combine(hash, 37, 1, 53) + getClientId().hashCode();
        }
        if (hasClientVersion()) {
            hash = HashCodes.combine(hash, 37, 2, 53) + getClientVersion().hashCode();
        }
        hash = (29 * hash) + this.l.hashCode();
        this.j = hash;
        return hash;
    }

    @Override
    public final void i(final H3.n_2 output) throws IOException {
        if ((this.bitField0 & 0x00000001) != 0) {
            H3.C1_2.B(output, 1, this.clientId);
        }
        if ((this.bitField0 & 0x00000002) != 0) {
            H3.C1_2.B(output, 2, this.clientVersion);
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

        // clientId is required: without bit 1 the message is incomplete, whatever clientVersion
        // holds, and that result is cached.
        if (!hasClientId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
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
        H3.B1_2 fieldAccessorTable = NestedProtos.fieldAccessorTable;
        fieldAccessorTable.c(ClientInfo.class, ClientInfoBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // The builder's strings start as "", the same defaults as the message constructor.
        ClientInfoBuilder builder = new ClientInfoBuilder(parent);
        builder.clientId = "";
        builder.clientVersion = "";
        return builder;
    }

    public ClientInfo(H3.p1_2 builder) {
        super(builder);
    }
}
