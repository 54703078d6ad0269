/*
 * Reads a RequestMessage field by field until a tag of 0 or a false result from unknownFields.q.
 * It accepts only operation numbers 1 and 2 and parses field 2 as a nested Item with Item.PARSER.
 * Failures pass on with the partial message in the exception's j, and l always receives the
 * unknown fields.
 */
package app.messages;

import java.io.IOException;

/** Parser for RequestMessage: the fields RequestMessage writes. */
public final class RequestMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        RequestMessage message = new RequestMessage();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        // An operation number AnnouncementOperation does not know is kept as an unknown field.
                        int number = input.j();
                        // Example: a number of 5 leaves announcementType at 1 and presence bit 1
                        // clear, and is kept under field 1 in unknownFields.
                        if (number == 1 || number == 2) {
                            message.announcementType = number;
                            message.presenceBits |= 1;
                        } else {
                            unknownFields.s(1, number);
                        }
                        break;
                    }
                    case 18:
                        // A second field-2 entry replaces the earlier filter rather than merging
                        // into it. The presence bit is set only after the Item has been parsed.
                        message.filter = (Item) input.q(Item.PARSER, extensionRegistry);
                        message.presenceBits |= 2;
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            H3.InvalidProtocolBufferException wrapped = new H3.InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
