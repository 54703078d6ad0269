/*
 * Reads a RequestInfo from tagged input. A loop stores each known field on a fresh RequestInfo and
 * sets that field's bit in bitField0_. The loop ends on a tag of 0 or when unknownFields.q returns
 * false, and any tag without a case goes to unknownFields. On failure the partly read message
 * leaves inside the exception, and in every case the collected unknown fields end up in the
 * message's l.
 */
package app.messages;

import java.io.IOException;

/** Parser for RequestInfo: the fields RequestInfo writes. */
public final class RequestInfoParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        RequestInfo message = new RequestInfo();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags follow the protobuf layout of field number times 8 plus wire type. 8 is
                    // field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, and 32
                    // and 40 are fields 4 and 5 as varints. Bits 1, 2, 4, 8 and 16 mark fields 1
                    // to 5.
                    case 8:
                        message.bitField0_ |= 1;
                        message.count = input.o();
                        break;
                    case 18:
                        message.bitField0_ |= 2;
                        message.label_ = input.h();
                        break;
                    case 26:
                        message.bitField0_ |= 4;
                        message.secondary_ = input.h();
                        break;
                    case 32:
                        message.bitField0_ |= 8;
                        message.id = input.p();
                        break;
                    case 40:
                        message.bitField0_ |= 16;
                        message.size = input.p();
                        break;
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            // The message read so far goes into the exception's j, where a caller can take back
            // the partial result, as ScalarBuilder.mergeFromStream does.
            e.j = message;
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped so that callers see one exception type, still
            // carrying the partial message.
            H3.InvalidProtocolBufferException wrapped = new H3.InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            // Runs whether the loop ends or throws, so l is set on the returned message and on the
            // one attached to the exception.
            message.l = unknownFields.a();
        }
        return message;
    }
}
