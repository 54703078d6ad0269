/*
 * Two required fields, each tracked by a bit in bitField. Writing, sizing, equality and hashing
 * look only at the fields whose bit is set, and then at the unknown fields l. The initialization
 * result, the size and the hash are cached in memoizedIsInitialized, k and j. Builders are
 * ToggleBuilder instances, and the descriptor and accessor table come from ProjectDescriptors'
 * deleteRequest entries.
 */
package app.messages;

import java.io.IOException;

/** A required count (field 1) and enabled flag (field 2). */
public final class MixedRecord extends H3.C1_2 {
    public static final MixedRecord DEFAULT_INSTANCE = new MixedRecord();
    public static final MixedRecordParser PARSER = new MixedRecordParser();
    public int bitField;
    public int count;
    public boolean enabled;
    /**
     * -1 means not yet computed, 0 means a required field is missing, and 1 means both fields are
     * set.
     */
    public byte memoizedIsInitialized = -1;

    public MixedRecord() {
    }

    public MixedRecord(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasCount() {
        return (bitField & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Both fields are required: missing either one caches 0, so later calls return false
        // without checking again.
        if (!hasCount() || !hasEnabled()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasCount()) {
            output.T(1, count);
        }
        if (hasEnabled()) {
            output.L(2, enabled);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k holds the cached size, and -1 means it has not been computed yet.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasCount()) {
            size += H3.n_2.z(1, count);
        }
        if (hasEnabled()) {
            // Only the field number is passed to v, so the flag's value has no effect on the size.
            size += H3.n_2.v(2);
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
        if (!(obj instanceof MixedRecord)) {
            // Any other type is left to the base class comparison.
            return super.equals(obj);
        }
        MixedRecord other = (MixedRecord) obj;
        if (hasCount() != other.hasCount()) {
            return false;
        }
        // Values are compared only when both sides have the field set, so an unset field never
        // causes a mismatch because of a leftover value.
        if (hasCount() && count != other.count) {
            return false;
        }
        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled() && enabled != other.enabled) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // j caches the hash, with 0 meaning not computed; a hash that really comes out as 0 is
        // therefore recomputed on every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + ProjectDescriptors.deleteRequestDescriptor.hashCode();
        if (hasCount()) {
            // Each set field mixes its field number into the hash before its value is added, so
            // count and enabled contribute differently even when their values match.
            hash = util.Strings.mixHash(hash, 37, 1, 53) + count;
        }
        if (hasEnabled()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.a(enabled);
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
    public final ToggleBuilder e() {
        ToggleBuilder builder = new ToggleBuilder();
        // The default instance yields a fresh builder without a merge, since it has nothing to
        // copy.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ToggleBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ProjectDescriptors.deleteRequestAccessors.c(MixedRecord.class, ToggleBuilder.class);
    }
}
