package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for Ticket (a licence user note): the licence (tag 10), the user (tag 16) and the comment (tag 26). */
public final class TicketMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        Ticket message = new Ticket();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        {
                            ManyFieldRecord read = (ManyFieldRecord) input.q(ManyFieldRecord.PARSER, registry);
                            if ((message.bitField & 1) != 0 && message.info != null) {
                                H3.p1_2 builder = (H3.p1_2) message.info.e();
                                builder.u(read);
                                read = (ManyFieldRecord) builder.l();
                            }
                            message.info = read;
                            message.bitField |= 1;
                        }
                        break;
                    case 16:
                        message.number = input.o();
                        message.bitField |= 2;
                        break;
                    case 26:
                        message.text = input.h();
                        message.bitField |= 4;
                        break;
                    default:
                        if (!unknown.q(tag, input)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknown.a();
        }
        return message;
    }
}
