/*
 * Reads a ListMessage from input tag by tag. Each field 1 value is read with Record4.PARSER and
 * appended to items, and every other tag is collected in an unknown-field set. That set is
 * attached to the message in the finally block, so it is present even when reading throws.
 */
package app.messages;

import java.io.IOException;

/** Parser for ListMessage: announcements (field 1, repeated Record4). */
public final class ListMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ListMessage message = new ListMessage();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    // Tag 0 ends the loop, and so does an unknown tag whose q call returns false.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, length-delimited. An items list that is not an ArrayList
                    // is first copied into one, so add works and earlier items are kept.
                    case 10:
                        if (!(message.items instanceof java.util.ArrayList)) {
                            message.items = new java.util.ArrayList<>(message.items);
                        }
                        message.items.add(input.q(Record4.PARSER, extensionRegistry));
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            // The message read so far is set on the exception before it is rethrown; a plain
            // IOException is first wrapped and marked the same way.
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
