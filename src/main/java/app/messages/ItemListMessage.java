package app.messages;

/** The folder of a deferred job; the app reads none of its fields. */
public final class ItemListMessage extends OpaqueMessage {
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static final OpaqueParser PARSER = new OpaqueParser(ItemListMessage::new);

    public ItemListMessage() {
    }

    public ItemListMessage(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return UserServiceProto.itemListDescriptor;
    }

    @Override
    public final ItemListMessageBuilder e() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return UserServiceProto.itemListAccessorTable.c(ItemListMessage.class, ItemListMessageBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ItemListMessageBuilder(parent);
    }
}
