/*
 * A message holding a list of items written as repeated field 1, plus unknown fields in l.
 * Serialized size, hash and initialization state are each computed once and cached in k, j and
 * memoizedIsInitialized. After the first call these cached values are returned as-is, so changing
 * items afterwards would leave them stale. Builders come from e(), which merges this message into
 * a fresh ListMessageBuilder unless this is the shared default instance.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends H3.C1_2 {
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    public static final ListMessageParser PARSER = new ListMessageParser();
    public byte memoizedIsInitialized;
    public List items;

    public ListMessage() {
        this.memoizedIsInitialized = -1;
        // Starts as the shared immutable empty list, so adding to it directly throws
        // UnsupportedOperationException.
        this.items = Collections.EMPTY_LIST;
    }

    @Override
    public final int c() {
        // k caches the serialized size, and -1 means not yet computed.
        int i = this.k;
        if (i != -1) {
            return i;
        }
        int size = 0;
        for (int index = 0; index < this.items.size(); index++) {
            // Each element is sized as field 1, the same field number i() writes, so the computed
            // size matches the bytes written.
            size += H3.n_2.C(1, (H3.O1_2) this.items.get(index));
        }
        int c = l.c() + size;
        this.k = c;
        return c;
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
        if (!(obj instanceof ListMessage)) {
            return super.equals(obj);
        }
        ListMessage listMessage = (ListMessage) obj;
        return this.items.equals(listMessage.items) && this.l.equals(listMessage.l);
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not computed, so a hash that really comes out as 0 is recomputed on
        // every call.
        int i = this.j;
        if (i != 0) {
            return i;
        }
        int hash = ListDescriptors.listDescriptor.hashCode() + 779;
        // With no items the list term is skipped, and the hash depends only on the descriptor and
        // the unknown fields.
        if (this.items.size() > 0) {
            hash = k0.a_2.v(hash, 37, 1, 53) + this.items.hashCode();
        }
        int hashCode = (hash * 29) + this.l.hashCode();
        this.j = hashCode;
        return hashCode;
    }

    @Override
    public final void i(H3.n_2 codedOutputStream) throws IOException {
        for (int index = 0; index < this.items.size(); index++) {
            codedOutputStream.V(1, (H3.O1_2) this.items.get(index));
        }
        this.l.i(codedOutputStream);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        // -1 means unknown, 0 means known false and 1 means known true; an empty list yields true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int index = 0; index < this.items.size(); index++) {
            // Every element is cast to Record4. The loop stops at the first uninitialized element
            // and caches false.
            if (!((Record4) this.items.get(index)).m()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final ListMessageBuilder e() {
        // The default instance gets a blank builder, since merging it would add nothing.
        if (this == DEFAULT_INSTANCE) {
            return new ListMessageBuilder();
        }
        ListMessageBuilder listMessageBuilder = new ListMessageBuilder();
        listMessageBuilder.mergeFrom(this);
        return listMessageBuilder;
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = ListDescriptors.listAccessorTable;
        fieldAccessorTable.c(ListMessage.class, ListMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 builderParent) {
        ListMessageBuilder listMessageBuilder = new ListMessageBuilder(builderParent);
        // A parented builder starts with an empty items list rather than a copy of this message's
        // items.
        listMessageBuilder.items = Collections.EMPTY_LIST;
        return listMessageBuilder;
    }

    public ListMessage(H3.p1_2 builder) {
        super(builder);
    }
}
