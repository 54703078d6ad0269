package app.messages;

/** An item of a deferred job; the app reads none of its fields. */
public final class ItemEntry extends OpaqueMessage {
    public static final ItemEntry DEFAULT_INSTANCE = new ItemEntry();
    public static final OpaqueParser PARSER = new OpaqueParser(ItemEntry::new);

    public ItemEntry() {
    }

    public ItemEntry(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return UserServiceProto.itemEntryDescriptor;
    }

    @Override
    public final ItemEntryBuilder e() {
        ItemEntryBuilder builder = new ItemEntryBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return UserServiceProto.itemEntryAccessorTable.c(ItemEntry.class, ItemEntryBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ItemEntryBuilder(parent);
    }
}
