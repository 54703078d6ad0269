/*
 * A message with two optional fields, name as field 1 and count as field 2, whose presence is
 * tracked in bits. c(), i(), equals and hashCode each test those bits, so only present fields are
 * sized, written, compared or hashed, and l is always included. getName decodes a byte form of
 * name on demand.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import k0.Strings;

public final class NameCount extends H3.C1_2 {

    /**
     * Holds either a String or an H3.j_2 byte form. It is volatile so that a decoded String stored
     * by getName is visible to other threads.
     */
    public volatile Serializable name;
    public int count;
    /**
     * Presence mask: 0x1 name, 0x2 count.
     */
    public int bits;
    public byte memoizedInitialized;

    public static final NameCount defaultInstance;
    public static final NameCountParser parser;
    /**
     * Creates a builder tied to the callback and sets its name to an empty string.
     */
    @Override
    public final H3.a_2 z(final z3.c_2 callback) {
        final NameCountBuilder builder = new NameCountBuilder(callback);
        builder.name = "";
        return builder;
    }

    @Override
    public final boolean m() {
        byte byte0 = memoizedInitialized;
        if (byte0 == 1) {
            return true;
        }
        if (byte0 == 0) {
            return false;
        }
        memoizedInitialized = 1;
        return true;
    }

    public NameCount(final H3.p1_2 abstractMessageBuilder) {
        super(abstractMessageBuilder);
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final H3.B1_2 x() {
        final H3.B1_2 table = NameProto.fieldAccessorTable;
        table.c(NameCount.class, NameCountBuilder.class);
        return table;
    }

    /**
     * Returns a String as it is. Otherwise it decodes the bytes with n() on every call until a
     * decode has been cached.
     */
    public final String getName() {
        final Object name = this.name;
        if (name instanceof String) {
            return (String) name;
        }
        final H3.j_2 byteStr = (H3.j_2) name;
        final String toStringUtf8 = byteStr.n();
        // Cache the decoded text only when the bytes are valid UTF-8
        if (byteStr.j()) {
            this.name = toStringUtf8;
        }
        return toStringUtf8;
    }

    public NameCount() {
        this.memoizedInitialized = -1;
        this.name = "";
    }

    @Override
    public final H3.a_2 p() {
        return NameCount.defaultInstance.e();
    }

    /**
     * Memoized in k, where -1 means not computed. It adds the field 1 term only when bit 0x1 is
     * set and the field 2 term only when bit 0x2 is set, then l.c(); i() writes the same terms in
     * the same order.
     */
    @Override
    public final int c() {
        final int memoizedSize = this.k;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        if ((this.bits & 0x1) != 0x0) {
            n = H3.C1_2.u(1, this.name);
        }
        int n2 = n;
        if ((this.bits & 0x2) != 0x0) {
            n2 = n + H3.n_2.z(2, this.count);
        }
        return this.k = n2 + this.l.c();
    }

    public final boolean hasCount() {
        return (2 & bits) != 0;
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NameCount)) {
            return super.equals(o);
        }
        final NameCount nameCount = (NameCount) o;
        boolean unknownField = true;
        // Name presence must match first. Names are then compared through getName, so a String and
        // a byte form that decode to the same text are equal.
        if ((((1 & this.bits) != 0x0) ? 1 : 0) != (((1 & nameCount.bits) != 0x0) ? 1 : 0)) {
            return false;
        }
        if ((1 & this.bits) != 0x0 && !this.getName().equals(nameCount.getName())) {
            return false;
        }
        if (this.hasCount() != nameCount.hasCount()) {
            return false;
        }
        if (this.hasCount() && this.count != nameCount.count) {
            return false;
        }
        // Once all fields match, the result rests on l.
        if (!this.l.equals(nameCount.l)) {
            unknownField = false;
        }
        return unknownField;
    }

    @Override
    public final NameCountBuilder e() {
        if (this == NameCount.defaultInstance) {
            return new NameCountBuilder();
        }
        final NameCountBuilder builder = new NameCountBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Memoized in j, where 0 means not computed. It starts from the descriptor hash plus 779 and
     * folds in field numbers 1 and 2 through Strings.hashField, only for present fields. It then
     * multiplies by 29 and adds l's hash.
     */
    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.j;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int n = NameProto.descriptor.hashCode() + 779;
        if ((1 & this.bits) != 0x0) {
            n = Strings.hashField(n, 37, 1, 53) + this.getName().hashCode();
        }
        final int n3 = (this.hasCount() ? Strings.hashField(n, 37, 2, 53) + this.count : n) * 29;
        return this.j = this.l.hashCode() + n3;
    }

    /**
     * Writes name as field 1 and count as field 2 only when they are present, then writes l; these
     * are the same terms that c() counts.
     */
    @Override
    public final void i(final H3.n_2 codedOutputStream) throws IOException {
        if ((1 & this.bits) != 0x0) {
            H3.C1_2.B(codedOutputStream, 1, this.name);
        }
        if ((2 & this.bits) != 0x0) {
            codedOutputStream.T(2, this.count);
        }
        this.l.i(codedOutputStream);
    }

    static {
        defaultInstance = new NameCount();
        parser = new NameCountParser();
    }
}
