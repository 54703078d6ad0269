/*
 * Holds two optional ints, first and second, whose presence is kept in bits 0x1 and 0x2 of
 * bitField, plus a list of nested items. The numbers 1, 2 and 3 label these fields in c(), i() and
 * hashCode, which visit them in that order and then add l. c() and hashCode cache their results in
 * k and j. m() checks every item and memoizes the answer, and e() and z() hand out
 * NestedListBuilder instances.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import util.Hashes;

public final class NestedListMessage extends
        H3.C1_2 {
    public static final NestedListMessage DEFAULT_INSTANCE = new NestedListMessage();
    public static final NestedListParser PARSER = new NestedListParser();
    public int bitField;
    public int first;
    public int second;
    public byte memoizedIsInitialized;
    public List items;

    public NestedListMessage() {
        memoizedIsInitialized = -1;
        items = Collections.EMPTY_LIST;
    }

    public final boolean hasSecond() {
        return ((bitField & 0x00000002) != 0);
    }

    @Override
    public final NestedListBuilder e() {
        // The default instance has nothing to copy, so it gets a fresh builder without a merge.
        if (this == DEFAULT_INSTANCE) {
            return new NestedListBuilder();
        }
        NestedListBuilder builder = new NestedListBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        // k holds the total once computed, and any value other than -1 is returned as is, so the
        // fields must not change after the first call.
        int size = k;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) != 0)) {
            size += H3.n_2
                    .z(1, first);
        }
        if (((bitField & 0x00000002) != 0)) {
            size += H3.n_2
                    .z(2, second);
        }
        // Items have no presence bit; each element is counted under number 3, and an empty list
        // adds nothing.
        for (int i = 0; i < items.size(); i++) {
            size += H3.n_2
                    .C(3, (H3.O1_2) items.get(i));
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object oobj) {
        if (oobj == this) {
            return true;
        }
        if (!(oobj instanceof NestedListMessage)) {
            return super.equals(oobj);
        }
        NestedListMessage other = (NestedListMessage) oobj;

        // Presence is compared before values, so an unset first equals only another unset first,
        // whatever int is stored.
        if (((bitField & 0x00000001) != 0) != ((other.bitField & 0x00000001) != 0)) return false;
        if (((bitField & 0x00000001) != 0)) {
            if (!(first
                    == other.first)) return false;
        }
        if (hasSecond() != other.hasSecond()) return false;
        if (hasSecond()) {
            if (!(second
                    == other.second)) return false;
        }
        if (!items
                .equals(other.items)) return false;
        if (!l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A computed hash of 0 cannot be told apart from an empty cache, so such a message
        // recomputes it on every call.
        if (j != 0) return j;
        int hash = TrackerProto.batchTotalTrackerDescriptor.hashCode() + 779;
        if (((bitField & 0x00000001) != 0)) {
            hash = Hashes.mixField(hash, 37, 1, 53) + first;
        }
        if (hasSecond()) {
            hash = Hashes.mixField(hash, 37, 2, 53) + second;
        }
        // Unlike the ints, the list is mixed in only when non-empty, which agrees with equals
        // treating any two empty lists as equal.
        if (items.size() > 0) {
            hash = Hashes.mixField(hash, 37, 3, 53) + items.hashCode();
        }
        hash = (29 * hash) + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final void i(H3.n_2 output)
            throws IOException {
        if (((bitField & 0x00000001) != 0)) {
            output.T(1, first);
        }
        if (((bitField & 0x00000002) != 0)) {
            output.T(2, second);
        }
        for (int i = 0; i < items.size(); i++) {
            output.V(3, (H3.O1_2) items.get(i));
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        // memoizedIsInitialized is -1 until the first check and then 1 or 0, so later calls skip
        // the loop.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        for (int i = 0; i < items.size(); i++) {
            if (!((Record3) items.get(i)).m()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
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
        H3.B1_2 table = TrackerProto.batchTotalTrackerFieldTable;
        table.c(NestedListMessage.class, NestedListBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(
            z3.c_2 parent) {
        NestedListBuilder builder = new NestedListBuilder(parent);
        // The new child builder starts from the shared empty list.
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    public NestedListMessage(H3.p1_2 builder) {
        super(builder);
    }

}
