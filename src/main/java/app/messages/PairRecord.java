/*
 * Holds a span's start and end under presence bits 1 and 2, and counts as initialized only when
 * both are present. Writing, sizing, equality and hashing use the same bits and handle unknown
 * fields last. SpanBuilder is the builder returned by e() and z().
 */
package app.messages;

import java.io.IOException;

/** A span with a required start (field 1) and end (field 2). */
public final class PairRecord extends H3.C1_2 {
    public static final PairRecord DEFAULT_INSTANCE = new PairRecord();
    public static final PairRecordParser PARSER = new PairRecordParser();
    public int bitField;
    public int start;
    public int end;
    public byte memoizedIsInitialized = -1;

    public PairRecord() {
    }

    public PairRecord(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasStart() {
        return (bitField & 1) != 0;
    }

    public final boolean hasEnd() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Both ends are required. A span missing either one is not initialized, and that result is
        // cached so later calls skip the checks.
        if (!hasStart() || !hasEnd()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Writing does not check m(), so a span missing a required end is written without it.
        if (hasStart()) {
            output.T(1, start);
        }
        if (hasEnd()) {
            output.T(2, end);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A value other than -1 in k is a size already computed and is returned as is. Otherwise
        // the two ends and the unknown fields are summed and stored.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasStart()) {
            size += H3.n_2.z(1, start);
        }
        if (hasEnd()) {
            size += H3.n_2.z(2, end);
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
        if (!(obj instanceof PairRecord)) {
            return super.equals(obj);
        }
        PairRecord other = (PairRecord) obj;
        if (hasStart() != other.hasStart()) {
            return false;
        }
        // Values are compared only when present. A span with start 0 set differs from one with
        // start unset.
        if (hasStart() && start != other.start) {
            return false;
        }
        if (hasEnd() != other.hasEnd()) {
            return false;
        }
        if (hasEnd() && end != other.end) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Starts from the hash of StorageProto's setAccessDescriptor, then mixes in each present
        // field's number and value in field order.
        int hash = 779 + StorageProto.setAccessDescriptor.hashCode();
        if (hasStart()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + start;
        }
        if (hasEnd()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + end;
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
    public final SpanBuilder e() {
        SpanBuilder builder = new SpanBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new SpanBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return StorageProto.setAccessType.c(PairRecord.class, SpanBuilder.class);
    }
}
