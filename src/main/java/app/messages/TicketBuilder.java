/*
 * Gathers a ManyFieldRecord info, a number and a text for Ticket, with presence bits 1, 2 and 4,
 * merges them from another Ticket or from Ticket.PARSER, and l() copies the three values and the
 * mask into a new Ticket. Unlike the plain fields, info is merged field by field when both sides
 * hold one.
 */
package app.messages;

import java.io.Serializable;

/** Builder for Ticket: licence (bit 1), user number (bit 2) and comment (bit 4). */
public final class TicketBuilder extends H3.p1_2 {
    public int bitField;
    public ManyFieldRecord info;
    public int number;
    public Serializable text = "";

    public TicketBuilder() {
        super(null);
    }

    public TicketBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ServiceDescriptors.licenseUserNoteFields.c(Ticket.class, TicketBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.licenseUserNoteService;
    }

    @Override
    public final H3.c_2 d() {
        return Ticket.DEFAULT_INSTANCE;
    }

    @Override
    public final Ticket a() {
        return (Ticket) super.a();
    }

    @Override
    public final Ticket l() {
        Ticket message = new Ticket(this);
        message.initialized = -1;
        message.info = info;
        message.number = number;
        message.text = text;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Takes the fields set in other; sub-messages set on both sides are merged. */
    public final void mergeMessage(Ticket other) {
        if (other.hasInfo()) {
            // Merges only when this builder has bit 1 and an info that is neither null nor the
            // default instance: the builder from the current info's e() receives other's info
            // through u, and its l() result becomes the new info; otherwise other's info replaces
            // it outright.
            if ((bitField & 1) != 0 && info != null && info != ManyFieldRecord.DEFAULT_INSTANCE) {
                H3.p1_2 builder = (H3.p1_2) info.e();
                builder.u(other.getInfo());
                info = (ManyFieldRecord) builder.l();
            } else {
                info = other.getInfo();
            }
            bitField |= 1;
        }
        // number and text are plain overwrites, and a field absent from other keeps this builder's
        // value.
        if (other.hasNumber()) {
            number = other.number;
            bitField |= 2;
        }
        if (other.hasText()) {
            text = other.text;
            bitField |= 4;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Ticket) {
            mergeMessage((Ticket) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(Ticket.PARSER, input, registry);
    }
}
