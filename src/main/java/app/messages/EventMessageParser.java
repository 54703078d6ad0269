package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parser for Event: the fields Event writes. */
public final class EventMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Event message = new Event();
        List<Object> items = new ArrayList<>();
        try {
            return message.parseFields(input, tag -> {
                if (tag == 10) {
                    message.sourceName = input.h();
                    message.bitField0 |= 1;
                } else if (tag == 18) {
                    message.sourceLabel = input.h();
                    message.bitField0 |= 2;
                } else if (tag == 24) {
                    message.sourceCount = input.o();
                    message.bitField0 |= 4;
                } else if (tag == 34) {
                    items.add(input.q(PositionMessage.PARSER, extensionRegistry));
                } else if (tag == 42) {
                    message.tags = input.h();
                    message.bitField0 |= 8;
                } else {
                    return false;
                }
                return true;
            });
        } finally {
            message.items = Collections.unmodifiableList(items);
        }
    }
}
