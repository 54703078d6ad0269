/*
 * Reads a FileInfo from a tagged input stream, storing each of the five known fields and raising
 * its bit in bitField, and passing every other tag to the unknown-field collector so it can be
 * kept. The loop ends on tag 0 or when the collector's q() returns false. Whether reading ends
 * normally or by an exception, the finally block attaches the collected unknown fields to the
 * message.
 */
package app.messages;

import java.io.IOException;

/** Parser for FileInfo: name, owner, size, path and mime type (fields 1 to 5). */
public final class FileInfoParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        FileInfo message = new FileInfo();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                // Each case is the field number times 8 plus the wire type. For example, 10 is
                // field 1 length-delimited, 24 is field 3 varint and 42 is field 5
                // length-delimited.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        message.bitField |= 0x00000001;
                        message.name = input.h();
                        break;
                    case 18:
                        message.bitField |= 0x00000002;
                        message.owner = input.h();
                        break;
                    case 24:
                        message.bitField |= 0x00000004;
                        message.size = input.o();
                        break;
                    case 34:
                        message.bitField |= 0x00000008;
                        message.path = input.h();
                        break;
                    case 42:
                        message.bitField |= 0x00000010;
                        message.mimeType = input.h();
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
