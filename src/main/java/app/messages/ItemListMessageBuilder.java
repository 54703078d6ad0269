package app.messages;

/** Builder for ItemListMessage. */
public final class ItemListMessageBuilder extends H3.p1_2 {

    public ItemListMessageBuilder() {
        super(null);
    }

    public ItemListMessageBuilder(H3.q1_2 parent) {
        super(parent);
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

    @Override
    public final ItemListMessage a() {
        return (ItemListMessage) super.a();
    }

    @Override
    public final ItemListMessage l() {
        ItemListMessage message = new ItemListMessage(this);
        K();
        return message;
    }

    /** Takes the fields set in other; sub-messages set on both sides are merged. */
    public final void mergeFrom(ItemListMessage other) {
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ItemListMessage) {
            mergeFrom((ItemListMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(ItemListMessage.PARSER, input, registry);
    }
}
