/*
 * Decodes one Payload2 message using the same tag loop as the other parsers, plus two nested
 * message fields. Tags 8, 16 and 24 are fields 1 to 3 as varints. Tags 34 and 42 are fields 4 and
 * 5, parsed by input.q with ItemMessage.PARSER or NestedMessage.PARSER and the same registry.
 * Failures carry the partial message in j, and _ufs.a() lands in message.l whether parsing ends
 * normally or not.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class NestedMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        try {
            Payload2 message = new Payload2();
            int tag;

            // Makes a null registry fail at once with NullPointerException, rather than later when
            // it is passed into a nested parse.
            registry.getClass();

            H3.h2_2 _ufs = H3.l2.n();
            try {
                boolean done = false;
                while (!done) {
                    try {
                        // Lets the checked catch clauses below compile
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        switch (tag = input.A()) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                message.bitField0 |= 1;
                                message.seconds = input.p();
                                break;
                            case 16:
                                message.bitField0 |= 2;
                                message.nanos = input.p();
                                break;
                            case 24:
                                message.bitField0 |= 4;
                                message.enabled = input.g();
                                break;
                            case 34:
                                // If field 4 was already seen, e() first turns its current value
                                // into a NodeBuilder. The newly parsed value is then given to that
                                // builder's mergeFrom, and l() supplies the stored result. On the
                                // first occurrence, the parsed value is stored as is.
                                NodeBuilder subBuilder_ = null;
                                if ((message.bitField0 & 8) != 0) {
                                    subBuilder_ = message.detail.e();
                                }
                                message.detail = (ItemMessage) input.q(ItemMessage.PARSER, registry);
                                if (subBuilder_ != null) {
                                    subBuilder_.mergeFrom(message.detail);
                                    message.detail = subBuilder_.l();
                                }
                                // Bit 8 is set only after the nested parse succeeds, so a failure
                                // there leaves the presence bit as it was.
                                message.bitField0 |= 8;
                                break;
                            case 42:
                                // Same pattern for field 5, with NestedBuilder, message.extra and
                                // bit 16.
                                NestedBuilder subBuilder = null;
                                if ((message.bitField0 & 16) != 0) {
                                    subBuilder = message.extra.e();
                                }
                                message.extra = (NestedMessage) input.q(NestedMessage.PARSER, registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(message.extra);
                                    message.extra = subBuilder.l();
                                }
                                message.bitField0 |= 16;
                                break;
                            default:
                                // Unmatched tags go to _ufs.q, and a false return stops the loop
                                // early.
                                if (!_ufs.q(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.j = message;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e);
                        invalid.j = message;
                        throw invalid;
                    }
                }
            } finally {
                // Runs even when a nested parse throws, so the partial message on the exception
                // also has l set.
                message.l = _ufs.a();
            }

            return message;
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
