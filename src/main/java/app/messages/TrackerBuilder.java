/*
 * Holds a TrackerRequest's action, query and presence bits while one is built. l() copies them
 * into a new message, and mergeFrom folds another request in. After copying the set fields,
 * mergeFrom ORs the source's whole mask into bits.
 */
package app.messages;

/** Builder for TrackerRequest, holding the fields it writes. */
public final class TrackerBuilder extends H3.p1_2 {
    /**
     * Bit 1 marks action and bit 16 marks query, as in TrackerRequest.bits.
     */
    public int bits;
    public int action;
    public TrackerQuery query;

    public TrackerBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackerRequest.accessorTable.c(TrackerRequest.class, TrackerBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackerRequest.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return TrackerRequest.DEFAULT_INSTANCE;
    }

    /**
     * Typed wrapper over a(), with the result cast to TrackerRequest.
     */
    public final TrackerRequest build() {
        return (TrackerRequest) a();
    }

    @Override
    public final TrackerRequest l() {
        TrackerRequest message = new TrackerRequest(this);
        message.action = action;
        message.query = query;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set; a query is merged into the one held. */
    public final void mergeFrom(TrackerRequest other) {
        if (other == TrackerRequest.DEFAULT_INSTANCE)
            return;
        if ((other.bits & 1) != 0)
            action = other.action;
        // Example: other.bits = 17 (1 + 16) sets the action and combines the query. other.bits = 1
        // leaves query as it was.
        if ((other.bits & 16) != 0)
            query = (TrackerQuery) mergedMessage(query, other.query);
        // This covers every bit of other, so a bit set there is set here afterwards.
        bits |= other.bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TrackerRequest)
            mergeFrom((TrackerRequest) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(TrackerRequest.PARSER, input, extensionRegistry);
    }
}
