/*
 * Reads RecordMessage2 fields one tag at a time. create() makes the empty message, field() stores
 * each recognised tag and sets its presence bit, and done() wraps the item list as unmodifiable.
 */
package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for RecordMessage2: fields 1 to 16 in the order of RequestBuilder2. */
public final class RecordMessage2Parser extends MessageParser<RecordMessage2> {
    @Override
    protected final RecordMessage2 create() {
        return new RecordMessage2();
    }

    @Override
    protected final boolean field(RecordMessage2 message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        // A tag is field number << 3 | wire type. So 10 is field 1 length-delimited (1 << 3 | 2),
        // 49 is field 6 as a 64-bit double (6 << 3 | 1), and 130 is field 16 (16 << 3 | 2). A
        // repeated single field overwrites the earlier value.
        switch (tag) {
            case 10:
                message.name_ = input.h();
                message.bitField0_ |= 1;
                return true;
            case 18:
                message.label_ = input.h();
                message.bitField0_ |= 2;
                return true;
            case 24:
                message.count_ = input.o();
                message.bitField0_ |= 4;
                return true;
            case 32:
                message.timestamp_ = input.p();
                message.bitField0_ |= 8;
                return true;
            case 40:
                message.sequence_ = input.p();
                message.bitField0_ |= 16;
                return true;
            case 49:
                message.weight_ = input.i();
                message.bitField0_ |= 32;
                return true;
            case 57:
                message.scale_ = input.i();
                message.bitField0_ |= 64;
                return true;
            case 65:
                message.offset_ = input.i();
                message.bitField0_ |= 128;
                return true;
            case 72:
                message.startTimestamp_ = input.p();
                message.bitField0_ |= 256;
                return true;
            case 82:
                message.category_ = input.h();
                message.bitField0_ |= 512;
                return true;
            case 88:
                message.endTimestamp_ = input.p();
                message.bitField0_ |= 1024;
                return true;
            case 97:
                message.rating_ = input.i();
                message.bitField0_ |= 2048;
                return true;
            // Field 13 is repeated and has no presence bit; each occurrence is appended.
            case 106:
                // The initial list is Collections.emptyList(), which rejects add, so the first
                // item swaps in an ArrayList.
                if (!(message.items_ instanceof ArrayList)) {
                    message.items_ = new ArrayList<>();
                }
                message.items_.add((RecordItem) input.q(RecordItem.PARSER, registry));
                return true;
            case 114:
                message.state_ = input.h();
                message.bitField0_ |= 4096;
                return true;
            case 122:
                message.owner_ = input.h();
                message.bitField0_ |= 8192;
                return true;
            case 130:
                message.detail_ = input.h();
                message.bitField0_ |= 16384;
                return true;
            // false tells the caller that this method did not handle the tag.
            default:
                return false;
        }
    }

    @Override
    protected final void done(RecordMessage2 message) {
        // Wrapping makes the item list read-only for users of the parsed message.
        message.items_ = Collections.unmodifiableList(message.items_);
    }
}
