/*
 * Carries an int id, a name and two long values (fields 1 to 4), each with a presence bit in
 * bitField (1, 2, 4 and 8). Size, writing, equality and hashing include a field only when its bit
 * is set, followed by the unknown fields l. Size and hash are cached in k and j. The name is held
 * either as a String or as H3.j_2 bytes, and becomes a String only when it is read. Its parser is
 * VehicleInfoParser and its builder ProjecttionsBuilder.
 */
package app.messages;

import java.io.IOException;

/** A projection entry: id, name (fields 1, 2) and two int64 values (fields 3, 4). */
public final class Projecttions extends H3.C1_2 {
    public static final Projecttions DEFAULT_INSTANCE = new Projecttions();
    public static final VehicleInfoParser PARSER = new VehicleInfoParser();
    public int bitField;
    public int id;
    /**
     * Volatile, so a String stored by getName is visible to other threads. The field holds either
     * a String or H3.j_2 bytes.
     */
    public volatile java.io.Serializable name;
    public long fieldThree;
    public long fieldFour;
    public byte memoizedIsInitialized = -1;

    public Projecttions() {
        // Starts as a String, so getName on a fresh message takes the String branch without any
        // decoding.
        name = "";
    }

    public Projecttions(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField & 1) != 0;
    }

    public final boolean hasName() {
        return (bitField & 2) != 0;
    }

    public final String getName() {
        java.io.Serializable ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The decoded text replaces the stored bytes only when bytes.j() is true. Otherwise each
        // call decodes again.
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    public final boolean hasFieldThree() {
        return (bitField & 4) != 0;
    }

    public final boolean hasFieldFour() {
        return (bitField & 8) != 0;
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
            // The name goes to the shared writer in H3.C1_2 as stored, String or bytes, just as
            // c() passes it when sizing.
            H3.C1_2.B(output, 2, name);
        }
        if ((bitField & 4) != 0) {
            // Fields 3 and 4 are written with the same call a0 and sized in c() with the same call
            // B, so their sizes and written bytes stay in step.
            output.a0(3, fieldThree);
        }
        if ((bitField & 8) != 0) {
            output.a0(4, fieldFour);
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
        if (hasId()) {
            size += H3.n_2.z(1, id);
        }
        if (hasName()) {
            size += H3.C1_2.u(2, name);
        }
        if (hasFieldThree()) {
            size += H3.n_2.B(3, fieldThree);
        }
        if (hasFieldFour()) {
            size += H3.n_2.B(4, fieldFour);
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
        if (!(obj instanceof Projecttions)) {
            return super.equals(obj);
        }
        Projecttions other = (Projecttions) obj;
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId() && id != other.id) {
            return false;
        }
        if (hasName() != other.hasName()) {
            return false;
        }
        // Names compare as decoded Strings, so a String name and a bytes name with the same text
        // are equal.
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasFieldThree() != other.hasFieldThree()) {
            return false;
        }
        if (hasFieldThree() && fieldThree != other.fieldThree) {
            return false;
        }
        if (hasFieldFour() != other.hasFieldFour()) {
            return false;
        }
        if (hasFieldFour() && fieldFour != other.fieldFour) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.projecttionsDescriptor.hashCode();
        if (hasId()) {
            // Example: with only id 5 set, the hash is mixHash(779 + descriptor hash, 37, 1, 53) +
            // 5, then * 29 + unknown-field hash.
            hash = util.Strings.mixHash(hash, 37, 1, 53) + id;
        }
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getName().hashCode();
        }
        if (hasFieldThree()) {
            // Each long is turned into an int through H3.G1_2.b before being added.
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.b(fieldThree);
        }
        if (hasFieldFour()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(fieldFour);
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
    public final ProjecttionsBuilder e() {
        ProjecttionsBuilder builder = new ProjecttionsBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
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
    public final H3.a_2 z(z3.c_2 parent) {
        return new ProjecttionsBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.projecttionsTable.c(Projecttions.class, ProjecttionsBuilder.class);
    }
}
