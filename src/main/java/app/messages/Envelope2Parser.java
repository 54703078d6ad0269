package app.messages;

import java.io.IOException;

/** Parser for Envelope2: header (field 1), body (field 2) and priority (field 3). */
public final class Envelope2Parser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Envelope2 message = new Envelope2();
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
                        message.bitField0 |= 1;
                        message.header = (Payload) input.q(Payload.PARSER, extensionRegistry);
                        break;
                    case 18:
                        message.bitField0 |= 2;
                        message.body = (RequestInfo) input.q(RequestInfo.PARSER, extensionRegistry);
                        break;
                    case 24:
                        message.bitField0 |= 4;
                        message.version = input.o();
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
