/*
 * Holds a message of eight scalar fields with presence bits, and sizes, writes, compares and
 * hashes it from those bits. Field n owns bit 1 << (n - 1) of bits. The builder and parser set
 * these bits and has reads them, so c, i, equals and the builder's mergeFrom agree on which fields
 * exist. The three text fields are held as Object and read through MessageFields. The size and
 * hash are cached in k and j once computed, and later changes to the fields do not show in them.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * A vehicle as the Access server keeps it (the payload of RecordWrapper, the items of VehicleBatch and the vehicle
 * an answer returns): name (field 1), the handle of its project (label, 2), its association state (kind, 3: 1
 * associated, 2 detached, 4 the third state), count (4), score (5), its type (category, 6: 0 Unknown to 7 Truck),
 * note (7) and the time of its last change (timestamp, 8, ms since the epoch).
 */
public final class ItemPayload extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Name", "Label", "Kind",
        "Count", "Score", "Category", "Note", "Timestamp"});
    public static final ItemPayload DEFAULT_INSTANCE = new ItemPayload();
    public static final ItemPayloadParser PARSER = new ItemPayloadParser();

    /** Bit 1 << (n - 1) marks field n. */
    public int bits;
    public Object name = "";
    public Object label = "";
    public int kind;
    public int count;
    public int score;
    public int category;
    public Object note = "";
    public long timestamp;

    public ItemPayload() {
    }

    public ItemPayload(H3.p1_2 builder) {
        super(builder);
    }

    /** A builder for a new vehicle. */
    public static ItemPayloadBuilder newBuilder() {
        // Goes through e on the default instance, which skips the merge, so the builder starts
        // with no field set.
        return DEFAULT_INSTANCE.e();
    }

    public final String getName() {
        // The result of cache is stored back in the field before text converts it, so later reads
        // start from that stored form.
        name = MessageFields.cache(name);
        return MessageFields.text(name);
    }

    public final String getLabel() {
        label = MessageFields.cache(label);
        return MessageFields.text(label);
    }

    public final String getNote() {
        note = MessageFields.cache(note);
        return MessageFields.text(note);
    }

    public final boolean has(int field) {
        // Subtraction binds tighter than shift, so has(3) tests 1 << 2, which is 4.
        return (bits & 1 << field - 1) != 0;
    }

    @Override
    public final ItemPayloadBuilder e() {
        ItemPayloadBuilder builder = new ItemPayloadBuilder();
        // The default instance yields an empty builder without a merge.
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        // A value other than -1 in k is a size computed earlier and is returned as it is.
        if (k != -1)
            return k;
        int size = 0;
        if (has(1))
            size += u(1, name);
        if (has(2))
            size += u(2, label);
        if (has(3))
            size += H3.n_2.y(3, kind);
        if (has(4))
            size += H3.n_2.z(4, count);
        if (has(5))
            size += H3.n_2.z(5, score);
        if (has(6))
            size += H3.n_2.y(6, category);
        if (has(7))
            size += u(7, note);
        if (has(8))
            size += H3.n_2.B(8, timestamp);
        // The unknown fields in l are added to the total before the sum is cached.
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in field-number order whenever their bit is set, so a field set to
        // zero or to an empty string is still written.
        if (has(1))
            B(output, 1, name);
        if (has(2))
            B(output, 2, label);
        if (has(3))
            output.T(3, kind);
        if (has(4))
            output.T(4, count);
        if (has(5))
            output.T(5, score);
        if (has(6))
            output.T(6, category);
        if (has(7))
            B(output, 7, note);
        if (has(8))
            output.a0(8, timestamp);
        // Unknown fields are written last, after all known ones.
        l.i(output);
    }

    @Override
    public final boolean m() {
        // No field is checked, so the message always reports itself initialized.
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ItemPayload))
            return super.equals(o);
        ItemPayload other = (ItemPayload) o;
        // Presence bits are compared too, so a field explicitly set to its default differs from
        // one left unset even though their values match.
        return bits == other.bits && getName().equals(other.getName()) && getLabel().equals(other.getLabel())
            && kind == other.kind && count == other.count && score == other.score && category == other.category
            && getNote().equals(other.getNote()) && timestamp == other.timestamp && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A zero j means no cached hash, so a hash that comes out as exactly 0 is recomputed on
        // every call.
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        // Each field mixes in its field number through combineHash before adding its value. The
        // presence bits are not hashed, which still gives equal messages equal hashes, since
        // equals also requires equal values.
        hash = Strings.combineHash(hash, 37, 1, 53) + getName().hashCode();
        hash = Strings.combineHash(hash, 37, 2, 53) + getLabel().hashCode();
        hash = Strings.combineHash(hash, 37, 3, 53) + kind;
        hash = Strings.combineHash(hash, 37, 4, 53) + count;
        hash = Strings.combineHash(hash, 37, 5, 53) + score;
        hash = Strings.combineHash(hash, 37, 6, 53) + category;
        hash = Strings.combineHash(hash, 37, 7, 53) + getNote().hashCode();
        hash = Strings.combineHash(hash, 37, 8, 53) + H3.G1_2.b(timestamp);
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(ItemPayload.class, ItemPayloadBuilder.class);
    }
}
