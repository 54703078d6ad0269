/*
 * Holds an action number and an optional nested TrackerQuery, each marked present by its own bit.
 * getQuery substitutes the default query for a null one, so sizing, writing, equals and hashCode
 * run without null checks. TrackerRequestParser fills the fields, and e() copies them into a
 * TrackerBuilder.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * A tracker request (the request envelope's extras): the operation (action, field 1, a TrackerRequestType number)
 * and the tracker it is about (query, field 5).
 */
public final class TrackerRequest extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Action", "Query"});
    public static final TrackerRequest DEFAULT_INSTANCE = new TrackerRequest();
    public static final TrackerRequestParser PARSER = new TrackerRequestParser();

    /** Bit 1 marks the action, bit 16 the query. */
    public int bits;
    /**
     * For GET_TRACKERS this holds 4.
     */
    public int action;
    /**
     * Null until set by parsing or building; read it through getQuery.
     */
    public TrackerQuery query;

    public TrackerRequest() {
    }

    public TrackerRequest(H3.p1_2 builder) {
        super(builder);
    }

    public final TrackerQuery getQuery() {
        return query == null ? TrackerQuery.DEFAULT_INSTANCE : query;
    }

    @Override
    public final TrackerBuilder e() {
        TrackerBuilder builder = new TrackerBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        // Only fields whose bits are set are counted. A query bit with a null query sizes and
        // writes the default query.
        if ((bits & 1) != 0)
            size += H3.n_2.y(1, action);
        if ((bits & 16) != 0)
            size += H3.n_2.C(5, getQuery());
        // The total is stored in k, so later calls return it without recomputing.
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bits & 1) != 0)
            output.T(1, action);
        if ((bits & 16) != 0)
            output.V(5, getQuery());
        l.i(output);
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TrackerRequest))
            return super.equals(o);
        TrackerRequest other = (TrackerRequest) o;
        // Because bits is compared, an unset action differs from one set to 0.
        return bits == other.bits && action == other.action && getQuery().equals(other.getQuery())
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        // Unlike equals, the hash takes action and query whether or not their bits are set, mixing
        // in field numbers 1 and 5 before each. The result is cached in j, with 0 meaning not
        // computed.
        hash = Strings.combineHash(hash, 37, 1, 53) + action;
        hash = Strings.combineHash(hash, 37, 5, 53) + getQuery().hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(TrackerRequest.class, TrackerBuilder.class);
    }
}
