/*
 * Immutable message with one optional string field, value, whose presence is tracked by bit 1 of
 * bitField. The string may be held as text or as bytes, and getValue decodes the bytes on demand.
 * Serialized size, hash and initialization results are memoized in fields. e() hands out a
 * NameBuilder2 seeded from this instance.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

public final class NameMessage2
        extends H3.C1_2 {
    public static final NameMessage2 DEFAULT_INSTANCE = new NameMessage2();
    public static final NameParser2 PARSER = new NameParser2();
    public int bitField;
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or an H3.j_2 byte form. It is volatile so that a decoded String
     * written back by getValue is visible to other threads.
     */
    public volatile Object value;

    public NameMessage2() {
        this.memoizedIsInitialized = -1;
        this.value = "";
    }

    /**
     * Returns the String directly if one is held. Otherwise it decodes the bytes with n() and
     * stores the String back only when j() on the bytes returns true, so later calls skip
     * decoding.
     */
    public final String getValue() {
        String string;
        Object object = this.value;
        if (object instanceof String) {
            return (String)object;
        }
        H3.j_2 bytes = (H3.j_2)object;
        String string2 = string = bytes.n();
        if (bytes.j()) {
            this.value = string;
        }
        return string2;
    }

    @Override
    public final H3.a_2 z(z3.c_2 projectsCallback) {
        NameBuilder2 builder = new NameBuilder2(projectsCallback);
        builder.value = "";
        return builder;
    }

    /** A builder for a new message. */
    public static NameBuilder2 newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final NameBuilder2 e() {
        // The default instance has nothing to copy, so it gets an empty builder without a merge.
        if (this == DEFAULT_INSTANCE) {
            return new NameBuilder2();
        }
        NameBuilder2 builder = new NameBuilder2();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        int size;
        // A value of -1 in k means the size has not been computed yet.
        int memoized = this.k;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField & 1) != 0) {
            size = H3.C1_2.u(1, this.value);
        } else {
            size = 0;
        }
        // The total is the field's size (zero when bit 1 is clear) plus the size reported by the
        // set in l.
        return this.k = l.c() + size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NameMessage2)) {
            return super.equals(object);
        }
        NameMessage2 nameMessage2 = (NameMessage2)object;
        int n = this.bitField;
        // Two messages are equal only when both have or both lack value, their values match if
        // present, and the sets in l match.
        int hasValue = n & 1;
        boolean result = true;
        int otherHasValue = 0;
        if (hasValue != 0) {
            hasValue = 1;
        } else {
            hasValue = 0;
        }
        if ((nameMessage2.bitField & 1) != 0) {
            otherHasValue = 1;
        }
        if (hasValue == otherHasValue) {
            if ((n & 1) != 0 && !this.getValue().equals(nameMessage2.getValue())) {
                return false;
            }
            if (!this.l.equals(nameMessage2.l)) {
                return false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int memoized = this.j;
        if (memoized != 0) {
            return memoized;
        }
        // Starts from the descriptor's hash plus 779. It mixes in field number 1 and the value's
        // hash only when bit 1 is set, multiplies by 29, and adds the hash of l. A value of 0 in j
        // means the hash has not been computed yet.
        int hash = CountedTagProto.nameMessageDescriptor.hashCode() + 779;
        int combined = ((this.bitField & 1) != 0 ? Strings.combineHash(hash, 37, 1, 53) + this.getValue().hashCode() : hash) * 29;
        return this.j = this.l.hashCode() + combined;
    }

    @Override
    public final void i(H3.n_2 codedOutputStream) throws IOException {
        if ((this.bitField & 1) != 0) {
            H3.C1_2.B(codedOutputStream, 1, this.value);
        }
        this.l.i(codedOutputStream);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        // There are no required fields to test, so a first check passes and caches 1.
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return NameMessage2.DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = CountedTagProto.nameMessageAccessorTable;
        fieldAccessorTable.c(NameMessage2.class, NameBuilder2.class);
        return fieldAccessorTable;
    }

    public NameMessage2(H3.p1_2 builder) {
        super(builder);
    }
}
