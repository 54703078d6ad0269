package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A deferred job: folder (field 1), profile (field 2), count (field 3), items (field 4), entries (field 5) and an extra list (field 6). */
public final class DeferredJob extends H3.C1_2 {
    public static final DeferredJob DEFAULT_INSTANCE = new DeferredJob();
    public static final DeferredJobParser PARSER = new DeferredJobParser();
    public int bitField;
    public ItemListMessage folder;
    public UserProfile meta;
    public int count;
    public List<ItemEntry> items = Collections.emptyList();
    public List<Record2> entries = Collections.emptyList();
    public ItemList2 extra;
    public byte memoizedIsInitialized = -1;

    public DeferredJob() {
    }

    public DeferredJob(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasFolder() {
        return (bitField & 1) != 0;
    }

    public final ItemListMessage getFolder() {
        return folder == null ? ItemListMessage.DEFAULT_INSTANCE : folder;
    }

    public final boolean hasMeta() {
        return (bitField & 2) != 0;
    }

    public final UserProfile getMeta() {
        return meta == null ? UserProfile.DEFAULT_INSTANCE : meta;
    }

    public final boolean hasCount() {
        return (bitField & 4) != 0;
    }

    public final boolean hasExtra() {
        return (bitField & 8) != 0;
    }

    public final ItemList2 getExtra() {
        return extra == null ? ItemList2.DEFAULT_INSTANCE : extra;
    }

    @Override
    public final RecordBuilder6 e() {
        RecordBuilder6 builder = new RecordBuilder6();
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
        if ((bitField & 1) != 0) {
            size += H3.n_2.C(1, getFolder());
        }
        if ((bitField & 2) != 0) {
            size += H3.n_2.C(2, getMeta());
        }
        if ((bitField & 4) != 0) {
            size += H3.n_2.z(3, count);
        }
        for (ItemEntry item : items) {
            size += H3.n_2.C(4, item);
        }
        for (Record2 item : entries) {
            size += H3.n_2.C(5, item);
        }
        if ((bitField & 8) != 0) {
            size += H3.n_2.C(6, getExtra());
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.V(1, getFolder());
        }
        if ((bitField & 2) != 0) {
            output.V(2, getMeta());
        }
        if ((bitField & 4) != 0) {
            output.T(3, count);
        }
        for (ItemEntry item : items) {
            output.V(4, item);
        }
        for (Record2 item : entries) {
            output.V(5, item);
        }
        if ((bitField & 8) != 0) {
            output.V(6, getExtra());
        }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        for (ItemEntry item : items) {
            if (!item.m()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (Record2 item : entries) {
            if (!item.m()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if ((hasFolder() && !getFolder().m()) || (hasMeta() && !getMeta().m()) || (hasExtra() && !getExtra().m())) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeferredJob)) {
            return super.equals(obj);
        }
        DeferredJob other = (DeferredJob) obj;
        if (hasFolder() != other.hasFolder() || hasFolder() && !getFolder().equals(other.getFolder())) {
            return false;
        }
        if (hasMeta() != other.hasMeta() || hasMeta() && !getMeta().equals(other.getMeta())) {
            return false;
        }
        if (hasCount() != other.hasCount() || hasCount() && count != other.count) {
            return false;
        }
        if (!items.equals(other.items)) {
            return false;
        }
        if (!entries.equals(other.entries)) {
            return false;
        }
        if (hasExtra() != other.hasExtra() || hasExtra() && !getExtra().equals(other.getExtra())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.deferredJobDescriptor.hashCode();
        if (hasFolder()) {
            hash = (hash * 37 + 1) * 53 + getFolder().hashCode();
        }
        if (hasMeta()) {
            hash = (hash * 37 + 2) * 53 + getMeta().hashCode();
        }
        if (hasCount()) {
            hash = (hash * 37 + 3) * 53 + count;
        }
        if (!items.isEmpty()) {
            hash = (hash * 37 + 4) * 53 + items.hashCode();
        }
        if (!entries.isEmpty()) {
            hash = (hash * 37 + 5) * 53 + entries.hashCode();
        }
        if (hasExtra()) {
            hash = (hash * 37 + 6) * 53 + getExtra().hashCode();
        }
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
        return UserServiceProto.deferredJobAccessorTable.c(DeferredJob.class, RecordBuilder6.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RecordBuilder6(parent);
    }
}
