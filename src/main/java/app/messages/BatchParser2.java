package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parser for Batch2: NamedOffset items, each under field 1. */
public final class BatchParser2 extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Batch2 message = new Batch2();
        List<Object> items = new ArrayList<>();
        try {
            return message.parseFields(input,
                    tag -> tag == 10 && items.add(input.q(NamedOffset.PARSER, extensionRegistry)));
        } finally {
            message.items = Collections.unmodifiableList(items);
        }
    }
}
