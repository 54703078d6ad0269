/*
 * Reads a Note until tag 0, or until unknownFields.q returns false for a tag the switch does not
 * handle, setting each field's presence bit as it is read. It does not check that all four
 * required fields arrived; Note.m() does that. On failure the partly filled Note goes out with the
 * exception, and the finally block sets its l on every path.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a Note (cost code): id (tag 8), type (tag 16), name (tag 26), description (tag 34). */
public final class NoteParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Note message = new Note();
        // Calling getClass() on a null registry throws NullPointerException before any input is
        // read.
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
                    // Tags are field << 3 | wire type: 8 and 16 are fields 1 and 2 as varints, and
                    // 26 and 34 are fields 3 and 4, length-delimited.
                    case 8:
                        message.bitField |= 1;
                        message.id = input.o();
                        break;
                    case 16:
                        message.bitField |= 2;
                        message.type = input.o();
                        break;
                    case 26:
                        message.bitField |= 4;
                        // The value is stored unconverted; Note.getName turns it into a String
                        // when first asked.
                        message.name = input.h();
                        break;
                    case 34:
                        message.bitField |= 8;
                        message.description = input.h();
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        if (!unknownFields.q(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            // Non-protocol I/O failures are wrapped so that callers catch one exception type, and
            // the wrapper still carries the partial Note.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
