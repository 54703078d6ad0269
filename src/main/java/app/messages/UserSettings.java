package app.messages;

import java.io.IOException;

/**
 * Message with eight optional fields; presence of each is tracked by one bit in bitField0_, from
 * bit 1 for field 1 up to 0x80 for field 8.
 */
public final class UserSettings extends H3.C1_2 {
    public static final UserSettings DEFAULT_INSTANCE = new UserSettings();
    public static final RecordParser2 PARSER = new RecordParser2();
    public int bitField0_;
    public SettingsField2 field2_;
    public SettingsField3 field3_;
    public SettingsField4 field4_;
    public SettingsField5 field5_;
    public SettingsField6 field6_;
    public SettingsField7 field7_;
    public SettingsField8 field8_;
    public byte memoizedIsInitialized;
    public int field1_;

    public UserSettings() {
        // -1 means the required-field check has not run yet; m() caches 0 or 1 here.
        this.memoizedIsInitialized = -1;
        this.field1_ = 0;
    }

    public final SettingsField4 getField4() {
        SettingsField4 field4 = this.field4_;
        // A null sub-message reads as the type's default instance, so callers never get null from
        // a getter.
        return field4 == null ? SettingsField4.DEFAULT_INSTANCE : field4;
    }

    public final SettingsField7 getField7() {
        SettingsField7 field7 = this.field7_;
        return field7 == null ? SettingsField7.DEFAULT_INSTANCE : field7;
    }

    public final SettingsField2 getField2() {
        SettingsField2 field2 = this.field2_;
        return field2 == null ? SettingsField2.DEFAULT_INSTANCE : field2;
    }

    public final SettingsField3 getField3() {
        SettingsField3 field3 = this.field3_;
        return field3 == null ? SettingsField3.DEFAULT_INSTANCE : field3;
    }

    public final SettingsField6 getField6() {
        SettingsField6 field6 = this.field6_;
        return field6 == null ? SettingsField6.DEFAULT_INSTANCE : field6;
    }

    public final SettingsField5 getField5() {
        SettingsField5 field5 = this.field5_;
        return field5 == null ? SettingsField5.DEFAULT_INSTANCE : field5;
    }

    public final SettingsField8 getField8() {
        SettingsField8 field8 = this.field8_;
        return field8 == null ? SettingsField8.DEFAULT_INSTANCE : field8;
    }

    public final boolean hasField4() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasField7() {
        return (this.bitField0_ & 0x40) != 0;
    }

    public final boolean hasField2() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasField3() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasField6() {
        return (this.bitField0_ & 0x20) != 0;
    }

    public final boolean hasField5() {
        return (this.bitField0_ & 0x10) != 0;
    }

    public final boolean hasField1() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasField8() {
        return (this.bitField0_ & 0x80) != 0;
    }

