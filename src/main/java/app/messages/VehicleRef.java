/*
 * Holds an optional id and index, with bits 1 and 2 of bitField marking which are present.
 * Writing, sizing, equality and hashing look only at present fields and then the l value, and size
 * and hash are cached in k and j after the first computation. With no required fields, the
 * initialization check always succeeds and caches 1.
 */
package app.messages;

import java.io.IOException;

/** A reference to a vehicle: id and index (fields 1, 2). */
public final class VehicleRef extends H3.C1_2 {
    public static final VehicleRef DEFAULT_INSTANCE = new VehicleRef();
    public static final VehicleRefParser PARSER = new VehicleRefParser();
    public int bitField;
    public int id;
    public int index;
    public byte memoizedIsInitialized = -1;

    public VehicleRef() {
    }

    public VehicleRef(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField & 1) != 0;
    }

    public final boolean hasIndex() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, id);
        }
        if ((bitField & 2) != 0) {
            output.T(2, index);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k stays at -1 until the size is computed. With only id set, the result is the size of
        // field 1 plus l's size.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            size += H3.n_2.z(1, id);
        }
        if (hasIndex()) {
            size += H3.n_2.z(2, index);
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
        if (!(obj instanceof VehicleRef)) {
            return super.equals(obj);
        }
        VehicleRef other = (VehicleRef) obj;
        // Presence is compared before values, so an unset id and an id set to 0 are unequal.
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId() && id != other.id) {
            return false;
        }
        if (hasIndex() != other.hasIndex()) {
            return false;
        }
        if (hasIndex() && index != other.index) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as not computed, so a hash of exactly 0 is rebuilt on every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.vehicleRefDescriptor.hashCode();
        if (hasId()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + id;
        }
        if (hasIndex()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + index;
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
    public final VehicleRefBuilder e() {
        // Returns a builder filled from this message, or an empty one for the default instance.
        VehicleRefBuilder builder = new VehicleRefBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 p() {
        // p() gives an empty builder because it asks the default instance, while r() gives one
        // copied from this message.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new VehicleRefBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.vehicleRefTable.c(VehicleRef.class, VehicleRefBuilder.class);
    }
}
