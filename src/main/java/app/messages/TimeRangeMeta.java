/*
 * Reads a TimeRange2 tag by tag until the input ends (tag 0) or an unhandled tag stops the loop.
 * For each scalar field it reads, it sets that field's presence bit; each id is appended.
 * Unmatched tags go to unknownFields, whose result is stored in the message's l even when parsing
 * fails.
 */
package app.messages;

import java.io.IOException;

/** Parser for TimeRange2: the fields TimeRange2 writes. */
public final class TimeRangeMeta extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        TimeRange2 message = new TimeRange2();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        message.presenceBits |= 1;
                        message.name_ = input.h();
                        break;
                    case 16:
                        // The list may still be the immutable empty list, so it is copied into an
                        // ArrayList before the first add; later ids reuse that list.
                        if (!(message.ids_ instanceof java.util.ArrayList)) {
                            message.ids_ = new java.util.ArrayList<>(message.ids_);
                        }
                        message.ids_.add(input.o());
                        break;
                    case 24:
                        message.presenceBits |= 2;
                        message.startTime_ = input.p();
                        break;
                    case 32:
                        message.presenceBits |= 4;
                        message.endTime_ = input.p();
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            // The partly read message travels with the exception, so a caller can see what was
            // read before the failure.
            e.j = message;
            throw e;
        } catch (IOException e) {
            // Other IOExceptions are wrapped in the same exception type and carry the partial
            // message too.
            H3.InvalidProtocolBufferException wrapped = new H3.InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            // Runs on success and on failure alike, so a partial message attached to an exception
            // also has its collected fields.
            message.l = unknownFields.a();
        }
        return message;
    }
}
