/*
 * Message with eight optional fields: version is an int (field 1), and address, proxy, timeout,
 * retry, cache, logging and storage are sub-messages (fields 2 to 8). Each getter returns its
 * type's DEFAULT_INSTANCE when the field is null. Size, equality, hashing and serialization read a
 * field only when its presence bit is set, and they do so through the getters. Size and hash are
 * memoized in k and j, and the initialization check in memoizedIsInitialized. newBuilder(), e()
 * and z() all return a ConnectionRequestBuilder.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with eight optional fields; presence of each is tracked by one bit in bitField0, from
 * bit 1 for field 1 up to 0x80 for field 8.
 */
public final class UserSettings extends H3.C1_2 {
    public static final UserSettings DEFAULT_INSTANCE = new UserSettings();
    public static final RecordParser2 PARSER = new RecordParser2();
    /**
     * Presence bits by name: 1 version, 2 address, 4 proxy, 8 timeout, 0x10 retry, 0x20 cache,
     * 0x40 logging, 0x80 storage.
     */
    public int bitField0;
    public Option address;
    public NameMessage2 proxy;
    public Settings timeout;
    public NameOption retry;
    public TextRecord cache;
    public UserLicenseRequest logging;
    public FileInfo storage;
    public byte memoizedIsInitialized;
    /**
     * Field 1. It means something only when bit 1 is set; otherwise it keeps the 0 from the
     * constructor.
     */
    public int version;

    public UserSettings() {
        // -1 means the initialization check has not run yet; m() replaces it with 1 or 0.
        this.memoizedIsInitialized = -1;
        this.version = 0;
    }

    public final Settings getTimeout() {
        // Returns Settings.DEFAULT_INSTANCE instead of null, so callers use hasTimeout() to learn
        // whether field 4 was set. The other getters follow the same rule.
        Settings field4 = this.timeout;
        return field4 == null ? Settings.DEFAULT_INSTANCE : field4;
    }

    public final UserLicenseRequest getLogging() {
        UserLicenseRequest field7 = this.logging;
        return field7 == null ? UserLicenseRequest.DEFAULT_INSTANCE : field7;
    }

    public final Option getAddress() {
        Option field2 = this.address;
        return field2 == null ? Option.DEFAULT_INSTANCE : field2;
    }

    public final NameMessage2 getProxy() {
        NameMessage2 field3 = this.proxy;
        return field3 == null ? NameMessage2.DEFAULT_INSTANCE : field3;
    }

    public final TextRecord getCache() {
        TextRecord field6 = this.cache;
        return field6 == null ? TextRecord.DEFAULT_INSTANCE : field6;
    }

    public final NameOption getRetry() {
        NameOption field5 = this.retry;
        return field5 == null ? NameOption.DEFAULT_INSTANCE : field5;
    }

    public final FileInfo getStorage() {
        FileInfo field8 = this.storage;
        return field8 == null ? FileInfo.DEFAULT_INSTANCE : field8;
    }

    public final boolean hasTimeout() {
        // The has methods test bits in bitField0 only; they never check whether the field
        // reference is null.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasLogging() {
        return (this.bitField0 & 0x40) != 0;
    }

    public final boolean hasAddress() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasProxy() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasCache() {
        return (this.bitField0 & 0x20) != 0;
    }

