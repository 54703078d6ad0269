package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parser for Batch2: NamedOffset items, each under field 1. */
public final class BatchParser2 extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Batch2 message = new Batch2();
        H3.h2_2 unknownFields = H3.l2.n();
        List<Object> items = new ArrayList<>();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        items.add(input.q(NamedOffset.PARSER, extensionRegistry));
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
            message.items = Collections.unmodifiableList(items);
            message.keepUnknownFields(unknownFields.a());
        }
        return message;
    }
}
