/*
 * Holds two optional int32 values: first is field 1 and second is field 2, with bits 1 and 2 of
 * bitField marking which were set. Serialization, size, equality and hashCode each test those bits
 * and skip an unset field, always handling field 1 before field 2, and l last. m() has nothing to
 * require, so it caches true. e() and z() return an Int32PairMessageBuilder.
 */
package app.messages;

import java.io.IOException;

/** Two int32 values (fields 1 and 2). */
public final class Int32PairMessage extends H3.C1_2 {
    public static final Int32PairMessage DEFAULT_INSTANCE = new Int32PairMessage();
    public static final Int32PairParser PARSER = new Int32PairParser();
    public int bitField;
    public int first;
    public int second;
    /**
     * -1 means not yet checked; since nothing is required, m() always stores 1.
     */
    public byte memoizedIsInitialized = -1;

    public Int32PairMessage() {
    }

    public Int32PairMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasFirst() {
        return (bitField & 1) != 0;
    }

    public final boolean hasSecond() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in field-number order; with only bit 2 set, just field 2 and then l
        // are written.
        if ((bitField & 1) != 0) {
            output.T(1, first);
        }
        if ((bitField & 2) != 0) {
            output.T(2, second);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 is returned directly; otherwise the same bit tests as in i decide
        // which fields count, and the total is stored in k.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasFirst()) {
            size += H3.n_2.z(1, first);
        }
        if (hasSecond()) {
            size += H3.n_2.z(2, second);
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
        if (!(obj instanceof Int32PairMessage)) {
            return super.equals(obj);
        }
        Int32PairMessage other = (Int32PairMessage) obj;
        // For each field, presence must match first, and the values are compared only when both
        // sides have it set; an unset field holding a leftover number never causes a mismatch.
        if (hasFirst() != other.hasFirst()) {
            return false;
        }
        if (hasFirst() && first != other.first) {
            return false;
        }
        if (hasSecond() != other.hasSecond()) {
            return false;
        }
        if (hasSecond() && second != other.second) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means not yet computed, so a hash that comes out as 0 is recomputed each time.
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.int32PairDescriptor.hashCode();
        // Fields 1 and 2 pass different field numbers to mixHash, and unset fields add nothing.
        if (hasFirst()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + first;
        }
        if (hasSecond()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + second;
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Int32PairMessageBuilder e() {
        Int32PairMessageBuilder builder = new Int32PairMessageBuilder();
        // The default instance yields a new builder with nothing merged.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new Int32PairMessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.int32PairTable.c(Int32PairMessage.class, Int32PairMessageBuilder.class);
    }
}
