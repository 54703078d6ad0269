/*
 * Holds a flat message of fourteen optional fields: the ints kind, level, score and count, the
 * booleans enabled and active, and eight strings stored as String or H3.j_2. Field number n uses
 * presence bit 1 << (n - 1), so field 10 (country) is 1 << 9 = 0x200. c(), i(), equals and
 * hashCode walk the fields in field-number order, testing those bits. Size and hash are memoized,
 * m() checks no fields, and getRole reads the address string.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.HashCodes;

public final class Profile extends H3.C1_2 {
    public static final Profile DEFAULT_INSTANCE = new Profile();
    public static final VehicleRequestParser2 PARSER = new VehicleRequestParser2();
    /**
     * Bits are 1 kind, 2 level, 4 firstName, 8 lastName, 0x10 email, 0x20 phone, 0x40 address,
     * 0x80 enabled, 0x100 city, 0x200 country, 0x400 score, 0x800 active, 0x1000 count and 0x2000
     * zipCode. A zero, false or empty value with its bit set still counts as present.
     */
    public int bitField0;
    public int kind;
    public int level;
    public boolean enabled;
    public int score;
    public boolean active;
    public int count;
    /**
     * Cache for m(): -1 means not yet checked and 1 means complete.
     */
    public byte memoizedIsInitialized;
    /**
     * Each string field holds a String or an H3.j_2 until its getter converts and caches it;
     * volatile makes the cached String visible across threads.
     */
    public volatile Serializable firstName;
    public volatile Serializable lastName;
    public volatile Serializable email;
    public volatile Serializable phone;
    public volatile Serializable address;
    public volatile Serializable city;
    public volatile Serializable country;
    public volatile Serializable zipCode;

    public Profile() {
        // All eight strings start as "", so the getter of an unset field returns "" instead of
        // reaching bs.n() on null.
        this.memoizedIsInitialized = -1;
        this.firstName = "";
        this.lastName = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.city = "";
        this.country = "";
        this.zipCode = "";
    }

    public final String getCountry() {
        // A String is returned directly; otherwise n() converts the value, and the String is kept
        // only when j() is true, so a value for which j() is false is converted again on every
        // call. The other string getters follow the same steps on their own fields.
        Serializable ref = this.country;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.country = s;
        }
        return s;
    }

    public final String getCity() {
        Serializable ref = this.city;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.city = s;
        }
        return s;
    }

    public final String getZipCode() {
        Serializable ref = this.zipCode;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.zipCode = s;
        }
        return s;
    }

    public final String getLastName() {
        Serializable ref = this.lastName;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.lastName = s;
        }
        return s;
    }

    public final String getEmail() {
        Serializable ref = this.email;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.email = s;
        }
        return s;
    }

    public final String getPhone() {
        Serializable ref = this.phone;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.phone = s;
        }
        return s;
    }

    public final String getAddress() {
        Serializable ref = this.address;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.address = s;
        }
        return s;
    }

    /** The user's role, which field 7 (address) carries. */
    public final String getRole() {
        // Shares the address field and its cache, so its presence check is hasAddress (bit 0x40);
        // no separate bit exists for it.
        return getAddress();
    }

    public final String getFirstName() {
        Serializable ref = this.firstName;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bs = (H3.j_2) ref;
        String s = bs.n();
        if (bs.j()) {
            this.firstName = s;
        }
        return s;
    }

    public final boolean hasCountry() {
        return (this.bitField0 & 0x200) != 0;
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasCity() {
        return (this.bitField0 & 0x100) != 0;
    }

    public final boolean hasZipCode() {
        return (this.bitField0 & 0x2000) != 0;
    }

    public final boolean hasLastName() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 0x1000) != 0;
    }

    public final boolean hasActive() {
        return (this.bitField0 & 0x800) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 0x80) != 0;
    }

    public final boolean hasEmail() {
        return (this.bitField0 & 0x10) != 0;
    }

    public final boolean hasScore() {
        return (this.bitField0 & 0x400) != 0;
    }

    public final boolean hasPhone() {
        return (this.bitField0 & 0x20) != 0;
    }

    public final boolean hasAddress() {
        return (this.bitField0 & 0x40) != 0;
    }

    public final boolean hasFirstName() {
        return (this.bitField0 & 4) != 0;
    }

    @Override
    public final SettingsBuilder4 e() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new SettingsBuilder4();
        }
        SettingsBuilder4 builder = new SettingsBuilder4();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        // k caches the size, with -1 meaning not computed. Ints are sized from the field number
        // and value, strings through u with the raw stored form, and booleans through v with only
        // the field number. For example, with just kind and enabled set the total is z(1, kind) +
        // v(8) + l.c().
        int size = this.k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) != 0) {
            size += H3.n_2.z(1, this.kind);
        }
        if ((this.bitField0 & 2) != 0) {
            size += H3.n_2.z(2, this.level);
        }
        if ((this.bitField0 & 4) != 0) {
            size += H3.C1_2.u(3, this.firstName);
        }
        if ((this.bitField0 & 8) != 0) {
            size += H3.C1_2.u(4, this.lastName);
        }
        if ((this.bitField0 & 0x10) != 0) {
            size += H3.C1_2.u(5, this.email);
        }
        if ((this.bitField0 & 0x20) != 0) {
            size += H3.C1_2.u(6, this.phone);
        }
        if ((this.bitField0 & 0x40) != 0) {
            size += H3.C1_2.u(7, this.address);
        }
        if ((this.bitField0 & 0x80) != 0) {
            size += H3.n_2.v(8);
        }
        if ((this.bitField0 & 0x100) != 0) {
            size += H3.C1_2.u(9, this.city);
        }
        if ((this.bitField0 & 0x200) != 0) {
            size += H3.C1_2.u(10, this.country);
        }
        if ((this.bitField0 & 0x400) != 0) {
            size += H3.n_2.z(11, this.score);
        }
        if ((this.bitField0 & 0x800) != 0) {
            size += H3.n_2.v(12);
        }
        if ((this.bitField0 & 0x1000) != 0) {
            size += H3.n_2.z(13, this.count);
        }
        if ((this.bitField0 & 0x2000) != 0) {
            size += H3.C1_2.u(14, this.zipCode);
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
        if (!(obj instanceof Profile)) {
            return super.equals(obj);
        }
        Profile other = (Profile) obj;

        // Kind's presence is tested on bit 1 directly, the others through their has-methods.
        // Presence must match, and values are compared only when present, so values stored in
        // unset fields never affect equality.
        boolean hasKind = (this.bitField0 & 1) != 0;
        if (hasKind != ((other.bitField0 & 1) != 0)) return false;
        if (hasKind && this.kind != other.kind) return false;
        if (hasLevel() != other.hasLevel()) return false;
        if (hasLevel() && this.level != other.level) return false;
        if (hasFirstName() != other.hasFirstName()) return false;
        if (hasFirstName() && !getFirstName().equals(other.getFirstName())) return false;
        if (hasLastName() != other.hasLastName()) return false;
        if (hasLastName() && !getLastName().equals(other.getLastName())) return false;
        if (hasEmail() != other.hasEmail()) return false;
        if (hasEmail() && !getEmail().equals(other.getEmail())) return false;
        if (hasPhone() != other.hasPhone()) return false;
        if (hasPhone() && !getPhone().equals(other.getPhone())) return false;
        if (hasAddress() != other.hasAddress()) return false;
        if (hasAddress() && !getAddress().equals(other.getAddress())) return false;
        if (hasEnabled() != other.hasEnabled()) return false;
        if (hasEnabled() && this.enabled != other.enabled) return false;
        if (hasCity() != other.hasCity()) return false;
        if (hasCity() && !getCity().equals(other.getCity())) return false;
        if (hasCountry() != other.hasCountry()) return false;
        if (hasCountry() && !getCountry().equals(other.getCountry())) return false;
        if (hasScore() != other.hasScore()) return false;
        if (hasScore() && this.score != other.score) return false;
        if (hasActive() != other.hasActive()) return false;
        if (hasActive() && this.active != other.active) return false;
        if (hasCount() != other.hasCount()) return false;
        if (hasCount() && this.count != other.count) return false;
        if (hasZipCode() != other.hasZipCode()) return false;
        if (hasZipCode() && !getZipCode().equals(other.getZipCode())) return false;
        if (!this.l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A 0 in j means not computed, so a hash that works out to 0 is recomputed on each call.
        int memoizedHashCode = this.j;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The seed is CountedTagProto.descriptor's hash plus 779. Each present field mixes in its
        // field number through HashCodes.combine and then adds its value: ints as is, strings by
        // String hash, booleans through H3.G1_2.a. The unknown fields enter last as 29 * hash +
        // l.hashCode().
        int hash = CountedTagProto.descriptor.hashCode() + 779;
        if ((this.bitField0 & 1) != 0) {
            hash = HashCodes.combine(hash, 37, 1, 53) + this.kind;
        }
        if (hasLevel()) {
            hash = HashCodes.combine(hash, 37, 2, 53) + this.level;
        }
        if (hasFirstName()) {
            hash = HashCodes.combine(hash, 37, 3, 53) + getFirstName().hashCode();
        }
        if (hasLastName()) {
            hash = HashCodes.combine(hash, 37, 4, 53) + getLastName().hashCode();
        }
        if (hasEmail()) {
            hash = HashCodes.combine(hash, 37, 5, 53) + getEmail().hashCode();
        }
        if (hasPhone()) {
            hash = HashCodes.combine(hash, 37, 6, 53) + getPhone().hashCode();
        }
        if (hasAddress()) {
            hash = HashCodes.combine(hash, 37, 7, 53) + getAddress().hashCode();
        }
        if (hasEnabled()) {
            hash = HashCodes.combine(hash, 37, 8, 53) + H3.G1_2.a(this.enabled);
        }
        if (hasCity()) {
            hash = HashCodes.combine(hash, 37, 9, 53) + getCity().hashCode();
        }
        if (hasCountry()) {
            hash = HashCodes.combine(hash, 37, 10, 53) + getCountry().hashCode();
        }
        if (hasScore()) {
            hash = HashCodes.combine(hash, 37, 11, 53) + this.score;
        }
        if (hasActive()) {
            hash = HashCodes.combine(hash, 37, 12, 53) + H3.G1_2.a(this.active);
        }
        if (hasCount()) {
            hash = HashCodes.combine(hash, 37, 13, 53) + this.count;
        }
        if (hasZipCode()) {
            hash = HashCodes.combine(hash, 37, 14, 53) + getZipCode().hashCode();
        }
        hash = (29 * hash) + this.l.hashCode();
        this.j = hash;
        return hash;
    }

    @Override
    public final void i(final H3.n_2 output) throws IOException {
        // Uses the same bit tests as c(), in field-number order: ints through T, strings through B
        // with the raw stored form, booleans through L with their value.
        if ((this.bitField0 & 1) != 0) {
            output.T(1, this.kind);
        }
        if ((this.bitField0 & 2) != 0) {
            output.T(2, this.level);
        }
        if ((this.bitField0 & 4) != 0) {
            H3.C1_2.B(output, 3, this.firstName);
        }
        if ((this.bitField0 & 8) != 0) {
            H3.C1_2.B(output, 4, this.lastName);
        }
        if ((this.bitField0 & 0x10) != 0) {
            H3.C1_2.B(output, 5, this.email);
        }
        if ((this.bitField0 & 0x20) != 0) {
            H3.C1_2.B(output, 6, this.phone);
        }
        if ((this.bitField0 & 0x40) != 0) {
            H3.C1_2.B(output, 7, this.address);
        }
        if ((this.bitField0 & 0x80) != 0) {
            output.L(8, this.enabled);
        }
        if ((this.bitField0 & 0x100) != 0) {
            H3.C1_2.B(output, 9, this.city);
        }
        if ((this.bitField0 & 0x200) != 0) {
            H3.C1_2.B(output, 10, this.country);
        }
        if ((this.bitField0 & 0x400) != 0) {
            output.T(11, this.score);
        }
        if ((this.bitField0 & 0x800) != 0) {
            output.L(12, this.active);
        }
        if ((this.bitField0 & 0x1000) != 0) {
            output.T(13, this.count);
        }
        if ((this.bitField0 & 0x2000) != 0) {
            H3.C1_2.B(output, 14, this.zipCode);
        }
        // The unknown fields are written last, after field 14.
        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        // With no required fields there is nothing to check, so the first call stores 1 and
        // returns true; a stored 0 is still honoured.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.a_2 p() {
        // Starts from the default instance, so a new builder is returned without any merged
        // values.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        // Passes Profile and SettingsBuilder4 to the shared CountedTagProto table's c() on every
        // call before returning the table.
        H3.B1_2 fieldAccessorTable = CountedTagProto.fieldAccessorTable;
        fieldAccessorTable.c(Profile.class, SettingsBuilder4.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // The builder's eight strings are set to "", the same defaults as the message constructor,
        // so its getters also avoid null.
        SettingsBuilder4 builder = new SettingsBuilder4(parent);
        builder.firstName = "";
        builder.lastName = "";
        builder.email = "";
        builder.phone = "";
        builder.address = "";
        builder.city = "";
        builder.country = "";
        builder.zipCode = "";
        return builder;
    }

    public Profile(H3.p1_2 builder) {
        super(builder);
    }
}
