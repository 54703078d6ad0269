/*
 * Holds an entry with an int size, a label, and two int64 fields, timestamp and duration, with
 * presence in bits 1, 2, 4 and 8 of bitField. m requires size and label. i, c, equals and hashCode
 * include a field only when its bit is set and handle l last, and the results of m, c and hashCode
 * are cached in memoizedIsInitialized, k and j. label is kept either as a String or as an H3.j_2,
 * and getLabel converts the second form on demand. e seeds a LongPairBuilder from this entry
 * unless it is DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;

/**
 * A storage entry: size (field 1) and label (2) required, timestamp (3), duration (4). Numbers follow the
 * builder's has-bit order.
 */
public final class ProjectEntry extends H3.C1_2 {
    public static final ProjectEntry DEFAULT_INSTANCE = new ProjectEntry();
    public static final ProjectEntryParser PARSER = new ProjectEntryParser();
    public int bitField;
    public int size;
    /**
     * Holds either a String or an H3.j_2. It is volatile, so a String that getLabel swaps in is
     * seen by other threads.
     */
    public volatile java.io.Serializable label;
    public long timestamp;
    public long duration;
    public byte memoizedIsInitialized = -1;

    public ProjectEntry() {
        // Starts as a String, so getLabel on a fresh entry takes the direct branch.
        label = "";
    }

    public ProjectEntry(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasSize() {
        return (bitField & 1) != 0;
    }

    public final boolean hasLabel() {
        return (bitField & 2) != 0;
    }

    public final String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Any value that is not a String is cast to H3.j_2, so a value of another type would throw
        // ClassCastException.
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The converted String replaces the stored value only when j() returns true; otherwise
        // every call converts again.
        if (bytes.j()) {
            label = text;
        }
        return text;
    }

    public final boolean hasTimestamp() {
        return (bitField & 4) != 0;
    }

    public final boolean hasDuration() {
        return (bitField & 8) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasSize()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLabel()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, size);
        }
        if ((bitField & 2) != 0) {
            // label is passed in its stored form, String or H3.j_2, without going through
            // getLabel.
            H3.C1_2.B(output, 2, label);
        }
        if ((bitField & 4) != 0) {
            output.a0(3, timestamp);
        }
        if ((bitField & 8) != 0) {
            output.a0(4, duration);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // This local size shadows the size field, which is why the field is read as this.size
        // below.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasSize()) {
            size += H3.n_2.z(1, this.size);
        }
        if (hasLabel()) {
            size += H3.C1_2.u(2, label);
        }
        if (hasTimestamp()) {
            size += H3.n_2.B(3, timestamp);
        }
        if (hasDuration()) {
            size += H3.n_2.B(4, duration);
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
        if (!(obj instanceof ProjectEntry)) {
            return super.equals(obj);
        }
        ProjectEntry other = (ProjectEntry) obj;
        if (hasSize() != other.hasSize()) {
            return false;
        }
        if (hasSize() && size != other.size) {
            return false;
        }
        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        // Both labels go through getLabel, so they are compared as Strings whichever form each one
        // is stored in.
        if (hasLabel() && !getLabel().equals(other.getLabel())) {
            return false;
        }
        if (hasTimestamp() != other.hasTimestamp()) {
            return false;
        }
        if (hasTimestamp() && timestamp != other.timestamp) {
            return false;
        }
        if (hasDuration() != other.hasDuration()) {
            return false;
        }
        if (hasDuration() && duration != other.duration) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + ServiceDescriptors.storepathSpaceService.hashCode();
        if (hasSize()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + size;
        }
        if (hasLabel()) {
            // Hashes the String from getLabel, the same form that equals compares.
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getLabel().hashCode();
        }
        if (hasTimestamp()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.b(timestamp);
        }
        if (hasDuration()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(duration);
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
    public final LongPairBuilder e() {
        LongPairBuilder builder = new LongPairBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new LongPairBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ServiceDescriptors.storepathSpaceFields.c(ProjectEntry.class, LongPairBuilder.class);
    }
}
