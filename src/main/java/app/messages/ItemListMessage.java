/*
 * Declares a message type that gives its descriptor, accessor table, builder class and
 * constructors to one OpaqueKind, and takes its default instance and parser from it; the type adds
 * no fields of its own.
 */
package app.messages;

/** The folder of a deferred job; the app reads none of its fields. */
public final class ItemListMessage extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(UserServiceProto.itemListDescriptor, UserServiceProto.itemListAccessorTable,
            ItemListMessage.class, ItemListMessageBuilder.class, ItemListMessageBuilder::new, ItemListMessage::new);
    public static final ItemListMessage DEFAULT_INSTANCE = KIND.first(new ItemListMessage());
    public static final OpaqueParser PARSER = KIND.parser;

    public ItemListMessage() {
        super(KIND);
    }

    public ItemListMessage(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final ItemListMessageBuilder e() {
        // Hands a fresh ItemListMessageBuilder to into, which the OpaqueMessage base defines.
        return into(new ItemListMessageBuilder());
    }
}
