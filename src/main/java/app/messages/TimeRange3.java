/*
 * Holds an int count and a long total, each gated by a bit in bitField (1, 2), and both are
 * required: m() answers false unless both bits are set. Output, size, equality and hash visit the
 * two fields in order and then l, and keep size and hash in k and j after first use. e() copies
 * this message into a new CounterBuilder2 through mergeFromMessage, except for the default
 * instance, which gets an empty builder.
 */
package app.messages;

import java.io.IOException;

/** A required count (field 1) and total (field 2). */
public final class TimeRange3 extends H3.C1_2 {
    public static final TimeRange3 defaultInstance = new TimeRange3();
    public static final MixedPairParser parser = new MixedPairParser();
    /**
     * Bits: 1 for count, 2 for total. Only the value 3 passes m().
     */
    public int bitField;
    public int count;
    public long total;
    public byte memoizedIsInitialized = -1;

    public TimeRange3() {
    }

    public TimeRange3(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasCount() {
        return (bitField & 1) != 0;
    }

    public final boolean hasTotal() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        // Returns the cached answer from the first call; later changes to bitField are not seen.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasCount() || !hasTotal()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasCount()) {
            // count is written as an int and total as a long, and c() sizes them with the matching
            // z and B calls.
            output.T(1, count);
        }
        if (hasTotal()) {
            output.a0(2, total);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        // A stored k other than -1 is returned without recomputing.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasCount()) {
            size += H3.n_2.z(1, count);
        }
        if (hasTotal()) {
            size += H3.n_2.B(2, total);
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
        if (!(obj instanceof TimeRange3)) {
            return super.equals(obj);
        }
        TimeRange3 other = (TimeRange3) obj;
        // Presence is compared before values, so an unset count and a count set to 0 are not
        // equal.
        if (hasCount() != other.hasCount()) {
            return false;
        }
        if (hasCount() && count != other.count) {
            return false;
        }
        if (hasTotal() != other.hasTotal()) {
            return false;
        }
        if (hasTotal() && total != other.total) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Here 0 means no cached hash, so a hash of 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + StorageProto.getVersionDescriptor.hashCode();
        if (hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + count;
        }
        if (hasTotal()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(total);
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
    public final CounterBuilder2 e() {
        CounterBuilder2 builder = new CounterBuilder2();
        if (this != defaultInstance) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // Returns a builder bound to parent that starts empty; no fields are copied.
        return new CounterBuilder2(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return StorageProto.getVersionType.c(TimeRange3.class, CounterBuilder2.class);
    }
}
