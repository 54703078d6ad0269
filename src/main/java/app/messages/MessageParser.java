package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Base of the parsers written for this family: reads tags up to the end of input (tag 0) or an end-group tag, hands
 * each to {@link #field}, and keeps the tags it does not take as unknown fields. A failed read throws with the
 * partly read message attached.
 */
public abstract class MessageParser<M extends H3.C1_2> extends H3.d_2 {
    /** A new, empty message. */
    protected abstract M create();

    /** Reads the field of the given tag into the message; false for a tag the message does not know. */
    protected abstract boolean field(M message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException;

    /** Called once reading stops, also after a failure: repeated fields are made read-only here. */
    protected void done(M message) {
    }

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        return parseInto(create(), input, registry);
    }

    /** Reads the stream into the given message. */
    public final M parseInto(M message, H3.m_2 input, H3.l1_2 registry) {
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        try {
            for (int tag = input.A(); tag != 0; tag = input.A()) {
                if (!field(message, tag, input, registry, unknown) && !unknown.q(tag, input)) {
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
            done(message);
            message.l = unknown.a();
        }
        return message;
    }
}
