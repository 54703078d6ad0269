package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses an EventPartial: handle (tag 8). */
public final class EventPartialParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        EventPartial message = new EventPartial();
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
                    case 8:
                        message.bitField0 |= 1;
                        message.handle = input.o();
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
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
