package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.function.Supplier;

/** Parser of an {@link OpaqueMessage}: every field read is kept as an unknown field. */
public final class OpaqueParser extends H3.d_2 {
    private final Supplier<? extends OpaqueMessage> factory;

    public OpaqueParser(Supplier<? extends OpaqueMessage> factory) {
        this.factory = factory;
    }

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        OpaqueMessage message = factory.get();
        registry.getClass();
        readInto(message, input);
        return message;
    }

    /** Reads fields up to the end of input (tag 0) or an end-group tag into the message's unknown fields. */
    public static void readInto(OpaqueMessage message, H3.m_2 input) {
        H3.h2_2 unknown = H3.l2.n();
        try {
            int tag = input.A();
            while (tag != 0 && unknown.q(tag, input)) {
                tag = input.A();
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknown.a();
        }
    }
}
