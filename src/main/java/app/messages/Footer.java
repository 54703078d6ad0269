/*
 * Holds one project record of thirteen optional fields, with bitField marking which are set. The
 * writer i(), the size count c(), equals and hashCode all check the same bits, so an unset field
 * is not written, counted, compared or hashed, whatever value its variable holds. The getters for
 * the three text fields treat a non-String value as an H3.j_2 and turn it into a String on demand.
 * c() caches its result in k and hashCode caches its result in j.
 */
package app.messages;

import java.io.IOException;

/**
 * A project as the server describes it (a project answer's second field, a project list's entries), with the
 * fields MapUtils.convertToInfo reads. No code gives their wire numbers or types beyond that use: they are numbered
 * in the order convertToInfo reads them.
 */
public final class Footer extends H3.C1_2 {
    public static final Footer DEFAULT_INSTANCE = new Footer();
    public static final FooterParser PARSER = new FooterParser();
    /**
     * Presence bits follow field order, with field n at bit 1 << (n - 1). For example, name (field
     * 6) is 32 and folderHandle (field 13) is 4096.
     */
    public int bitField;
    public int position;
    public long created;
    public long updated;
    public double latitude;
    public double longitude;
    /**
     * getName may replace an H3.j_2 held here with its String, and because the field is volatile
     * the new reference is visible to other threads; label and notes work the same way.
     */
    public volatile java.io.Serializable name;
    public volatile java.io.Serializable label;
    public double value;
    public double defaultValue;
    public volatile java.io.Serializable notes;
    public int status;
    public int parentIndex;
    /** The project's folder in the server's file store. */
    public int folderHandle;
    /**
     * Cache for m(): -1 means not yet checked and 1 means the check passed; m() here never sets
     * another value because it requires no field.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * The text fields start as empty strings, so their getters find a String on a fresh message
     * instead of null.
     */
    public Footer() {
        name = "";
        label = "";
        notes = "";
    }

