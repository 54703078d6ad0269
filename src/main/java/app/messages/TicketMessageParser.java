/*
 * Fills a Ticket one field at a time. field() receives each tag and returns true when it handled
 * it, false otherwise. Tags follow the protobuf wire rule tag = field number × 8 + wire type, so
 * 10, 16 and 26 are fields 1, 2 and 3.
 */
package app.messages;

import java.io.IOException;

/** Parser for Ticket (a licence user note): the licence (tag 10), the user (tag 16) and the comment (tag 26). */
public final class TicketMessageParser extends MessageParser<Ticket> {
    @Override
    protected final Ticket create() {
        return new Ticket();
    }

    @Override
    protected final boolean field(Ticket message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 10:
                ManyFieldRecord infoRead = (ManyFieldRecord) input.q(ManyFieldRecord.PARSER, registry);
                // A second occurrence of field 1 is merged into the ManyFieldRecord already held,
                // by rebuilding it through its builder, instead of replacing it.
                if ((message.bitField & 1) != 0 && message.info != null) {
                    H3.p1_2 builder = (H3.p1_2) message.info.e();
                    builder.u(infoRead);
                    infoRead = (ManyFieldRecord) builder.l();
                }
                message.info = infoRead;
                message.bitField |= 1;
                return true;
            case 16:
                message.number = input.o();
                message.bitField |= 2;
                return true;
            case 26:
                message.text = input.h();
                message.bitField |= 4;
                return true;
            default:
                // Tags not handled here are left to the caller.
                return false;
        }
    }
}
