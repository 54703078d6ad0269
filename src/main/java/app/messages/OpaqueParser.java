package app.messages;

import java.util.function.Supplier;

/**
 * Parser of a message with no declared fields (an {@link OpaqueMessage}, EmptyRecord or EmptyMessage): every field
 * read is kept as an unknown field.
 */
public class OpaqueParser extends MessageParser<H3.C1_2> {
    private final Supplier<? extends H3.C1_2> factory;

    public OpaqueParser(Supplier<? extends H3.C1_2> factory) {
        this.factory = factory;
    }

    @Override
    protected final H3.C1_2 create() {
        return factory.get();
    }

    @Override
    protected final boolean field(H3.C1_2 message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown) {
        return false;
    }
}
