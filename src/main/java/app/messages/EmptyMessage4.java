/*
 * Defines a message type with no fields of its own, so its size, equality, hashing and writing all
 * depend only on the inherited l value. The shared DEFAULT_INSTANCE is the type's empty value.
 * Builders come from e(), which merges a non-default instance into a new EmptyBuilder, and p() and
 * r() both go through e().
 */
package app.messages;

import java.io.IOException;

public final class EmptyMessage4 extends H3.C1_2 {
    public static final EmptyMessage4 DEFAULT_INSTANCE = new EmptyMessage4();
    public static final EmptyMessage4Parser PARSER = new EmptyMessage4Parser();
    /**
     * Tri-state cache for m(): -1 means not yet checked, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;

    public EmptyMessage4() {
        memoizedIsInitialized = -1;
    }

    @Override
    public final EmptyBuilder e() {
        // The default instance has nothing to copy, so it gets a blank builder instead of a merge.
        if (this == DEFAULT_INSTANCE) {
            return new EmptyBuilder();
        } else {
            EmptyBuilder builder = new EmptyBuilder();
            builder.mergeFrom(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        // k caches the result, with -1 meaning not computed yet; with no fields to add, the value
        // comes from l.c() alone.
        int size = this.k;
        if (size != -1) {
            return size;
        } else {
            this.k = this.l.c();
            return this.k;
        }
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof EmptyMessage4)) {
            return super.equals(obj);
        } else {
            EmptyMessage4 other = (EmptyMessage4)obj;
            if (!this.l.equals(other.l)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // j caches the hash with 0 meaning unset, so a hash that works out to 0 is recomputed on
        // every call.
        if (this.j != 0) {
            return this.j;
        } else {
            int hash = EmptyProto.emptyDescriptor.hashCode() + 779;
            hash = 29 * hash + this.l.hashCode();
            this.j = hash;
            return hash;
        }
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // No field is checked here, so the first call stores 1 and returns true.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new EmptyBuilder(parent);
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = EmptyProto.emptyFieldAccessorTable;
        fieldAccessorTable.c(EmptyMessage4.class, EmptyBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    public EmptyMessage4(H3.p1_2 builder) {
        super(builder);
    }
}
