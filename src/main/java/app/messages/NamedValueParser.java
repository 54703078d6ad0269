/*
 * Gives MessageParser a fresh NamedValue and a per-tag handler. The handler stores each known
 * field, sets its presence bit and returns true; for any other tag it returns false.
 */
package app.messages;

import java.io.IOException;

/** Parser for NamedValue: tags 10, 18, 24 and 34. */
public final class NamedValueParser extends MessageParser<NamedValue> {
    @Override
    protected final NamedValue create() {
        return new NamedValue();
    }

    @Override
    protected final boolean field(NamedValue message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            // Tags are field << 3 | wire type: 10, 18 and 34 are fields 1, 2 and 4,
            // length-delimited, and 24 is field 3 as a varint.
            case 10:
                message.name = input.h();
                message.bitField0 |= 1;
                return true;
            case 18:
                message.data = input.h();
                message.bitField0 |= 2;
                return true;
            case 24:
                message.flag = input.g();
                message.bitField0 |= 4;
                return true;
            case 34:
                message.extra = input.h();
                message.bitField0 |= 8;
                return true;
            default:
                return false;
        }
    }
}