    @Override
    public final ConnectionRequestBuilder e() {
        // The shared default instance has nothing to merge, so a fresh builder is returned without
        // copying.
        if (this == DEFAULT_INSTANCE) {
            return new ConnectionRequestBuilder();
        }
        ConnectionRequestBuilder builder = new ConnectionRequestBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        // Serialized size is cached in k, with -1 meaning not yet computed; the message must not
        // change after the first call or the cached value goes stale.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        int total;
        // Only fields whose presence bit is set count toward the size, so a field set to its
        // default but with the bit cleared adds nothing.
        if ((this.bitField0_ & 1) != 0) {
            total = H3.n_2.y(1, this.field1_);
        } else {
            total = 0;
        }
        if ((this.bitField0_ & 2) != 0) {
            total += H3.n_2.C(2, getField2());
        }
        if ((this.bitField0_ & 4) != 0) {
            total += H3.n_2.C(3, getField3());
        }
        if ((this.bitField0_ & 8) != 0) {
            total += H3.n_2.C(4, getField4());
        }
        if ((this.bitField0_ & 0x10) != 0) {
            total += H3.n_2.C(5, getField5());
        }
        if ((this.bitField0_ & 0x20) != 0) {
            total += H3.n_2.C(6, getField6());
        }
        if ((this.bitField0_ & 0x40) != 0) {
            total += H3.n_2.C(7, getField7());
        }
        int result = (this.bitField0_ & 0x80) != 0 ? total + H3.n_2.C(8, getField8()) : total;
        // Unknown fields kept from parsing are added on top, so they survive a round trip.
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
        // Presence is compared before value, so an unset field and one explicitly set to the same
        // value are not equal.
        if (hasField1() != other.hasField1()) {
            return false;
        }
        if (hasField1() && this.field1_ != other.field1_) {
            return false;
        }
        if (hasField2() != other.hasField2()) {
            return false;
        }
        if (hasField2() && !getField2().equals(other.getField2())) {
            return false;
        }
        if (hasField3() != other.hasField3()) {
            return false;
        }
        if (hasField3() && !getField3().equals(other.getField3())) {
            return false;
        }
        if (hasField4() != other.hasField4()) {
            return false;
        }
        if (hasField4() && !getField4().equals(other.getField4())) {
            return false;
        }
        if (hasField5() != other.hasField5()) {
            return false;
        }
        if (hasField5() && !getField5().equals(other.getField5())) {
            return false;
        }
        if (hasField6() != other.hasField6()) {
            return false;
        }
        if (hasField6() && !getField6().equals(other.getField6())) {
            return false;
        }
        if (hasField7() != other.hasField7()) {
            return false;
        }
        if (hasField7() && !getField7().equals(other.getField7())) {
            return false;
        }
        if (hasField8() != other.hasField8()) {
            return false;
        }
        if (hasField8() && !getField8().equals(other.getField8())) {
            return false;
        }
        // Unknown fields take part in equality as well.
        if (!l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is cached in j, with 0 meaning not computed; a real hash of 0 is recomputed on
        // every call.
        int memoized = this.j;
        if (memoized != 0) {
            return memoized;
        }
        // Each present field mixes in its field number before its value, so equal values in
        // different fields hash differently.
        int hash = CountedTagProto.userSettingsDescriptor.hashCode() + 779;
        if (hasField1()) {
            hash = hashing.HashSteps.mix(hash, 37, 1, 53) + this.field1_;
        }
        if (hasField2()) {
            hash = hashing.HashSteps.mix(hash, 37, 2, 53) + getField2().hashCode();
        }
        if (hasField3()) {
            hash = hashing.HashSteps.mix(hash, 37, 3, 53) + getField3().hashCode();
        }
        if (hasField4()) {
            hash = hashing.HashSteps.mix(hash, 37, 4, 53) + getField4().hashCode();
        }
        if (hasField5()) {
            hash = hashing.HashSteps.mix(hash, 37, 5, 53) + getField5().hashCode();
        }
        if (hasField6()) {
            hash = hashing.HashSteps.mix(hash, 37, 6, 53) + getField6().hashCode();
        }
        if (hasField7()) {
            hash = hashing.HashSteps.mix(hash, 37, 7, 53) + getField7().hashCode();
        }
        int result = (hasField8() ? hashing.HashSteps.mix(hash, 37, 8, 53) + getField8().hashCode() : hash) * 29;
        return this.j = l.hashCode() + result;
    }

    /**
     * Fields are written in ascending field-number order, and unknown fields go last.
     */
    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.T(1, this.field1_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.V(2, getField2());
        }
        if ((this.bitField0_ & 4) != 0) {
            output.V(3, getField3());
        }
        if ((this.bitField0_ & 8) != 0) {
            output.V(4, getField4());
        }
        if ((this.bitField0_ & 0x10) != 0) {
            output.V(5, getField5());
        }
        if ((this.bitField0_ & 0x20) != 0) {
            output.V(6, getField6());
        }
        if ((this.bitField0_ & 0x40) != 0) {
            output.V(7, getField7());
        }
        if ((this.bitField0_ & 0x80) != 0) {
            output.V(8, getField8());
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
        // Field 1 is required; without its presence bit the message is uninitialized whatever else
        // is set.
        if (!hasField1()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Only fields 2, 5 and 7 are checked recursively; an unset field is not checked.
        if (hasField2() && !getField2().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (hasField5() && !getField5().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (hasField7() && !getField7().m()) {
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
        // A builder attached to a parent starts with field 1 reset to 0.
        builder.field1_ = 0;
        return builder;
    }

    public UserSettings(H3.p1_2 builder) {
        super(builder);
    }
}
