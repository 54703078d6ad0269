package app.messages;

/** Builder for ItemEntry. */
public final class ItemEntryBuilder extends OpaqueBuilder<ItemEntry> {
    public ItemEntryBuilder() {
        this(null);
    }

    public ItemEntryBuilder(H3.q1_2 parent) {
        super(parent, ItemEntry.class, ItemEntry.PARSER);
    }

    @Override
    protected final ItemEntry create() {
        return new ItemEntry(this);
    }

    @Override
    public final H3.B1_2 H() {
        return UserServiceProto.itemEntryAccessorTable.c(ItemEntry.class, ItemEntryBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return UserServiceProto.itemEntryDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ItemEntry.DEFAULT_INSTANCE;
    }
}
