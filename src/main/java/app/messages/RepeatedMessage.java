/*
 * Holds a repeated list of Measurement items as field 1, along with the l field shown in equals,
 * hashCode and i(). The serialized size and hash code are computed once and cached in the
 * inherited fields k and j. The initialization result is cached in memoizedIsInitialized. Builders
 * come from e(), which copies this message into a new ItemListBuilder3, or from z(), which starts
 * one with an empty list.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends H3.C1_2 {

    public static final RepeatedMessage defaultInstance = new RepeatedMessage();
    public static final ListParser parser = new ListParser();

    public byte memoizedIsInitialized;
    /**
     * A raw list. m() casts each element to Measurement, and c() and i() cast each to H3.O1_2.
     */
    public List items;

    public RepeatedMessage() {
        this.memoizedIsInitialized = (byte) (-1);
        this.items = Collections.EMPTY_LIST;
    }

    /**
     * Leaves items and memoizedIsInitialized for the building code to assign. m() treats a
     * memoizedIsInitialized of 0 as a cached false.
     */
    public RepeatedMessage(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final ItemListBuilder3 e() {
        // The default instance needs no merge, so it gets a fresh builder.
        if (this == defaultInstance) {
            return new ItemListBuilder3();
        }
        ItemListBuilder3 builder = new ItemListBuilder3();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final int c() {
        // -1 in k means the size has not been computed. Any other value is returned as is.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        int totalSize = 0;
        for (int i = 0; i < items.size(); i++) {
            // Adds the encoded size of each item as field 1. An empty list contributes 0, leaving
            // only l.c().
            totalSize += H3.n_2.C(1, (H3.O1_2) items.get(i));
        }
        int serializedSize = totalSize + l.c();
        this.k = serializedSize;
        return serializedSize;
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RepeatedMessage)) {
            return super.equals(obj);
        }
        RepeatedMessage other = (RepeatedMessage) obj;
        // Equal only when the item lists and the l fields are both equal.
        return items.equals(other.items) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        int i = this.j;
        if (i != 0) {
            return i;
        }
        // For an empty list, fieldsHash stays equal to hash, so the result is l.hashCode() + hash
        // * 29. Any items mix in field number 1 and the list's hash.
        int hash = TrackSchema.statListType.hashCode() + 779;
        int fieldsHash = items.size() > 0 ? (util.Strings.mixHash(hash, 37, 1, 53) + items.hashCode()) : hash;
        int result = l.hashCode() + (fieldsHash * 29);
        this.j = result;
        return result;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        for (int i = 0; i < items.size(); i++) {
            // Writes each item as field 1 in list order, then the l field.
            output.V(1, (H3.O1_2) items.get(i));
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The message is initialized only if every item's m() is true; an empty list is
        // initialized. The first failing item caches 0 and returns at once.
        for (int i = 0; i < items.size(); i++) {
            if (!((Measurement) items.get(i)).m()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        // p() always starts from a builder of the default instance, while r() copies this message.
        return defaultInstance.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = TrackSchema.statListMessage;
        fieldAccessorTable.c(RepeatedMessage.class, ItemListBuilder3.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // A builder tied to the given parent, with its items set to the empty list.
        ItemListBuilder3 builder = new ItemListBuilder3(parent);
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }
}