    /**
     * Fields are left at their defaults here; FooterBuilder.l() fills every value and the masked
     * bits right after this call.
     */
    public Footer(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasPosition() {
        return (bitField & 1) != 0;
    }

    public final boolean hasCreated() {
        return (bitField & 2) != 0;
    }

    public final boolean hasUpdated() {
        return (bitField & 4) != 0;
    }

    public final boolean hasLatitude() {
        return (bitField & 8) != 0;
    }

    public final boolean hasLongitude() {
        return (bitField & 16) != 0;
    }

    public final boolean hasName() {
        return (bitField & 32) != 0;
    }

    /**
     * A String is returned at once. Otherwise the text comes from n() on the H3.j_2 and is stored
     * back only when bytes.j() is true, so later calls can return it directly; when j() is false
     * every call converts again.
     */
    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    public final boolean hasLabel() {
        return (bitField & 64) != 0;
    }

    public final String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            label = text;
        }
        return text;
    }

    public final boolean hasValue() {
        return (bitField & 128) != 0;
    }

    public final boolean hasDefaultValue() {
        return (bitField & 256) != 0;
    }

    public final boolean hasNotes() {
        return (bitField & 512) != 0;
    }

    public final String getNotes() {
        Object ref = notes;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            notes = text;
        }
        return text;
    }

    public final boolean hasStatus() {
        return (bitField & 1024) != 0;
    }

    public final boolean hasParentIndex() {
        return (bitField & 2048) != 0;
    }

    public final boolean hasFolderHandle() {
        return (bitField & 4096) != 0;
    }

    @Override
    public final boolean m() {
        // After the first call the cached answer is returned; the first call always succeeds
        // because no field is checked.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, position);
        }
        if ((bitField & 2) != 0) {
            output.a0(2, created);
        }
        if ((bitField & 4) != 0) {
            output.a0(3, updated);
        }
        if ((bitField & 8) != 0) {
            output.O(latitude, 4);
        }
        if ((bitField & 16) != 0) {
            output.O(longitude, 5);
        }
        if ((bitField & 32) != 0) {
            H3.C1_2.B(output, 6, name);
        }
        if ((bitField & 64) != 0) {
            H3.C1_2.B(output, 7, label);
        }
        if ((bitField & 128) != 0) {
            output.O(value, 8);
        }
        if ((bitField & 256) != 0) {
            output.O(defaultValue, 9);
        }
        if ((bitField & 512) != 0) {
            H3.C1_2.B(output, 10, notes);
        }
        if ((bitField & 1024) != 0) {
            output.T(11, status);
        }
        if ((bitField & 2048) != 0) {
            output.T(12, parentIndex);
        }
        if ((bitField & 4096) != 0) {
            output.T(13, folderHandle);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k caches the total, with -1 meaning not yet computed; nothing here clears the cache, so
        // fields changed after the first call are not reflected.
        int size = k;
        if (size != -1) {
            return size;
        }
        // Each double is sized from its field number alone, since a double has a fixed-width
        // encoding; int and long fields pass their value because their size depends on it.
        size = 0;
        if (hasPosition()) {
            size += H3.n_2.z(1, position);
        }
        if (hasCreated()) {
            size += H3.n_2.B(2, created);
        }
        if (hasUpdated()) {
            size += H3.n_2.B(3, updated);
        }
        if (hasLatitude()) {
            size += H3.n_2.x(4);
        }
        if (hasLongitude()) {
            size += H3.n_2.x(5);
        }
        if (hasName()) {
            size += H3.C1_2.u(6, name);
        }
        if (hasLabel()) {
            size += H3.C1_2.u(7, label);
        }
        if (hasValue()) {
            size += H3.n_2.x(8);
        }
        if (hasDefaultValue()) {
            size += H3.n_2.x(9);
        }
        if (hasNotes()) {
            size += H3.C1_2.u(10, notes);
        }
        if (hasStatus()) {
            size += H3.n_2.z(11, status);
        }
        if (hasParentIndex()) {
            size += H3.n_2.z(12, parentIndex);
        }
        if (hasFolderHandle()) {
            size += H3.n_2.z(13, folderHandle);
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
        if (!(obj instanceof Footer)) {
            // An object that is not a Footer goes to the superclass comparison instead of
            // returning false here.
            return super.equals(obj);
        }
        Footer other = (Footer) obj;
        if (hasPosition() != other.hasPosition()) {
            return false;
        }
        if (hasPosition() && position != other.position) {
            return false;
        }
        if (hasCreated() != other.hasCreated()) {
            return false;
        }
        if (hasCreated() && created != other.created) {
            return false;
        }
        if (hasUpdated() != other.hasUpdated()) {
            return false;
        }
        if (hasUpdated() && updated != other.updated) {
            return false;
        }
        if (hasLatitude() != other.hasLatitude()) {
            return false;
        }
        // Doubles are compared by bit pattern, so two NaN values with the same bits are equal,
        // while 0.0 and -0.0 differ, unlike ==.
        if (hasLatitude() && Double.doubleToLongBits(latitude) != Double.doubleToLongBits(other.latitude)) {
            return false;
        }
        if (hasLongitude() != other.hasLongitude()) {
            return false;
        }
        if (hasLongitude() && Double.doubleToLongBits(longitude) != Double.doubleToLongBits(other.longitude)) {
            return false;
        }
        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        if (hasLabel() && !getLabel().equals(other.getLabel())) {
            return false;
        }
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue() && Double.doubleToLongBits(value) != Double.doubleToLongBits(other.value)) {
            return false;
        }
        if (hasDefaultValue() != other.hasDefaultValue()) {
            return false;
        }
        if (hasDefaultValue() && Double.doubleToLongBits(defaultValue) != Double.doubleToLongBits(other.defaultValue)) {
            return false;
        }
        if (hasNotes() != other.hasNotes()) {
            return false;
        }
        if (hasNotes() && !getNotes().equals(other.getNotes())) {
            return false;
        }
        if (hasStatus() != other.hasStatus()) {
            return false;
        }
        if (hasStatus() && status != other.status) {
            return false;
        }
        if (hasParentIndex() != other.hasParentIndex()) {
            return false;
        }
        if (hasParentIndex() && parentIndex != other.parentIndex) {
            return false;
        }
        if (hasFolderHandle() != other.hasFolderHandle() || (hasFolderHandle() && folderHandle != other.folderHandle)) {
            return false;
        }
        // All known fields matched, so the result depends on l, which the parser fills from the
        // unknown fields it kept.
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // 0 means no cached hash yet, so a hash that computes to exactly 0 is recomputed on every
        // call.
        if (j != 0) {
            return j;
        }
        // For each set field, mixHash mixes in the field number and then the value's hash is
        // added; unset fields add nothing, which matches equals ignoring them.
        int hash = 779 + TrackAndProjectDescriptors.footerDescriptor.hashCode();
        if (hasPosition()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + position;
        }
        if (hasCreated()) {
            // Longs and doubles are reduced to an int through H3.G1_2.b. Doubles go through
            // doubleToLongBits first, so the hash follows the same bit comparison that equals
            // uses.
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(created);
        }
        if (hasUpdated()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.b(updated);
        }
        if (hasLatitude()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(Double.doubleToLongBits(latitude));
        }
        if (hasLongitude()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + H3.G1_2.b(Double.doubleToLongBits(longitude));
        }
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + getName().hashCode();
        }
        if (hasLabel()) {
            hash = util.Strings.mixHash(hash, 37, 7, 53) + getLabel().hashCode();
        }
        if (hasValue()) {
            hash = util.Strings.mixHash(hash, 37, 8, 53) + H3.G1_2.b(Double.doubleToLongBits(value));
        }
        if (hasDefaultValue()) {
            hash = util.Strings.mixHash(hash, 37, 9, 53) + H3.G1_2.b(Double.doubleToLongBits(defaultValue));
        }
        if (hasNotes()) {
            hash = util.Strings.mixHash(hash, 37, 10, 53) + getNotes().hashCode();
        }
        if (hasStatus()) {
            hash = util.Strings.mixHash(hash, 37, 11, 53) + status;
        }
        if (hasParentIndex()) {
            hash = util.Strings.mixHash(hash, 37, 12, 53) + parentIndex;
        }
        if (hasFolderHandle()) {
            hash = util.Strings.mixHash(hash, 37, 13, 53) + folderHandle;
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The default instance yields an empty builder; any other message is merged in, so the builder
     * starts with exactly the fields that are set.
     */
    @Override
    public final FooterBuilder e() {
        FooterBuilder builder = new FooterBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new FooterBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return TrackAndProjectDescriptors.footerTable.c(Footer.class, FooterBuilder.class);
    }
}
