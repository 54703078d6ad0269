package app.messages;

/** Builder for ItemListMessage. */
public final class ItemListMessageBuilder extends OpaqueBuilder<ItemListMessage> {
    public ItemListMessageBuilder() {
        this(null);
    }

    public ItemListMessageBuilder(H3.q1_2 parent) {
        super(parent, ItemListMessage.class, ItemListMessage.PARSER);
    }

    @Override
    protected final ItemListMessage create() {
        return new ItemListMessage(this);
    }

    @Override
    public final H3.B1_2 H() {
        return UserServiceProto.itemListAccessorTable.c(ItemListMessage.class, ItemListMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return UserServiceProto.itemListDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ItemListMessage.DEFAULT_INSTANCE;
    }
}
