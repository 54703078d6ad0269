/*
 * Supplies the Limits-specific steps of a MessageParser: create makes an empty Limits, field
 * stores one tagged value and sets its bit in message.bits, and done wraps the vehicles list as
 * unmodifiable. The field method returns false for tags it has no case for.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;

/** Parser for Limits: the fields Limits writes. */
public final class LimitsParser extends MessageParser<Limits> {
    @Override
    protected final Limits create() {
        return new Limits();
    }

    @Override
    protected final boolean field(Limits message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws java.io.IOException {
        // Each tag is the protobuf field number shifted left three bits plus the wire type. So 8
        // is field 1 as a varint, 26 is field 3 length-delimited, and 80 is field 10 as a varint.
        switch (tag) {
            case 8: message.action = input.j(); message.bits |= 1; return true;
            case 26: message.payload = (Event) input.q(Event.PARSER, registry); message.bits |= 4; return true;
            case 34: message.query = (NameCount) input.q(NameCount.parser, registry); message.bits |= 8; return true;
            // Field 8 also lands in payload but sets bit 128 rather than bit 4, so bits tells
            // which of the two tags filled it.
            case 66:
                message.payload = (EmptyMessage) input.q(EmptyMessage.emptyUnknownFields, registry);
                message.bits |= 128;
                return true;
            case 74: message.stats = (Measurement) input.q(Measurement.PARSER, registry); message.bits |= 256; return true;
            case 80: message.handle = input.o(); message.bits |= 512; return true;
            case 90:
                message.gpsStats = (RecordMessage2) input.q(RecordMessage2.PARSER, registry);
                message.bits |= 1024;
                return true;
            // Field 12 repeats: each occurrence appends and no bit is set. If vehicles is not an
            // ArrayList, a new empty ArrayList takes its place before the add.
            case 98:
                if (!(message.vehicles instanceof ArrayList))
                    message.vehicles = new ArrayList<>();
                message.vehicles.add((RecordItem) input.q(RecordItem.PARSER, registry));
                return true;
            // False reports that this tag has no case here.
            default:
                return false;
        }
    }

    @Override
    protected final void done(Limits message) {
        // Wraps whatever vehicles holds at this point, so any later add through message.vehicles
        // throws UnsupportedOperationException.
        message.vehicles = Collections.unmodifiableList(message.vehicles);
    }
}
