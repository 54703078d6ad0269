/*
 * Reads a ProjectEntry from a protobuf tag stream. The loop reads tags until tag 0, or until the
 * unknown-field set returns false for a tag. Each known field sets its own presence bit, and any
 * other tag goes to an unknown-field set. On a read failure, the partly filled message is attached
 * to the thrown exception. The finally block attaches the unknown fields in every case, so a
 * caller that catches the exception still sees what was read.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a ProjectEntry (fields 1 to 4). */
public final class ProjectEntryParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ProjectEntry message = new ProjectEntry();
        // Throws NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Likewise 18 is field 2
                    // length-delimited, and 24 and 32 are fields 3 and 4 with wire type 0.
                    case 8:
                        message.bitField |= 1;
                        message.size = input.o();
                        break;
                    case 18:
                        message.bitField |= 2;
                        message.label = input.h();
                        break;
                    case 24:
                        message.bitField |= 4;
                        message.timestamp = input.p();
                        break;
                    case 32:
                        message.bitField |= 8;
                        message.duration = input.p();
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        if (!unknownFields.q(tag, input)) {
                            // A false answer from the unknown-field set ends the loop, just as tag
                            // 0 does.
                            done = true;
                        }
                        break;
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
            message.l = unknownFields.a();
        }
        return message;
    }
}
