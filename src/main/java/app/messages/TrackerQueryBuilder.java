/*
 * Mutable holder for a TrackerQuery's project id, tracker number and presence bits. mergeFrom
 * folds another query in, and l() copies the state into a new TrackerQuery.
 */
package app.messages;

/** Builder for TrackerQuery, holding the fields it writes. */
public final class TrackerQueryBuilder extends H3.p1_2 {
    public int bits;
    /**
     * Holds either a String or the undecoded bytes taken from a parsed query. mergeFrom copies
     * whichever it finds, so decoding is left to TrackerQuery.getProjectId.
     */
    public Object projectId = "";
    public int trackerNumber;

    public TrackerQueryBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackerQuery.accessorTable.c(TrackerQuery.class, TrackerQueryBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackerQuery.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return TrackerQuery.DEFAULT_INSTANCE;
    }

    /**
     * Typed wrapper over a(), with the result cast to TrackerQuery.
     */
    public final TrackerQuery build() {
        return (TrackerQuery) a();
    }

    @Override
    public final TrackerQuery l() {
        TrackerQuery message = new TrackerQuery(this);
        message.projectId = projectId;
        message.trackerNumber = trackerNumber;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(TrackerQuery other) {
        if (other == TrackerQuery.DEFAULT_INSTANCE)
            return;
        // Example: other.bits = 2 copies only trackerNumber. projectId keeps this builder's value,
        // and bit 2 is then ORed into bits.
        if ((other.bits & 1) != 0)
            projectId = other.projectId;
        if ((other.bits & 2) != 0)
            trackerNumber = other.trackerNumber;
        bits |= other.bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TrackerQuery)
            mergeFrom((TrackerQuery) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(TrackerQuery.PARSER, input, extensionRegistry);
    }
}
