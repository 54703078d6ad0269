/*
 * Parses a Settings3 from a stream, storing label and count with their presence bits and handing
 * each tag it does not match to a collector. A zero tag, or a false answer from the collector,
 * ends the loop. On failure the partly filled message is attached to the thrown exception, and the
 * finally block sets l from the collector in every case, so that message carries l too.
 */
package app.messages;

import java.io.IOException;

/** Parser for Settings3: a label (field 1) and a count (field 2). */
public final class SettingsUnknownFields extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Settings3 message = new Settings3();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag values are field number times 8 plus wire type: 10 is field 1
                    // length-delimited, 16 is field 2 varint.
                    case 10:
                        message.bitField0 |= 1;
                        message.label = input.h();
                        break;
                    case 16:
                        message.bitField0 |= 2;
                        message.count = input.o();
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
