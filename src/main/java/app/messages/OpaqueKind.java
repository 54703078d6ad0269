package app.messages;

import java.util.function.Function;
import java.util.function.Supplier;

/** What an opaque message type has besides its class: descriptor, accessor table, builder, parser and default instance. */
public final class OpaqueKind {
    final H3.S0_2 descriptor;
    final H3.B1_2 table;
    final Class<? extends OpaqueMessage> messageClass;
    final Class<? extends OpaqueBuilder<?>> builderClass;
    final Function<H3.q1_2, ? extends OpaqueBuilder<?>> builders;
    public final OpaqueParser parser;
    OpaqueMessage defaultInstance;

    public <M extends OpaqueMessage, B extends OpaqueBuilder<M>> OpaqueKind(H3.S0_2 descriptor, H3.B1_2 table,
            Class<M> messageClass, Class<B> builderClass, Function<H3.q1_2, B> builders, Supplier<M> messages) {
        this.descriptor = descriptor;
        this.table = table;
        this.messageClass = messageClass;
        this.builderClass = builderClass;
        this.builders = builders;
        this.parser = new OpaqueParser(messages);
    }

    /** Records the type's default instance and returns it. */
    public <M extends OpaqueMessage> M first(M message) {
        defaultInstance = message;
        return message;
    }
}
