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
        if (k == -1) {
            int size = l.c();
            if ((bitField & 1) != 0) { size += H3.n_2.C(1, getFolder()); }
            if ((bitField & 2) != 0) { size += H3.n_2.C(2, getMeta()); }
            if ((bitField & 4) != 0) { size += H3.n_2.z(3, count); }
            for (ItemEntry item : items) { size += H3.n_2.C(4, item); }
            for (Record2 item : entries) { size += H3.n_2.C(5, item); }
            if ((bitField & 8) != 0) { size += H3.n_2.C(6, getExtra()); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) { output.V(1, getFolder()); }
        if ((bitField & 2) != 0) { output.V(2, getMeta()); }
        if ((bitField & 4) != 0) { output.T(3, count); }
        for (ItemEntry item : items) { output.V(4, item); }
        for (Record2 item : entries) { output.V(5, item); }
        if ((bitField & 8) != 0) { output.V(6, getExtra()); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) ((!hasFolder() || getFolder().m())
                    && (!hasMeta() || getMeta().m())
                    && (!hasExtra() || getExtra().m())
                    && MessageFields.initialized(items)
                    && MessageFields.initialized(entries) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeferredJob)) {
            return obj == this || super.equals(obj);
        }
        DeferredJob other = (DeferredJob) obj;
        return hasFolder() == other.hasFolder() && (!hasFolder() || getFolder().equals(other.getFolder()))
                && hasMeta() == other.hasMeta() && (!hasMeta() || getMeta().equals(other.getMeta()))
                && hasCount() == other.hasCount() && (!hasCount() || count == other.count)
                && items.equals(other.items)
                && entries.equals(other.entries)
                && hasExtra() == other.hasExtra() && (!hasExtra() || getExtra().equals(other.getExtra()))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + UserServiceProto.deferredJobDescriptor.hashCode();
            if (hasFolder()) { hash = (hash * 37 + 1) * 53 + getFolder().hashCode(); }
            if (hasMeta()) { hash = (hash * 37 + 2) * 53 + getMeta().hashCode(); }
            if (hasCount()) { hash = (hash * 37 + 3) * 53 + count; }
            if (!items.isEmpty()) { hash = (hash * 37 + 4) * 53 + items.hashCode(); }
            if (!entries.isEmpty()) { hash = (hash * 37 + 5) * 53 + entries.hashCode(); }
            if (hasExtra()) { hash = (hash * 37 + 6) * 53 + getExtra().hashCode(); }
            j = hash * 29 + l.hashCode();
        }
        return j;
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
