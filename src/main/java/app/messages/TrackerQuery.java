/*
 * Names one tracker with a project id and a tracker number, and each has a presence bit. The
 * project id is kept either as a String or as raw bytes until it is first read. TrackerQueryParser
 * fills the message from input, and c() and i() size and write only the fields whose bits are set.
 * equals and hashCode compare by value. e() turns the message back into a TrackerQueryBuilder.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/** Which tracker a tracker request is about: the project (projectId, field 1) and the tracker's number (field 2). */
public final class TrackerQuery extends H3.C1_2 {
    /**
     * Built once at class load; the accessor table lists the two field names in field-number
     * order.
     */
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"ProjectId", "TrackerNumber"});
    public static final TrackerQuery DEFAULT_INSTANCE = new TrackerQuery();
    public static final TrackerQueryParser PARSER = new TrackerQueryParser();

    /** Bit 1 marks projectId, bit 2 trackerNumber. */
    public int bits;
    /** A String or undecoded H3.j_2 bytes. */
    public volatile Object projectId = "";
    public int trackerNumber;

    public TrackerQuery() {
    }

    public TrackerQuery(H3.p1_2 builder) {
        super(builder);
    }

    /**
     * Returns a stored String directly. Bytes are decoded, and the String is written back into the
     * volatile field only when bytes.j() is true, so later reads skip decoding and other threads
     * see the cached text.
     */
    public final String getProjectId() {
        Object value = projectId;
        if (value instanceof String)
            return (String) value;
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j())
            projectId = text;
        return text;
    }

    @Override
    public final TrackerQueryBuilder e() {
        TrackerQueryBuilder builder = new TrackerQueryBuilder();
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
        // When k is not -1 it holds the size from an earlier call; otherwise the size is computed
        // here and stored in k, so it is worked out once per message.
        if (k != -1)
            return k;
        int size = 0;
        if ((bits & 1) != 0)
            size += H3.C1_2.u(1, projectId);
        if ((bits & 2) != 0)
            size += H3.n_2.z(2, trackerNumber);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bits & 1) != 0)
            H3.C1_2.B(output, 1, projectId);
        if ((bits & 2) != 0)
            output.T(2, trackerNumber);
        l.i(output);
    }

    @Override
    public final boolean m() {
        // Always reports true, whatever fields are set.
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TrackerQuery))
            return super.equals(o);
        TrackerQuery other = (TrackerQuery) o;
        // bits is compared first, so a query with trackerNumber 0 marked set differs from one
        // where it is unset, though both hold 0.
        return bits == other.bits && getProjectId().equals(other.getProjectId())
            && trackerNumber == other.trackerNumber && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        // Both fields are folded in, each after its field number (1, then 2), whether or not its
        // bit is set. The result is cached in j, where 0 means not yet computed.
        int hash = descriptor.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + getProjectId().hashCode();
        hash = Strings.combineHash(hash, 37, 2, 53) + trackerNumber;
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(TrackerQuery.class, TrackerQueryBuilder.class);
    }
}
