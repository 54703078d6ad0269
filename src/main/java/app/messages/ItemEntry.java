/*
 * Declares a message type that gives its descriptor, accessor table, builder class and
 * constructors to one shared OpaqueKind, which supplies its default instance and parser.
 */
package app.messages;

/** An item of a deferred job; the app reads none of its fields. */
public final class ItemEntry extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(UserServiceProto.itemEntryDescriptor, UserServiceProto.itemEntryAccessorTable,
            ItemEntry.class, ItemEntryBuilder.class, ItemEntryBuilder::new, ItemEntry::new);
    public static final ItemEntry DEFAULT_INSTANCE = KIND.first(new ItemEntry());
    public static final OpaqueParser PARSER = KIND.parser;

    public ItemEntry() {
        super(KIND);
    }

    public ItemEntry(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final ItemEntryBuilder e() {
        // Hands a fresh ItemEntryBuilder to into, which the OpaqueMessage base defines.
        return into(new ItemEntryBuilder());
    }
}
