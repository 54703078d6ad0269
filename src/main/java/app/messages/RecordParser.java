/*
 * Parses a Record5 from input until tag 0, or until the unknown-field set declines a tag.
 * Unrecognised fields are kept, and the partial message is attached to any failure.
 */
package app.messages;

import java.io.IOException;

/** Parser for Record5: name, offset and length (fields 1 to 3). */
public final class RecordParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Record5 message = new Record5();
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
                        // The bit is set before the value is read, so if the read throws, the
                        // partial message on the exception has the bit on for a field that was not
                        // stored.
                        message.bitField |= 1;
                        message.name = input.h();
                        break;
                    // Tag 16 is field 2 as a varint (2 << 3 | 0); tag 24 is field 3 the same way.
                    case 16:
                        message.bitField |= 2;
                        message.offset = input.p();
                        break;
                    case 24:
                        message.bitField |= 4;
                        message.length = input.p();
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
            // Runs on success and on failure alike, so a partial message also carries the unknown
            // fields read so far.
            message.l = unknownFields.a();
        }
        return message;
    }
}
