package app.messages;

import java.util.function.Supplier;

/** Parser of an {@link OpaqueMessage}: every field read is kept as an unknown field. */
public final class OpaqueParser extends MessageParser<OpaqueMessage> {
    private final Supplier<? extends OpaqueMessage> factory;

    public OpaqueParser(Supplier<? extends OpaqueMessage> factory) {
        this.factory = factory;
    }

    @Override
    protected final OpaqueMessage create() {
        return factory.get();
    }

    @Override
    protected final boolean field(OpaqueMessage message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown) {
        return false;
    }
}
