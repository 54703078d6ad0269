/*
 * Holds at most one Record3 behind presence bit 1 of bitField0. Everything else the message
 * carries sits in the unknown fields l. Size, writing, equality and hashing look at the record
 * only when that bit is set. Size, hash and the completeness check are each cached after their
 * first call. p() and r() return builders, from the default instance and from this message, and
 * z() makes one tied to a parent.
 */
package app.messages;

import java.io.IOException;

/** Wraps one Record3 (field 1, bit 1), as ProjectWrapperParser reads it. */
public final class ProjectWrapper extends H3.C1_2 {
    public static final ProjectWrapper DEFAULT_INSTANCE = new ProjectWrapper();
    public static final ProjectWrapperParser PARSER = new ProjectWrapperParser();
    public int bitField0;
    public Record3 record;
    public byte memoizedIsInitialized = -1;

    public ProjectWrapper() {
    }

    public ProjectWrapper(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasRecord() {
        return (bitField0 & 1) != 0;
    }

    public final Record3 getRecord() {
        return record == null ? Record3.DEFAULT_INSTANCE : record;
    }

    @Override
    public final ProjectWrapperBuilder e() {
        ProjectWrapperBuilder builder = new ProjectWrapperBuilder();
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
        // An absent record counts zero bytes, so an empty wrapper's size is just that of its
        // unknown fields.
        size = hasRecord() ? H3.n_2.C(1, getRecord()) : 0;
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasRecord()) {
            output.V(1, getRecord());
        }
        l.i(output);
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
        if (!(obj instanceof ProjectWrapper)) {
            return super.equals(obj);
        }
        ProjectWrapper other = (ProjectWrapper) obj;
        // Records are compared only when both are present. The presence test before it already
        // rejects a pair where just one has a record.
        return hasRecord() == other.hasRecord()
            && (!hasRecord() || getRecord().equals(other.getRecord()))
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.projectWrapperDescriptor.hashCode();
        if (hasRecord()) {
            // The field-number mix is written out inline: hash * 37 + 1 for field 1, then * 53
            // plus the record's hash.
            hash = (hash * 37 + 1) * 53 + getRecord().hashCode();
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    /** Initialized when the record, if present, has its required count. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // An absent record counts as complete, and a present one defers to its own m(). Example: a
        // wrapper whose record fails m() caches 0, and every later call returns false.
        memoizedIsInitialized = (byte) (!hasRecord() || getRecord().m() ? 1 : 0);
        return memoizedIsInitialized == 1;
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
        return MessageDescriptors.projectWrapperTable.c(ProjectWrapper.class, ProjectWrapperBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ProjectWrapperBuilder(parent);
    }
}
