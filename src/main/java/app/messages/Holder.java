/*
 * Holds a message whose only field is a repeated int32 list, written as one field-1 entry per
 * element. Serialization, size, equality and hashCode all walk values in index order and handle l
 * last. Size and hash are computed once and then cached in k and j, and e() or z() hand back a
 * HolderBuilder for making changed copies.
 */
package app.messages;

import java.io.IOException;

/** A list of int32 values (field 1). */
public final class Holder extends H3.C1_2 {
    public static final Holder DEFAULT_INSTANCE = new Holder();
    public static final HolderParser PARSER = new HolderParser();
    public H3.F1_2 values;
    /**
     * -1 means the check has not run yet; m() replaces it with 1.
     */
    public byte memoizedIsInitialized = -1;

    public Holder() {
        values = H3.D1_2.m;
    }

    public Holder(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final boolean m() {
        // There are no required fields, so the check always ends at 1 and is cached.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Each element is written as its own field 1 entry, so an empty list writes only l.
        for (int i = 0; i < values.size(); i++) {
            output.T(1, values.get(i));
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // Any value of k other than -1 is returned as it is, so a change to values after the first
        // call would not show in the size.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += H3.n_2.z(1, values.get(i));
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Holder)) {
            return super.equals(obj);
        }
        Holder other = (Holder) obj;
        if (!values.equals(other.values)) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means the hash is not yet computed, so a hash that works out to exactly 0 is
        // recomputed on every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.holderDescriptor.hashCode();
        // An empty list adds nothing, so an empty Holder's hash comes from the descriptor and l
        // alone.
        if (values.size() > 0) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + values.hashCode();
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
    public final HolderBuilder e() {
        HolderBuilder builder = new HolderBuilder();
        // For the default instance the builder is returned as constructed, without merging.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new HolderBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.holderTable.c(Holder.class, HolderBuilder.class);
    }
}
