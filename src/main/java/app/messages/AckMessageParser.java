package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for AckMessage: each tag 10 adds one serial. */
public final class AckMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        AckMessage message = new AckMessage();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        H3.K1_2 listList = null;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        if (listList == null) {
                            listList = new H3.K1_2();
                        }
                        listList.t(input.h());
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
            if (listList != null) {
                listList.j = false;
                message.list = listList.d();
            }
            message.l = unknown.a();
        }
        return message;
    }
}
