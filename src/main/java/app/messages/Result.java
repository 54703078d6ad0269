/*
 * Holds a batch report with two optional int fields tracked by bitField and a repeated list of
 * TrackStats. Size, initialization and hash are computed once and kept in k, memoizedIsInitialized
 * and j. ResultParser fills instances, and e() gives a ResultBuilder2 holding this message's
 * fields unless this is DEFAULT_INSTANCE. Descriptors and accessor tables come from
 * TrackerDescriptors.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A batch report: batch (field 1), total (field 2) and the TrackStats entries (field 3). */
public final class Result extends H3.C1_2 {
    public static final Result DEFAULT_INSTANCE = new Result();
    public static final ResultParser PARSER = new ResultParser();
    public int bitField;
    public int value;
    public int count;
    /**
     * Starts as the shared empty list. ResultParser swaps in an ArrayList on the first item and
     * wraps it unmodifiable at the end.
     */
    public List<TrackStats> items = Collections.emptyList();
    public byte memoizedIsInitialized = -1;

    public Result() {
    }

    public Result(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField & 1) != 0;
    }

    public final boolean hasCount() {
        return (bitField & 2) != 0;
    }

    @Override
    public final ResultBuilder2 e() {
        ResultBuilder2 builder = new ResultBuilder2();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            // Adds the tagged size of each present int field and of each item to l.c().
            if ((bitField & 1) != 0) { size += H3.n_2.z(1, value); }
            if ((bitField & 2) != 0) { size += H3.n_2.z(2, count); }
            for (TrackStats item : items) { size += H3.n_2.C(3, item); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) { output.T(1, value); }
        if ((bitField & 2) != 0) { output.T(2, count); }
        for (TrackStats item : items) { output.V(3, item); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            // Depends only on the items; value and count have no effect here.
            memoizedIsInitialized = (byte) (MessageFields.initialized(items) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Result)) {
            return obj == this || super.equals(obj);
        }
        Result other = (Result) obj;
        // Compares presence first, then a value only when it is present, so an unset field's
        // leftover value never matters. Items are compared in order.
        return hasValue() == other.hasValue() && (!hasValue() || value == other.value)
                && hasCount() == other.hasCount() && (!hasCount() || count == other.count)
                && items.equals(other.items)
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + TrackerDescriptors.batchReportService.hashCode();
            if (hasValue()) { hash = (hash * 37 + 1) * 53 + value; }
            if (hasCount()) { hash = (hash * 37 + 2) * 53 + count; }
            // An empty list leaves the hash untouched. Example with nothing set: j = (779 +
            // descriptor hash) * 29 + l.hashCode().
            if (!items.isEmpty()) { hash = (hash * 37 + 3) * 53 + items.hashCode(); }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return TrackerDescriptors.batchReportFields.c(Result.class, ResultBuilder2.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ResultBuilder2(parent);
    }
}
