/*
 * Holds one location record and does its own wire work: i writes each present field, c computes
 * and caches the byte size, and equals and hashCode compare and mix fields by presence. Presence
 * is tracked in presenceBits, one bit for each of fields 1 to 6, while the repeated items have no
 * bit and take part whenever non-empty. Only count is required, as m checks. Instances are read
 * through PARSER and turned into LocationBuilder instances by e and z.
 */
package app.messages;

import java.io.IOException;

/**
 * A location record: count (field 1, required), code (2), label (3), timestamp (4), id (5), name (6) and
 * repeated int32 items (7). No code gives the wire numbers: they follow the builder's has-bit order.
 */
public final class Location extends H3.C1_2 {
    public static final Location DEFAULT_INSTANCE = new Location();
    public static final LocationMessageParser PARSER = new LocationMessageParser();
    /**
     * Bit 1 is count, 2 code, 4 label, 8 timestamp, 16 id, and 32 name. A field is written, sized,
     * hashed and compared only when its bit is set.
     */
    public int presenceBits;
    public int count;
    public int code;
    /**
     * Holds either a String or an H3.j_2 from the parser. It is volatile so that a String stored
     * by getLabel in one thread is seen by others.
     */
    public volatile java.io.Serializable label;
    public long timestamp;
    public long id;
    public volatile java.io.Serializable name;
    public H3.F1_2 items;
    /**
     * -1 means not yet checked, 0 means count is missing, and 1 means complete; m sets it on its
     * first run.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * A blank record: empty strings, the shared H3.D1_2.m list and no bits set, so every has
     * method returns false.
     */
    public Location() {
        label = "";
        name = "";
        items = H3.D1_2.m;
    }

    public Location(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasCount() {
        return (presenceBits & 1) != 0;
    }

    public final boolean hasCode() {
        return (presenceBits & 2) != 0;
    }

    public final boolean hasLabel() {
        return (presenceBits & 4) != 0;
    }

    /**
     * The stored bytes are converted on every call until bytes.j() returns true. Then the text
     * replaces them and later calls take the String path.
     */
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

    public final boolean hasTimestamp() {
        return (presenceBits & 8) != 0;
    }

    public final boolean hasId() {
        return (presenceBits & 16) != 0;
    }

    public final boolean hasName() {
        return (presenceBits & 32) != 0;
    }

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

    @Override
    public final boolean m() {
        // Once stored, the answer is returned without rechecking, so setting count's bit later on
        // the same object does not change it.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasCount()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields go out in number order 1 to 7, then output is passed to l.i.
        if ((presenceBits & 1) != 0) {
            output.T(1, count);
        }
        if ((presenceBits & 2) != 0) {
            output.T(2, code);
        }
        if ((presenceBits & 4) != 0) {
            H3.C1_2.B(output, 3, label);
        }
        if ((presenceBits & 8) != 0) {
            output.a0(4, timestamp);
        }
        if ((presenceBits & 16) != 0) {
            output.a0(5, id);
        }
        if ((presenceBits & 32) != 0) {
            H3.C1_2.B(output, 6, name);
        }
        // Each item gets its own T call with field number 7; an empty list writes nothing.
        for (int i = 0; i < items.size(); i++) {
            output.T(7, items.get(i));
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 is returned as it is. Otherwise the size is summed, stored in k and
        // reused by later calls.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasCount()) {
            size += H3.n_2.z(1, count);
        }
        if (hasCode()) {
            size += H3.n_2.z(2, code);
        }
        if (hasLabel()) {
            size += H3.C1_2.u(3, label);
        }
        if (hasTimestamp()) {
            size += H3.n_2.B(4, timestamp);
        }
        if (hasId()) {
            size += H3.n_2.B(5, id);
        }
        if (hasName()) {
            size += H3.C1_2.u(6, name);
        }
        for (int i = 0; i < items.size(); i++) {
            // Items add one A term plus one E(7) term per element, matching the one field-7 write
            // per element in i.
            size += H3.n_2.A(items.get(i)) + H3.n_2.E(7);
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
        // Anything that is not a Location goes to the superclass equals.
        if (!(obj instanceof Location)) {
            return super.equals(obj);
        }
        Location other = (Location) obj;
        if (hasCount() != other.hasCount()) {
            return false;
        }
        if (hasCount() && count != other.count) {
            return false;
        }
        if (hasCode() != other.hasCode()) {
            return false;
        }
        if (hasCode() && code != other.code) {
            return false;
        }
        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        if (hasLabel() && !getLabel().equals(other.getLabel())) {
            return false;
        }
        if (hasTimestamp() != other.hasTimestamp()) {
            return false;
        }
        if (hasTimestamp() && timestamp != other.timestamp) {
            return false;
        }
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId() && id != other.id) {
            return false;
        }
        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        // Items have no presence bit, so the lists are compared directly and two empty lists
        // match.
        if (!items.equals(other.items)) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A stored j of 0 counts as not computed, so a record whose hash works out to 0 recomputes
        // it on each call.
        if (j != 0) {
            return j;
        }
        // Each present field mixes in its field number, 1 to 7, before adding its value; longs go
        // through H3.G1_2.b. Empty items add nothing, in line with equals, where empty lists
        // match.
        int hash = 779 + ServiceDescriptors.reportRunService.hashCode();
        if (hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + count;
        }
        if (hasCode()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + code;
        }
        if (hasLabel()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + getLabel().hashCode();
        }
        if (hasTimestamp()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(timestamp);
        }
        if (hasId()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + H3.G1_2.b(id);
        }
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + getName().hashCode();
        }
        if (!items.isEmpty()) {
            hash = util.Strings.mixHash(hash, 37, 7, 53) + items.hashCode();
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
    public final LocationBuilder e() {
        LocationBuilder builder = new LocationBuilder();
        // The default instance yields a fresh builder with nothing merged into it.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new LocationBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ServiceDescriptors.reportRunFields.c(Location.class, LocationBuilder.class);
    }
}
