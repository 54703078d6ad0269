/*
 * Reads an ItemMessage field by field, storing each value and setting one bit of bitField0 for
 * each field seen, from 1 for key up to 512 for the string at field 10. Tags it does not handle go
 * to an unknown-field set, and the result of its q decides whether reading goes on. That set is
 * attached in the finally block, so it is present whether reading ends normally or through an
 * InvalidProtocolBufferException carrying the partial message.
 */
package app.messages;

import java.io.IOException;

/** Parser for ItemMessage: key, priority, rank (fields 1 to 3), five strings (4 to 7, 10) and start and end times (8, 9). */
public final class ItemMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ItemMessage message = new ItemMessage();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                // Each tag is the field number times 8 plus its wire type. The numeric fields use
                // type 0 (8, 16, 24, 64, 72) and the others the length-delimited type 2 (34, 42,
                // 50, 58, 82).
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // A bit is set whenever its tag appears, even for a zero value, so
                        // presence never depends on the value read.
                        message.bitField0 |= 1;
                        message.key = input.o();
                        break;
                    case 16:
                        message.bitField0 |= 2;
                        message.priority = input.o();
                        break;
                    case 24:
                        message.bitField0 |= 4;
                        message.rank = input.o();
                        break;
                    case 34:
                        message.bitField0 |= 8;
                        message.title = input.h();
                        break;
                    case 42:
                        message.bitField0 |= 16;
                        message.note = input.h();
                        break;
                    case 50:
                        message.bitField0 |= 32;
                        message.owner = input.h();
                        break;
                    case 58:
                        message.bitField0 |= 64;
                        message.label = input.h();
                        break;
                    case 64:
                        message.bitField0 |= 128;
                        message.startTime = input.p();
                        break;
                    case 72:
                        message.bitField0 |= 256;
                        message.endTime = input.p();
                        break;
                    case 82:
                        // Field 10 gets the tenth bit, 512, keeping the rule that field n owns bit
                        // 1 << (n - 1).
                        message.bitField0 |= 512;
                        message.tag = input.h();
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
