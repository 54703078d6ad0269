/*
 * Parses an OptionalPairMessage, reading each nested message with its own parser and keeping any
 * tag it does not handle as an unknown field. On failure the partial message rides on the
 * exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parses an OptionalPairMessage: detail (tag 10) and summary (tag 18); a repeated occurrence is
 * merged into the one read before.
 */
public final class RecordParser3 extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        OptionalPairMessage message = new OptionalPairMessage();
        // Throws NullPointerException at once when the registry is null, before any input is read.
        extensionRegistry.getClass();
        H3.h2_2 unknownFields = H3.l2.n();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        NestedListMessage detail = (NestedListMessage) input.q(NestedListMessage.PARSER, extensionRegistry);
                        // A second detail is merged into the first through its builder instead of
                        // replacing it, so fields set only in the earlier one survive.
                        if (message.hasDetail()) {
                            NestedListBuilder builder = message.detail_.e();
                            builder.mergeFrom(detail);
                            detail = builder.l();
                        }
                        message.detail_ = detail;
                        message.bitField0 |= 1;
                        break;
                    }
                    case 18: {
                        Record3 summary = (Record3) input.q(Record3.PARSER, extensionRegistry);
                        if (message.hasSummary()) {
                            DimensionsBuilder builder = message.summary.e();
                            builder.mergeFrom(summary);
                            summary = builder.l();
                        }
                        message.summary = summary;
                        message.bitField0 |= 2;
                        break;
                    }
                    default:
                        // Parsing stops when the unknown-field set does not take the tag.
                        if (!unknownFields.q(tag, input)) {
                            done = true;
                        }
                        break;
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
            // Stored even while an exception is leaving, so the attached partial message keeps the
            // unknown fields.
            message.l = unknownFields.a();
        }
        return message;
    }
}
