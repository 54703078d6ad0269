package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for Result: tags 8, 16 and 26. */
public final class ResultParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        Result message = new Result();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        boolean itemsMutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        message.value = input.o();
                        message.bitField |= 1;
                        break;
                    case 16:
                        message.count = input.o();
                        message.bitField |= 2;
                        break;
                    case 26:
                        if (!itemsMutable) {
                            message.items = new ArrayList<>();
                            itemsMutable = true;
                        }
                        message.items.add((TrackStats) input.q(TrackStats.PARSER, registry));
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
            if (itemsMutable) {
                message.items = Collections.unmodifiableList(message.items);
            }
            message.l = unknown.a();
        }
        return message;
    }
}
