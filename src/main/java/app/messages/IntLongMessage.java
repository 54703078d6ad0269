/*
 * Holds a required int32 (field 1) and a required int64 (field 2), with bits 1 and 2 of bitField0
 * marking which were set. m() fails, and caches 0, unless both bits are set, yet serialization and
 * size still handle whichever field is present. The int64 is written with output.a0 and sized with
 * H3.n_2.B. Equality compares presence before value for each field, and hashCode passes the long
 * through H3.G1_2.b. e() and z() return an IntLongMessageBuilder, with e() merging through
 * mergeFromMessage.
 */
package app.messages;

import java.io.IOException;

/** An int32 (field 1) and an int64 (field 2), both required. Numbers follow the builder's has-bit order. */
public final class IntLongMessage extends H3.C1_2 {
    public static final IntLongMessage defaultInstance = new IntLongMessage();
    public static final IntLongMessageParser parser = new IntLongMessageParser();
    public int bitField0;
    public int intValue;
    public long longValue;
    /**
     * -1 means not yet checked, 0 means a required field is missing and 1 means both are present.
     */
    public byte memoizedIsInitialized = -1;

    public IntLongMessage() {
    }

    public IntLongMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasIntValue() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasLongValue() {
        return (bitField0 & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Example: a bitField0 of 1 (only the int set) fails the second test and caches 0; a value
        // of 3 passes both and caches 1.
        if (!hasIntValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLongValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // A missing field is simply not written, so a message that fails m() can still be
        // serialized with what it has.
        if ((bitField0 & 1) != 0) {
            output.T(1, intValue);
        }
        if ((bitField0 & 2) != 0) {
            output.a0(2, longValue);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 is returned as it is; otherwise the same bit tests as in i decide what
        // counts, and the sum is cached.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasIntValue()) {
            size += H3.n_2.z(1, intValue);
        }
        if (hasLongValue()) {
            size += H3.n_2.B(2, longValue);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntLongMessage)) {
            return super.equals(obj);
        }
        IntLongMessage other = (IntLongMessage) obj;
        // Presence is compared first, so an unset field and a set 0 are unequal; values are
        // compared only when both sides have the field.
        if (hasIntValue() != other.hasIntValue()) {
            return false;
        }
        if (hasIntValue() && intValue != other.intValue) {
            return false;
        }
        if (hasLongValue() != other.hasLongValue()) {
            return false;
        }
        // The longs are compared exactly with !=.
        if (hasLongValue() && longValue != other.longValue) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means not yet computed, so a hash of exactly 0 is recomputed on every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.keyRequestDescriptor.hashCode();
        if (hasIntValue()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + intValue;
        }
        if (hasLongValue()) {
            // The long goes through H3.G1_2.b before it is added, because the hash is an int.
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(longValue);
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final IntLongMessageBuilder e() {
        IntLongMessageBuilder builder = new IntLongMessageBuilder();
        // The default instance yields a new builder without a merge.
        if (this != defaultInstance) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new IntLongMessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return UserServiceProto.keyRequestAccessorTable.c(IntLongMessage.class, IntLongMessageBuilder.class);
    }
}
