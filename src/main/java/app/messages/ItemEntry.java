package app.messages;

import java.io.IOException;

/** An item of a deferred job; no field of it is read by the app, so everything it carries stays in its unknown fields. */
public final class ItemEntry extends H3.C1_2 {
    public static final ItemEntry DEFAULT_INSTANCE = new ItemEntry();
    public static final ItemEntryParser PARSER = new ItemEntryParser();
    public byte memoizedIsInitialized = -1;

    public ItemEntry() {
    }

    public ItemEntry(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final ItemEntryBuilder e() {
        ItemEntryBuilder builder = new ItemEntryBuilder();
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
        if (!(obj instanceof ItemEntry)) {
            return super.equals(obj);
        }
        ItemEntry other = (ItemEntry) obj;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.itemEntryDescriptor.hashCode();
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
        return UserServiceProto.itemEntryAccessorTable.c(ItemEntry.class, ItemEntryBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ItemEntryBuilder(parent);
    }
}
