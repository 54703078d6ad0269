package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A page of ItemMessage entries (field 1) and whether more follow (field 2). */
public final class AssociationList extends H3.C1_2 {
    public static final AssociationList DEFAULT_INSTANCE = new AssociationList();
    public static final AssociationListParser PARSER = new AssociationListParser();
    public int bitField0;
    public List<ItemMessage> associations = Collections.emptyList();
    public boolean deleted;
    public byte memoizedIsInitialized = -1;

    public AssociationList() {
    }

    public AssociationList(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasDeleted() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public final AssociationListBuilder e() {
        AssociationListBuilder builder = new AssociationListBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            for (ItemMessage item : associations) { size += H3.n_2.C(1, item); }
            if ((bitField0 & 1) != 0) { size += H3.n_2.v(2); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        for (ItemMessage item : associations) { output.V(1, item); }
        if ((bitField0 & 1) != 0) { output.L(2, deleted); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) (MessageFields.initialized(associations) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AssociationList)) {
            return obj == this || super.equals(obj);
        }
        AssociationList other = (AssociationList) obj;
        return associations.equals(other.associations)
                && hasDeleted() == other.hasDeleted() && (!hasDeleted() || deleted == other.deleted)
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + StorageProto.acctInfoDescriptor.hashCode();
            if (!associations.isEmpty()) { hash = (hash * 37 + 1) * 53 + associations.hashCode(); }
            if (hasDeleted()) { hash = (hash * 37 + 2) * 53 + H3.G1_2.a(deleted); }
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
        return StorageProto.acctInfoType.c(AssociationList.class, AssociationListBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new AssociationListBuilder(parent);
    }
}
