/*
 * Collects the three TicketData fields and their presence bits. l() turns them into a TicketData
 * by handing each field and bitField over unchanged. mergeFrom copies only the fields whose bit is
 * set in the source, so an unset source field never clears a value already held here. u() routes
 * TicketData values to mergeFrom and anything else to v().
 */
package app.messages;

/** Builder for TicketData, holding the fields it writes. */
public final class TicketDataBuilder extends H3.p1_2 {
    public int bitField;
    /**
     * Starts as an empty String, matching a fresh message's default.
     */
    public java.io.Serializable data = "";
    public int firstValue;
    public int secondValue;

    public TicketDataBuilder() {
        super(null);
    }

    public TicketDataBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.ticketDataTable.c(TicketData.class, TicketDataBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.ticketDataDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return TicketData.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Builds a full message just to ask it, so each call costs a build.
        return l().m();
    }

    @Override
    public final TicketData a() {
        return (TicketData) super.a();
    }

    @Override
    public final TicketData l() {
        // The message shares data by reference, and the builder's own fields stay as they are.
        TicketData message = new TicketData(this);
        message.memoizedIsInitialized = -1;
        message.data = data;
        message.firstValue = firstValue;
        message.secondValue = secondValue;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(TicketData other) {
        if (other == TicketData.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            // Presence bits are ORed in, so bits already set here stay set. For example, 2 here
            // merged with source bits 5 gives 7.
            bitField |= 1;
            data = other.data;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            firstValue = other.firstValue;
        }
        if ((other.bitField & 4) != 0) {
            bitField |= 4;
            secondValue = other.secondValue;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TicketData) {
            mergeFrom((TicketData) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        // Parses with TicketData.PARSER straight into this builder.
        return mergeFromParser(TicketData.PARSER, input, extensionRegistry);
    }
}
