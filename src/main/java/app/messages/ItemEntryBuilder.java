package app.messages;

/** Builder for ItemEntry. */
public final class ItemEntryBuilder extends H3.p1_2 {

    public ItemEntryBuilder() {
        super(null);
    }

    public ItemEntryBuilder(H3.q1_2 parent) {
        super(parent);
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

    @Override
    public final ItemEntry a() {
        return (ItemEntry) super.a();
    }

    @Override
    public final ItemEntry l() {
        ItemEntry message = new ItemEntry(this);
        K();
        return message;
    }

    /** Takes the fields set in other; sub-messages set on both sides are merged. */
    public final void mergeFrom(ItemEntry other) {
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ItemEntry) {
            mergeFrom((ItemEntry) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(ItemEntry.PARSER, input, registry);
    }
}
