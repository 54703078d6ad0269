/*
 * Fills a ReportRequest from tags 8 and 18 and returns false for any other tag, leaving it to the
 * caller.
 */
package app.messages;

import java.io.IOException;

/** Parser for ReportRequest: tag 8 is the action (unknown numbers are kept as unknown fields), tag 18 the detail. */
public final class ReportRequestParser extends MessageParser<ReportRequest> {
    @Override
    protected final ReportRequest create() {
        return new ReportRequest();
    }

    @Override
    protected final boolean field(ReportRequest message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 8:
                int typeNumber = input.j();
                // Tag 8 is field 1 as a varint. A number outside the enum, such as 7, goes to the
                // unknown fields as field 1 and leaves type and bit 1 unchanged.
                if (ReportRequestType.forNumber(typeNumber) == null) {
                    unknown.s(1, typeNumber);
                } else {
                    message.type = typeNumber;
                    message.bitField |= 1;
                }
                return true;
            case 18:
                TaggedBlob payloadRead = (TaggedBlob) input.q(TaggedBlob.PARSER, registry);
                // A repeated detail is merged into the one already read, through its builder.
                if ((message.bitField & 2) != 0 && message.payload != null) {
                    TaggedBlobBuilder builder = message.payload.e();
                    builder.mergeFrom(payloadRead);
                    payloadRead = builder.l();
                }
                message.payload = payloadRead;
                message.bitField |= 2;
                return true;
            default:
                return false;
        }
    }
}
