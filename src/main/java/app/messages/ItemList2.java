/*
 * Message holding one repeated field, items_, written as field 1; each element is treated as a
 * Record2 when initialization is checked. The serialized size, the hash and the initialization
 * result are each computed once and then memoized. Serialization writes the items in list order,
 * followed by l. A new instance starts with the shared immutable empty list; e() merges this
 * message into a new ItemListBuilder, and z() gives a builder whose list is empty.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemList2 extends H3.C1_2 {
    public static final ItemList2 DEFAULT_INSTANCE = new ItemList2();
    public static final ItemListParser PARSER = new ItemListParser();
    public byte memoizedIsInitialized;
    public List items_;

    public ItemList2() {
        this.memoizedIsInitialized = -1;
        this.items_ = Collections.EMPTY_LIST;
    }

    /** The licence records (Record2) of a licence answer. */
    public final List getLicensesList() {
        return items_;
    }

    @Override
    public final ItemListBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new ItemListBuilder();
        }
        ItemListBuilder builder = new ItemListBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        // k holds the cached size, with -1 meaning not computed yet. The total is the field-1 size
        // of every item plus l.c(), so an empty list gives l.c() alone.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.items_.size(); i++) {
            total += H3.n_2.C(1, (H3.O1_2) this.items_.get(i));
        }
        return this.k = l.c() + total;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemList2)) {
            return super.equals(obj);
        }
        ItemList2 other = (ItemList2) obj;
        if (!this.items_.equals(other.items_)) {
            return false;
        }
        if (!l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int memoized = this.j;
        if (memoized != 0) {
            return memoized;
        }
        // j caches the hash with 0 meaning not computed, so a hash that happens to come out as 0
        // is recomputed on every call. Field number 1 is mixed in only when the list is not empty.
        int hash = ListDescriptors.msgDescriptor.hashCode() + 779;
        int result = (this.items_.size() > 0 ? hashing.HashSteps.mix(hash, 37, 1, 53) + this.items_.hashCode() : hash) * 29;
        return this.j = l.hashCode() + result;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        for (int i = 0; i < this.items_.size(); i++) {
            output.V(1, (H3.O1_2) this.items_.get(i));
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // An empty list counts as initialized. Each element must be a Record2 or the cast throws
        // ClassCastException. The outcome is stored as 1 or 0 so later calls return at once.
        for (int i = 0; i < this.items_.size(); i++) {
            if (!((Record2) this.items_.get(i)).m()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = ListDescriptors.fieldAccessorTable;
        table.c(ItemList2.class, ItemListBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        ItemListBuilder builder = new ItemListBuilder(parent);
        // The parent-bound builder starts with the shared empty list rather than this message's
        // items.
        builder.items_ = Collections.EMPTY_LIST;
        return builder;
    }

    public ItemList2(H3.p1_2 builder) {
        super(builder);
    }
}
