/*
 * Holds a cost code whose presence bits (1 id, 2 type, 4 name, 8 description) decide what is
 * sized, written, compared and hashed. m() passes only when all four bits are set. name and
 * description hold either a String or the raw parsed value, and their getters convert the raw form
 * to a String on demand. Size, hash and validity are cached after first use, and e() and z()
 * create PageHeader builders.
 */
package app.messages;

import java.io.IOException;

/**
 * A cost code as the server lists it: id (field 1), type (2), name (3) and description (4), all required.
 * Numbers follow the builder's has-bit order.
 */
public final class Note extends H3.C1_2 {
    public static final Note DEFAULT_INSTANCE = new Note();
    public static final NoteParser PARSER = new NoteParser();
    public int bitField;
    public int id;
    public int type;
    public volatile java.io.Serializable name;
    public volatile java.io.Serializable description;
    public byte memoizedIsInitialized = -1;

    /**
     * The no-argument constructor, used by DEFAULT_INSTANCE and NoteParser, starts both text
     * fields as empty strings.
     */
    public Note() {
        name = "";
        description = "";
    }

    public Note(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField & 1) != 0;
    }

    public final boolean hasType() {
        return (bitField & 2) != 0;
    }

    public final boolean hasName() {
        return (bitField & 4) != 0;
    }

    public final String getName() {
        // The field is read once into a local, so a concurrent write-back cannot change it between
        // the type check and the cast.
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The converted text is stored back only when bytes.j() is true, so later calls skip the
        // conversion. Otherwise every call converts again.
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    public final boolean hasDescription() {
        return (bitField & 8) != 0;
    }

    public final String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The same write-back rule applies here as in getName.
        if (bytes.j()) {
            description = text;
        }
        return text;
    }

    @Override
    public final boolean m() {
        // The cached result is -1 for unchecked, 0 for a missing field and 1 for complete. The
        // first clear bit found stores 0.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDescription()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields 1 to 4 are written in order, each only when its bit is set, and l is written
        // after them.
        if ((bitField & 1) != 0) {
            output.T(1, id);
        }
        if ((bitField & 2) != 0) {
            output.T(2, type);
        }
        if ((bitField & 4) != 0) {
            H3.C1_2.B(output, 3, name);
        }
        if ((bitField & 8) != 0) {
            H3.C1_2.B(output, 4, description);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k of -1 marks the size as not yet computed. The total, including l.c(), is stored in k
        // for later calls.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            size += H3.n_2.z(1, id);
        }
        if (hasType()) {
            size += H3.n_2.z(2, type);
        }
        if (hasName()) {
            size += H3.C1_2.u(3, name);
        }
        if (hasDescription()) {
            size += H3.C1_2.u(4, description);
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
        if (!(obj instanceof Note)) {
            return super.equals(obj);
        }
        Note other = (Note) obj;
        // Presence must match before values count. A value behind a clear bit is ignored: two
        // Notes without an id but holding 3 and 5 in id still pass this step.
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId() && id != other.id) {
            return false;
        }
        if (hasType() != other.hasType()) {
            return false;
        }
        if (hasType() && type != other.type) {
            return false;
        }
        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasDescription() != other.hasDescription()) {
            return false;
        }
        if (hasDescription() && !getDescription().equals(other.getDescription())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means uncomputed, so a hash of exactly 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        // Each present field passes the hash through util.Strings.mixHash with its field number,
        // then adds its value. Absent fields leave the hash unchanged.
        int hash = 779 + WrapperDescriptors.costCodeDescriptor.hashCode();
        if (hasId()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + id;
        }
        if (hasType()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + type;
        }
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + getName().hashCode();
        }
        if (hasDescription()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + getDescription().hashCode();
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
    public final PageHeader e() {
        PageHeader builder = new PageHeader();
        // The default instance gives an empty builder without merging anything.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PageHeader(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return WrapperDescriptors.costCodeAccessors.c(Note.class, PageHeader.class);
    }
}
