/*
 * Holds a name, a value and a count, each with a presence bit in bitField0, and writes, sizes,
 * compares and hashes only the fields whose bit is set. The two strings are held as String or as
 * H3.j_2 until a getter converts them. No field is required, so m reports true. Builders come from
 * e, p, r and z, and LocationInfoBuilder.l fills instances through the builder constructor.
 */
package app.messages;

import java.io.IOException;

/** A named location: name, value (fields 1, 2) and a count (field 3). */
public final class LocationInfo extends H3.C1_2 {
    public static final LocationInfo DEFAULT_INSTANCE = new LocationInfo();
    public static final LocationParser PARSER = new LocationParser();
    /**
     * Bit 1 is name, 2 is value, and 4 is count.
     */
    public int bitField0;
    public volatile java.io.Serializable name;
    public volatile java.io.Serializable value;
    public int count;
    /**
     * Stays -1 until m first runs, then becomes 1.
     */
    public byte memoizedIsInitialized = -1;

    public LocationInfo() {
        name = "";
        value = "";
    }

    public LocationInfo(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    /**
     * Conversion from H3.j_2 runs on each call until bytes.j() returns true. Only then is the text
     * stored back, and later calls return it directly.
     */
    public final String getName() {
        java.io.Serializable ref = name;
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

    public final boolean hasValue() {
        return (bitField0 & 2) != 0;
    }

    public final String getValue() {
        java.io.Serializable ref = value;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            value = text;
        }
        return text;
    }

    public final boolean hasCount() {
        return (bitField0 & 4) != 0;
    }

    @Override
    public final boolean m() {
        // With no required fields, the first call always ends by storing 1 and returning true.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields go out in number order 1, 2, 3, then output is passed on to l.i.
        if ((bitField0 & 1) != 0) {
            H3.C1_2.B(output, 1, name);
        }
        if ((bitField0 & 2) != 0) {
            H3.C1_2.B(output, 2, value);
        }
        if ((bitField0 & 4) != 0) {
            output.T(3, count);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A cached k other than -1 is returned. Otherwise the size is summed and stored; for
        // example, with only count set it is z(3, count) plus l.c().
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasName()) {
            size += H3.C1_2.u(1, name);
        }
        if (hasValue()) {
            size += H3.C1_2.u(2, value);
        }
        if (hasCount()) {
            size += H3.n_2.z(3, count);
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
        // Anything that is not a LocationInfo goes to the superclass equals.
        if (!(obj instanceof LocationInfo)) {
            return super.equals(obj);
        }
        LocationInfo other = (LocationInfo) obj;
        // Presence must match before values do, so a name set to "" differs from an unset one.
        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue() && !getValue().equals(other.getValue())) {
            return false;
        }
        if (hasCount() != other.hasCount()) {
            return false;
        }
        if (hasCount() && count != other.count) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not computed, so a hash that comes out 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        // Starts from 779 plus the descriptor's hash, then mixes in each present field's number
        // and value. The l hash is added last with factor 29.
        int hash = 779 + MessageDescriptors.locationInfoDescriptor.hashCode();
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getName().hashCode();
        }
        if (hasValue()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getValue().hashCode();
        }
        if (hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + count;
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
    public final LocationInfoBuilder e() {
        LocationInfoBuilder builder = new LocationInfoBuilder();
        // The default instance gets an empty builder; any other instance copies its set fields in
        // through mergeFrom.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 p() {
        // p yields a new empty builder, while r gives one holding this message's set fields.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new LocationInfoBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.locationInfoTable.c(LocationInfo.class, LocationInfoBuilder.class);
    }
}
