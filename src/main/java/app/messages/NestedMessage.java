/*
 * Wraps one UserProfile as field 1 and is valid only when that profile is present and itself
 * valid. Size, hash and validity are each computed on first use and cached in k, j and
 * memoizedIsInitialized. e() and z() create NestedBuilder instances.
 */
package app.messages;

import java.io.IOException;

/** A user list entry holding one required UserProfile (field 1). */
public final class NestedMessage extends H3.C1_2 {
    public static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();
    public static final UserListParser PARSER = new UserListParser();
    public int bitField0;
    /**
     * This is null until set. getNested substitutes UserProfile.DEFAULT_INSTANCE, so callers of
     * the getter never get null.
     */
    public UserProfile nested;
    public byte memoizedIsInitialized = -1;

    public NestedMessage() {
    }

    public NestedMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasNested() {
        return (bitField0 & 1) != 0;
    }

    public final UserProfile getNested() {
        return nested == null ? UserProfile.DEFAULT_INSTANCE : nested;
    }

    @Override
    public final boolean m() {
        // The cached answer is -1 for unchecked, 0 for invalid and 1 for valid.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasNested()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasNested() && !getNested().m()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0 & 1) != 0) {
            output.V(1, getNested());
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k of -1 means the size has not been computed yet; otherwise it is the stored total.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasNested()) {
            size += H3.n_2.C(1, getNested());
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
        // A value that is not a NestedMessage falls back to the superclass equals.
        if (!(obj instanceof NestedMessage)) {
            return super.equals(obj);
        }
        NestedMessage other = (NestedMessage) obj;
        if (hasNested() != other.hasNested()) {
            return false;
        }
        // Profiles are compared only when both are present, so two messages without a profile are
        // equal whatever nested holds.
        if (hasNested() && !getNested().equals(other.getNested())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means not yet computed, so a hash equal to 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.userListDescriptor.hashCode();
        if (hasNested()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getNested().hashCode();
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
    public final NestedBuilder e() {
        NestedBuilder builder = new NestedBuilder();
        // The default instance gives an empty builder without merging anything.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new NestedBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return UserServiceProto.userListFieldAccessorTable.c(NestedMessage.class, NestedBuilder.class);
    }
}
