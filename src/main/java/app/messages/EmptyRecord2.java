/*
 * Defines a message type with no fields of its own: its size, hash, equality and output all come
 * only from the inherited l value, and its initialized check has nothing required to test.
 * Builders come from EmptyRecordBuilder2, which copies this instance unless it is the shared
 * default instance. Size, hash and the initialized answer are each cached on first use.
 */
package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.a_2;
import H3.c_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import java.io.IOException;

public final class EmptyRecord2 extends C1_2 {

    public static final EmptyRecord2 defaultInstance = new EmptyRecord2();

    public static final DeviceInfoParser parser = new DeviceInfoParser();

    /**
     * Caches the answer of m(): 1 means true, 0 means false, and any other value means not yet
     * computed.
     */
    public byte memoizedIsInitialized;

    public EmptyRecord2() {
        memoizedIsInitialized = -1;
    }

    public EmptyRecord2(p1_2 parent) {
        super(parent);
    }

    @Override
    public final int c() {
        // k caches the size, with -1 meaning not yet computed, so the inner size is read once and
        // reused.
        int size = k;
        if (size != -1) return size;

        size = 0;
        size += this.l.c();
        k = size;
        return size;
    }

    @Override
    public final B1_2 x() {
        B1_2 table = ServiceDescriptors.storeListFields;
        table.c(EmptyRecord2.class, EmptyRecordBuilder2.class);
        return table;
    }

    @Override
    public final int hashCode() {
        // Zero marks a missing cached hash, so a hash that works out to exactly 0 is recomputed on
        // every call.
        if (j != 0) {
            return j;
        }
        int hash = 41;
        // Example: 19 * 41 = 779 plus the descriptor hash, then that total times 29 plus the hash
        // of l.
        hash = (19 * hash) + ServiceDescriptors.storeListService.hashCode();
        hash = (29 * hash) + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to the superclass comparison.
        if (!(obj instanceof EmptyRecord2)) {
            return super.equals(obj);
        }
        EmptyRecord2 other = (EmptyRecord2) obj;

        boolean result = true;
        result = result && l.equals(other.l);
        return result;
    }

    @Override
    public final c_2 d() {
        return defaultInstance;
    }

    @Override
    public final EmptyRecordBuilder2 e() {
        // The default instance holds nothing to copy, so a fresh builder is returned without a
        // merge.
        if (this == defaultInstance) {
            return new EmptyRecordBuilder2();
        }
        EmptyRecordBuilder2 builder = new EmptyRecordBuilder2();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final a_2 p() {
        return defaultInstance.e();
    }

    @Override
    public final a_2 r() {
        return e();
    }

    @Override
    public final a_2 z(z3.c_2 parent) {
        EmptyRecordBuilder2 builder = new EmptyRecordBuilder2(parent);
        return builder;
    }

    @Override
    public final l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the answer is true and is cached for later
        // calls.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(n_2 output)
            throws IOException {
        this.l.i(output);
    }
}
