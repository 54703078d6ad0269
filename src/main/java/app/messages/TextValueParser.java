/*
 * Gives MessageParser a fresh TextValue and handles tag 10, field 1 length-delimited, by storing
 * the value and setting bit 1; every other tag returns false and is left to the caller.
 */
package app.messages;

import java.io.IOException;

/** Parser for TextValue: tag 10 is the string. */
public final class TextValueParser extends MessageParser<TextValue> {
    @Override
    protected final TextValue create() {
        return new TextValue();
    }

    @Override
    protected final boolean field(TextValue message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 10:
                message.value = input.h();
                message.bitField0_ |= 1;
                return true;
            default:
                return false;
        }
    }
}
