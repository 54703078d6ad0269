package app.messages;

import java.io.IOException;

/** The folder of a deferred job; no field of it is read by the app, so everything it carries stays in its unknown fields. */
public final class ItemListMessage extends H3.C1_2 {
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static final ItemListMessageParser PARSER = new ItemListMessageParser();
    public byte memoizedIsInitialized = -1;

    public ItemListMessage() {
    }

    public ItemListMessage(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final ItemListMessageBuilder e() {
        ItemListMessageBuilder builder = new ItemListMessageBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemListMessage)) {
            return super.equals(obj);
        }
        ItemListMessage other = (ItemListMessage) obj;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.itemListDescriptor.hashCode();
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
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
