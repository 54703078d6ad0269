/*
 * Holds an announcement request with two optional fields, an operation number and a nested Item
 * filter, whose presence is tracked in presenceBits. Serialized size, initialization state and
 * hash code are each computed on first use and then reused from k, initializedState and j.
 * Builders come from e(), which starts empty for DEFAULT_INSTANCE and otherwise merges this
 * message. RequestMessageParser fills instances from the wire.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * An announcement request (the request envelope's security field): the operation (field 1, an
 * AnnouncementOperation number, 1 when unset) and the filter (field 2: the project id and the user name).
 */
public final class RequestMessage extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"AnnouncementType", "Filter"});
    public static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();
    public static final RequestMessageParser PARSER = new RequestMessageParser();

    /** Bit 1 marks the operation, bit 2 the filter. */
    public int presenceBits;
    /**
     * Starts at 1, so an unset operation reads as 1 while hasAnnouncementType stays false.
     */
    public int announcementType = 1;
    public Item filter;
    /**
     * -1 means not yet checked; m() then stores 1 or 0.
     */
    public byte initializedState = -1;

    public RequestMessage() {
    }

    public RequestMessage(H3.p1_2 builder) {
        super(builder);
    }

    /** A builder for a new request. */
    public static RequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    public final boolean hasAnnouncementType() {
        return (presenceBits & 1) != 0;
    }

    public final boolean hasFilter() {
        return (presenceBits & 2) != 0;
    }

    /**
     * Callers never receive null: an absent filter reads as Item's default instance.
     */
    public final Item getFilter() {
        return filter == null ? Item.DEFAULT_INSTANCE : filter;
    }

    @Override
    public final RequestBuilder e() {
        RequestBuilder builder = new RequestBuilder();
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
        // k holds the computed size, with -1 meaning not computed yet. Only present fields count,
        // plus l.c().
        if (k != -1)
            return k;
        int size = 0;
        if (hasAnnouncementType())
            size += H3.n_2.y(1, announcementType);
        if (hasFilter())
            size += H3.n_2.C(2, getFilter());
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Field 1 is written before field 2, then l, keeping field-number order.
        if (hasAnnouncementType())
            output.T(1, announcementType);
        if (hasFilter())
            output.V(2, getFilter());
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (initializedState == -1)
            initializedState = (byte) (!hasFilter() || getFilter().m() ? 1 : 0);
        return initializedState == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RequestMessage))
            return super.equals(o);
        RequestMessage other = (RequestMessage) o;
        // Matching presenceBits first means a field set on only one side makes them unequal; each
        // value is compared only when it is present.
        return presenceBits == other.presenceBits
            && (!hasAnnouncementType() || announcementType == other.announcementType)
            && (!hasFilter() || getFilter().equals(other.getFilter())) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash. Each present field mixes in its field number through
        // Strings.combineHash before its value, and l is mixed in last.
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        if (hasAnnouncementType())
            hash = Strings.combineHash(hash, 37, 1, 53) + announcementType;
        if (hasFilter())
            hash = Strings.combineHash(hash, 37, 2, 53) + getFilter().hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(RequestMessage.class, RequestBuilder.class);
    }
}
