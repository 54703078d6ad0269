package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for ItemListMessage: every field is kept as an unknown field. */
public final class ItemListMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        ItemListMessage message = new ItemListMessage();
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
