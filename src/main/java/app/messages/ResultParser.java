/*
 * Supplies the Result-specific steps to MessageParser. create makes an empty Result, field stores
 * tags 8, 16 and 26 and returns false for any other tag, and done makes the items list
 * unmodifiable.
 */
package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for Result: tags 8, 16 and 26. */
public final class ResultParser extends MessageParser<Result> {
    @Override
    protected final Result create() {
        return new Result();
    }

    @Override
    protected final boolean field(Result message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 8:
                message.value = input.o();
                message.bitField |= 1;
                return true;
            case 16:
                message.count = input.o();
                message.bitField |= 2;
                return true;
            case 26:
                // The starting list is the shared immutable empty list, so the first item needs a
                // fresh ArrayList; later items reuse it.
                if (!(message.items instanceof ArrayList)) {
                    message.items = new ArrayList<>();
                }
                message.items.add((TrackStats) input.q(TrackStats.PARSER, registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final void done(Result message) {
        message.items = Collections.unmodifiableList(message.items);
    }
}
