/*
 * Reads an Envelope3 whose only known tag is 10, which is field 1 sent length-delimited and parsed
 * with RequestInfo.PARSER into payload. Reading stops at a zero tag or at an unknown tag the
 * unknown-field builder declines. Every other unknown tag is kept in that builder, whose result
 * becomes the message's l on both return and failure.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class RequestParser2 extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) throws InvalidProtocolBufferException {
        Envelope3 envelope = new Envelope3();
        // Fails with NullPointerException before reading anything when the registry is null.
        extensionregistrylite.getClass();
        EventBuilder eventBuilder;
        H3.h2_2 updatecallback;
        boolean flag;

        updatecallback = H3.l2.n();
        flag = false;
        while (!flag) {
            int i;
            try {
                try {
                    i = codedinputstream.A();
                    if (i == 0) {
                        flag = true;
                        continue;
                    }
                    if (i != 10) {
                        if (updatecallback.q(i, codedinputstream))
                            continue;
                        flag = true;
                        continue;
                    }
                    // If bit 1 shows a payload was already read, the new one is merged into a
                    // builder of the old one, so two field 1 entries combine into one payload.
                    if ((1 & envelope.bitField0) != 0) {
                        eventBuilder = envelope.payload.e();
                    } else {
                        eventBuilder = null;
                    }
                    envelope.payload = (RequestInfo) codedinputstream.q(RequestInfo.PARSER, extensionregistrylite);
                    if (eventBuilder != null) {
                        eventBuilder.mergeFromEvent(envelope.payload);
                        envelope.payload = eventBuilder.l();
                    }
                    envelope.bitField0 |= 1;
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    // Both failure paths attach the partial envelope to the exception as j, and
                    // plain I/O errors are wrapped first.
                    invalidprotocolbufferexception.j = envelope;
                    throw invalidprotocolbufferexception;
                } catch (IOException ioexception) {
                    InvalidProtocolBufferException invalidprotocolbufferexception1 = new InvalidProtocolBufferException(ioexception);
                    invalidprotocolbufferexception1.j = envelope;
                    throw invalidprotocolbufferexception1;
                }
            } catch (Throwable throwable) {
                // keep the unknown fields read so far on the partial message
                envelope.l = updatecallback.a();
                throw throwable;
            }
        }

        envelope.l = updatecallback.a();
        return envelope;
    }

}
