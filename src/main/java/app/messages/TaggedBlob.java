/*
 * Holds a report record with a required int kind, an optional name, size, checksum and tags, and a
 * repeated int list, and carries out writing, sizing, equality and hashing over them. Each single
 * field has a bit in bitField0, and every method tests that bit before using the value; the list
 * has no bit and counts only when non-empty. name and tags hold either a String or H3.j_2 bytes.
 * Size and hash are computed once and kept in k and j.
 */
package app.messages;

import java.io.IOException;

/**
 * A report detail: kind (field 1, required), name (2), size (3), checksum (4), tags (5) and repeated int32
 * tagList (6). No code gives the wire numbers: they follow the builder's has-bit order.
 */
public final class TaggedBlob extends H3.C1_2 {
    public static final TaggedBlob DEFAULT_INSTANCE = new TaggedBlob();
    public static final TaggedBlobParser PARSER = new TaggedBlobParser();
    /**
     * Bits: 1 kind, 2 name, 4 size, 8 checksum, 16 tags; TaggedBlobParser sets each one as it
     * reads the field.
     */
    public int bitField0;
    public int kind;
    /**
     * Volatile, so a decoded String that getName stores here is visible to other threads reading
     * the field.
     */
    public volatile java.io.Serializable name;
    public long size;
    public long checksum;
    public volatile java.io.Serializable tags;
    /**
     * Starts as the static H3.D1_2.m, one object shared by every instance made with the
     * no-argument constructor, so the parser puts a new list in place before adding.
     */
    public H3.F1_2 tagList;
    public byte memoizedIsInitialized = -1;

    public TaggedBlob() {
        name = "";
        tags = "";
        tagList = H3.D1_2.m;
    }

    public TaggedBlob(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasKind() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasName() {
        return (bitField0 & 2) != 0;
    }

    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The decoded text replaces the bytes only when bytes.j() holds; otherwise each call
        // decodes again.
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    public final boolean hasSize() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasChecksum() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasTags() {
        return (bitField0 & 16) != 0;
    }

    public final String getTags() {
        Object ref = tags;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            tags = text;
        }
        return text;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // kind is required: a message holding only a name answers false and stores 0, so later
        // calls skip the check.
        if (!hasKind()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0 & 1) != 0) {
            output.T(1, kind);
        }
        if ((bitField0 & 2) != 0) {
            H3.C1_2.B(output, 2, name);
        }
        if ((bitField0 & 4) != 0) {
            output.a0(3, size);
        }
        if ((bitField0 & 8) != 0) {
            output.a0(4, checksum);
        }
        if ((bitField0 & 16) != 0) {
            H3.C1_2.B(output, 5, tags);
        }
        // Each element is written under field 6 by its own T call, in list order.
        for (int i = 0; i < tagList.size(); i++) {
            output.T(6, tagList.get(i));
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasKind()) {
            size += H3.n_2.z(1, kind);
        }
        if (hasName()) {
            size += H3.C1_2.u(2, name);
        }
        if (hasSize()) {
            // this.size is needed because the local size hides the field.
            size += H3.n_2.B(3, this.size);
        }
        if (hasChecksum()) {
            size += H3.n_2.B(4, checksum);
        }
        if (hasTags()) {
            size += H3.C1_2.u(5, tags);
        }
        for (int i = 0; i < tagList.size(); i++) {
            // Each element adds A of its value plus E(6), one pair per element to match the
            // separate writes in i(), so an empty list adds nothing.
            size += H3.n_2.A(tagList.get(i)) + H3.n_2.E(6);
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
        if (!(obj instanceof TaggedBlob)) {
            return super.equals(obj);
        }
        TaggedBlob other = (TaggedBlob) obj;
        if (hasKind() != other.hasKind()) {
            return false;
        }
        if (hasKind() && kind != other.kind) {
            return false;
        }
        if (hasName() != other.hasName()) {
            return false;
        }
        // Names are compared as decoded Strings through getName, so a String and bytes that decode
        // to the same text are equal, and either message may store its decoded text here.
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasSize() != other.hasSize()) {
            return false;
        }
        if (hasSize() && size != other.size) {
            return false;
        }
        if (hasChecksum() != other.hasChecksum()) {
            return false;
        }
        if (hasChecksum() && checksum != other.checksum) {
            return false;
        }
        if (hasTags() != other.hasTags()) {
            return false;
        }
        if (hasTags() && !getTags().equals(other.getTags())) {
            return false;
        }
        if (!tagList.equals(other.tagList)) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Seeded from ListRecordProto.descriptor; each present field mixes in its field number
        // before its value's hash is added.
        int hash = 779 + ListRecordProto.descriptor.hashCode();
        if (hasKind()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + kind;
        }
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getName().hashCode();
        }
        if (hasSize()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.b(size);
        }
        if (hasChecksum()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(checksum);
        }
        if (hasTags()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + getTags().hashCode();
        }
        // An empty list leaves the hash unchanged, since the list has no presence bit.
        if (!tagList.isEmpty()) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + tagList.hashCode();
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
    public final TaggedBlobBuilder e() {
        TaggedBlobBuilder builder = new TaggedBlobBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new TaggedBlobBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ListRecordProto.fieldTable.c(TaggedBlob.class, TaggedBlobBuilder.class);
    }
}
