/*
 * Parses a NestedMessage in a loop over tags. Field 1 is read as a UserProfile, any other nonzero
 * tag goes to the unknown-field set, and tag 0 stops the loop. On a parse error, the partly filled
 * message is attached to the exception before it is thrown. The collected unknown fields are
 * stored on the message on every path.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/** Parses a NestedMessage: the UserProfile in field 1 (tag 10); a repeated one merges into the first. */
public final class UserListParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        NestedMessage message = new NestedMessage();
        // Throws NullPointerException at once when extensionRegistry is null.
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
                    // Tag 10 is field 1, length-delimited (1 × 8 + 2).
                    case 10: {
                        UserProfile value = (UserProfile) input.q(UserProfile.PARSER, extensionRegistry);
                        // The merge happens only when bit 1 is set and a value is held; otherwise
                        // the value just read is stored as it is.
                        if ((message.bitField0 & 1) != 0 && message.nested != null) {
                            // A repeated occurrence merges into the value read before.
                            H3.a_2 builder = message.nested.e();
                            builder.u(value);
                            value = (UserProfile) builder.p();
                        }
                        message.nested = value;
                        message.bitField0 |= 1;
                        break;
                    }
                    default:
                        // Fields this message does not know are kept, to be written back.
                        if (!unknownFields.q(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Callers get the message read so far.
            e.j = message;
            throw e;
        } catch (IOException e) {
            // Any other IOException is wrapped, and the wrapper also carries the partial message.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            // This runs on success and on error, so a message handed out in an exception also has
            // l set.
            message.l = unknownFields.a();
        }
        return message;
    }
}
