/*
 * Holds a query message with two optional int fields, offset and limit, and a list of filter
 * messages. The presence of offset and limit is tracked by bits 1 and 2 of bitField. The writer i,
 * the size method c, equals and hashCode include offset and limit only when their bit is set, and
 * they walk filters in list order. m, c and hashCode store their first result in
 * memoizedIsInitialized, k and j and return it on later calls. e seeds a VehicleQueryBuilder from
 * this message unless it is DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;

/** A vehicle query: offset and limit (fields 1, 2) and request filters (field 3). */
public final class Payload extends H3.C1_2 {
    public static final Payload DEFAULT_INSTANCE = new Payload();
    public static final PayloadParser PARSER = new PayloadParser();
    public int bitField;
    public int offset;
    public int limit;
    public java.util.List filters;
    /**
     * -1 means not yet checked, 0 means some filter failed its own m, and 1 means every filter
     * passed.
     */
    public byte memoizedIsInitialized = -1;

    public Payload() {
        // Starts filters as an empty list, so the loops in m, i, c and hashCode run zero times
        // instead of reading null.
        filters = java.util.Collections.emptyList();
    }

    public Payload(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasOffset() {
        return (bitField & 1) != 0;
    }

    public final boolean hasLimit() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Each filter is cast to RequestInfo and must pass its own m. An empty list skips the
        // loop, so a query with no filters caches 1.
        for (Object item : filters) {
            if (!((RequestInfo) item).m()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, offset);
        }
        if ((bitField & 2) != 0) {
            output.T(2, limit);
        }
        // Filters go out as repeated field 3, one entry per element in list order, after offset
        // and limit.
        for (Object item : filters) {
            output.V(3, (H3.O1_2) item);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 is a size computed earlier. Otherwise the sum below is stored back
        // into k.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasOffset()) {
            size += H3.n_2.z(1, offset);
        }
        if (hasLimit()) {
            size += H3.n_2.z(2, limit);
        }
        for (Object item : filters) {
            size += H3.n_2.C(3, (H3.O1_2) item);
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
        if (!(obj instanceof Payload)) {
            return super.equals(obj);
        }
        Payload other = (Payload) obj;
        if (hasOffset() != other.hasOffset()) {
            return false;
        }
        if (hasOffset() && offset != other.offset) {
            return false;
        }
        if (hasLimit() != other.hasLimit()) {
            return false;
        }
        if (hasLimit() && limit != other.limit) {
            return false;
        }
        if (!filters.equals(other.filters)) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // 0 is read as not yet computed, so a message whose hash comes out as 0 recomputes it on
        // every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + VehicleQueryProto.batchDescriptor.hashCode();
        if (hasOffset()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + offset;
        }
        if (hasLimit()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + limit;
        }
        // An empty list adds nothing here, which agrees with equals treating two empty lists as
        // equal.
        if (filters.size() > 0) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + filters.hashCode();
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
    public final VehicleQueryBuilder e() {
        VehicleQueryBuilder builder = new VehicleQueryBuilder();
        // DEFAULT_INSTANCE has nothing to copy, so it yields an empty builder.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeVehicleQuery(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new VehicleQueryBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return VehicleQueryProto.batchMessage.c(Payload.class, VehicleQueryBuilder.class);
    }
}