    public final boolean hasRetry() {
        return (this.bitField0 & 0x10) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasStorage() {
        return (this.bitField0 & 0x80) != 0;
    }

    /** A builder for a new connection request. */
    public static ConnectionRequestBuilder newBuilder() {
        return new ConnectionRequestBuilder();
    }

    @Override
    public final ConnectionRequestBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new ConnectionRequestBuilder();
        }
        ConnectionRequestBuilder builder = new ConnectionRequestBuilder();
        builder.mergeFromRequest(this);
        return builder;
    }

    @Override
    public final int c() {
        // k caches the size, with -1 meaning not computed. For example, with bitField0 = 0x03 the
        // size is y(1, version) + C(2, getAddress()) + l.c(). A field whose bit is clear adds
        // nothing, even if its reference is non-null.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        int total;
        if ((this.bitField0 & 1) != 0) {
            total = H3.n_2.y(1, this.version);
        } else {
            total = 0;
        }
        if ((this.bitField0 & 2) != 0) {
            total += H3.n_2.C(2, getAddress());
        }
        if ((this.bitField0 & 4) != 0) {
            total += H3.n_2.C(3, getProxy());
        }
        if ((this.bitField0 & 8) != 0) {
            total += H3.n_2.C(4, getTimeout());
        }
        if ((this.bitField0 & 0x10) != 0) {
            total += H3.n_2.C(5, getRetry());
        }
        if ((this.bitField0 & 0x20) != 0) {
            total += H3.n_2.C(6, getCache());
        }
        if ((this.bitField0 & 0x40) != 0) {
            total += H3.n_2.C(7, getLogging());
        }
        int result = (this.bitField0 & 0x80) != 0 ? total + H3.n_2.C(8, getStorage()) : total;
        return this.k = l.c() + result;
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
        if (!(obj instanceof UserSettings)) {
            return super.equals(obj);
        }
        UserSettings other = (UserSettings) obj;
        // Two messages are equal only when each field has the same presence in both and, where
        // present, an equal value, and their l values are equal too. The stored value of an absent
        // field is never compared.
        if (hasVersion() != other.hasVersion()) {
            return false;
        }
        if (hasVersion() && this.version != other.version) {
            return false;
        }
        if (hasAddress() != other.hasAddress()) {
            return false;
        }
        if (hasAddress() && !getAddress().equals(other.getAddress())) {
            return false;
        }
        if (hasProxy() != other.hasProxy()) {
            return false;
        }
        if (hasProxy() && !getProxy().equals(other.getProxy())) {
            return false;
        }
        if (hasTimeout() != other.hasTimeout()) {
            return false;
        }
        if (hasTimeout() && !getTimeout().equals(other.getTimeout())) {
            return false;
        }
        if (hasRetry() != other.hasRetry()) {
            return false;
        }
        if (hasRetry() && !getRetry().equals(other.getRetry())) {
            return false;
        }
        if (hasCache() != other.hasCache()) {
            return false;
        }
        if (hasCache() && !getCache().equals(other.getCache())) {
            return false;
        }
        if (hasLogging() != other.hasLogging()) {
            return false;
        }
        if (hasLogging() && !getLogging().equals(other.getLogging())) {
            return false;
        }
        if (hasStorage() != other.hasStorage()) {
            return false;
        }
        if (hasStorage() && !getStorage().equals(other.getStorage())) {
            return false;
        }
        if (!l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int memoized = this.j;
        if (memoized != 0) {
            return memoized;
        }
        // j caches the hash, with 0 meaning not computed. Each present field mixes in its field
        // number before adding its value's hash. For example, with only version present the result
        // is (mix(h, 37, 1, 53) + version) * 29 + l.hashCode(), where h is the descriptor hash
        // plus 779.
        int hash = CountedTagProto.userSettingsDescriptor.hashCode() + 779;
        if (hasVersion()) {
            hash = hashing.HashSteps.mix(hash, 37, 1, 53) + this.version;
        }
        if (hasAddress()) {
            hash = hashing.HashSteps.mix(hash, 37, 2, 53) + getAddress().hashCode();
        }
        if (hasProxy()) {
            hash = hashing.HashSteps.mix(hash, 37, 3, 53) + getProxy().hashCode();
        }
        if (hasTimeout()) {
            hash = hashing.HashSteps.mix(hash, 37, 4, 53) + getTimeout().hashCode();
        }
        if (hasRetry()) {
            hash = hashing.HashSteps.mix(hash, 37, 5, 53) + getRetry().hashCode();
        }
        if (hasCache()) {
            hash = hashing.HashSteps.mix(hash, 37, 6, 53) + getCache().hashCode();
        }
        if (hasLogging()) {
            hash = hashing.HashSteps.mix(hash, 37, 7, 53) + getLogging().hashCode();
        }
        int result = (hasStorage() ? hashing.HashSteps.mix(hash, 37, 8, 53) + getStorage().hashCode() : hash) * 29;
        return this.j = l.hashCode() + result;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in field-number order from 1 to 8 and then l, the same set of fields
        // that c() sizes.
        if ((this.bitField0 & 1) != 0) {
            output.T(1, this.version);
        }
        if ((this.bitField0 & 2) != 0) {
            output.V(2, getAddress());
        }
        if ((this.bitField0 & 4) != 0) {
            output.V(3, getProxy());
        }
        if ((this.bitField0 & 8) != 0) {
            output.V(4, getTimeout());
        }
        if ((this.bitField0 & 0x10) != 0) {
            output.V(5, getRetry());
        }
        if ((this.bitField0 & 0x20) != 0) {
            output.V(6, getCache());
        }
        if ((this.bitField0 & 0x40) != 0) {
            output.V(7, getLogging());
        }
        if ((this.bitField0 & 0x80) != 0) {
            output.V(8, getStorage());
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
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // version is the only required field. Of the sub-messages, only address, retry and logging
        // are checked, and only when present; proxy, timeout, cache and storage are never checked
        // here.
        if (!hasVersion()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (hasAddress() && !getAddress().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (hasRetry() && !getRetry().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (hasLogging() && !getLogging().m()) {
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
        H3.B1_2 table = CountedTagProto.userSettingsFieldAccessorTable;
        table.c(UserSettings.class, ConnectionRequestBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        ConnectionRequestBuilder builder = new ConnectionRequestBuilder(parent);
        builder.type = 0;
        return builder;
    }

    public UserSettings(H3.p1_2 builder) {
        super(builder);
    }
}
