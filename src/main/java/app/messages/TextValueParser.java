package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for TextValue: tag 10 is the string. */
public final class TextValueParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        TextValue message = new TextValue();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        message.value = input.h();
                        message.bitField0_ |= 1;
                        break;
                    default:
                        if (!unknown.q(tag, input)) {
                            done = true;
                        }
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
            message.l = unknown.a();
        }
        return message;
    }
}
