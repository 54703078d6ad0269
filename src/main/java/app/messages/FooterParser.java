/*
 * Reads a Footer from tagged input, storing each of the thirteen known fields, raising its bit and
 * passing every other tag to the unknown-field collector. The loop stops on tag 0 or when the
 * collector's q() returns false. The collected unknown fields are attached in the finally block,
 * so a message carried by a thrown exception has them too.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a Footer (fields 1 to 12). */
public final class FooterParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Footer message = new Footer();
        // If the registry is null, calling a method on it throws NullPointerException before any
        // input is read; the registry is not used otherwise.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                // Cases are the field number times 8 plus the wire type. 8, 16, 24, 88, 96 and 104
                // are varints for fields 1, 2, 3, 11, 12 and 13. 33, 41, 65 and 73 are the 64-bit
                // fields 4, 5, 8 and 9, stored as doubles. 50, 58 and 82 are the length-delimited
                // fields 6, 7 and 10.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        message.bitField |= 1;
                        message.position = input.o();
                        break;
                    case 16:
                        message.bitField |= 2;
                        message.created = input.p();
                        break;
                    case 24:
                        message.bitField |= 4;
                        message.updated = input.p();
                        break;
                    case 33:
                        message.bitField |= 8;
                        message.latitude = input.i();
                        break;
                    case 41:
                        message.bitField |= 16;
                        message.longitude = input.i();
                        break;
                    case 50:
                        message.bitField |= 32;
                        message.name = input.h();
                        break;
                    case 58:
                        message.bitField |= 64;
                        message.label = input.h();
                        break;
                    case 65:
                        message.bitField |= 128;
                        message.value = input.i();
                        break;
                    case 73:
                        message.bitField |= 256;
                        message.defaultValue = input.i();
                        break;
                    case 82:
                        message.bitField |= 512;
                        message.notes = input.h();
                        break;
                    case 88:
                        message.bitField |= 1024;
                        message.status = input.o();
                        break;
                    case 96:
                        message.bitField |= 2048;
                        message.parentIndex = input.o();
                        break;
                    case 104:
                        message.bitField |= 4096;
                        message.folderHandle = input.o();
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
            // Any other IOException is wrapped, so callers see one exception type with the partly
            // read message stored in it the same way.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
