package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for NamedValue: tags 10, 18, 24 and 34. */
public final class NamedValueParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        NamedValue message = new NamedValue();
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
                        message.name = input.h();
                        message.bitField0 |= 1;
                        break;
                    case 18:
                        message.data = input.h();
                        message.bitField0 |= 2;
                        break;
                    case 24:
                        message.flag = input.g();
                        message.bitField0 |= 4;
                        break;
                    case 34:
                        message.extra = input.h();
                        message.bitField0 |= 8;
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
