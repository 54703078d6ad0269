/*
 * Reads an Item2 from the input one tag at a time and stores the five known fields, marking each
 * one in bitField as it appears. Any other tag is offered to an unknown-field set, which is
 * attached to the message once reading stops. If reading fails, the thrown
 * InvalidProtocolBufferException carries the partly filled message.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses an Item2: id (tag 8), title (18), enabled (24), path (34), hidden (40). */
public final class Item2Parser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Item2 message = new Item2();
        // A null registry fails here with NullPointerException before any input is read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                // Each tag is the field number times 8 plus its wire type, so 18 is field 2 with a
                // length-delimited value.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // The bit is set whenever the tag appears, even when the value read is
                        // zero, so presence never depends on the value.
                        message.bitField |= 0x1;
                        message.id = input.o();
                        break;
                    case 18:
                        message.bitField |= 0x2;
                        message.title = input.h();
                        break;
                    case 24:
                        message.bitField |= 0x4;
                        message.enabled = input.g();
                        break;
                    case 34:
                        message.bitField |= 0x8;
                        message.path = input.h();
                        break;
                    case 40:
                        message.bitField |= 0x10;
                        message.hidden = input.g();
                        break;
                    default:
                        // A false result from q ends reading without an error and returns what was
                        // read so far.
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
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            // This runs on success and on failure, so a message attached to a thrown exception
            // also carries the unknown fields gathered so far.
            message.l = unknownFields.a();
        }
        return message;
    }
}
