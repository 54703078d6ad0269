/*
 * Holds a list message with one repeated field, number 1, whose entries are EntryRecord messages,
 * plus unknown fields in l. The size in c(), the writer in i(), equals and hashCode all cover the
 * list and then l, with the size cached in the inherited k and the hash in j. Builders come from
 * e(), p() and r(), and x() returns the shared ListDescriptors table after registering this class
 * and its builder.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import util.Hashing;

public final class VehicleListResponse extends H3.C1_2  {

    public static final VehicleListResponse DEFAULT_INSTANCE = new VehicleListResponse();
    public static final FileListParser PARSER = new FileListParser();
    public byte memoizedIsInitialized;
    public List vehicles;

    public VehicleListResponse() {
        super();
        memoizedIsInitialized = -1;
        // Starting with an empty list lets c(), i() and m() loop without a null check, and the -1
        // marks the initialization check as not yet run.
        vehicles = Collections.emptyList();
    }

    /** The entries, as ServerConnection reads the licence product codes. */
    public final List<EntryRecord> getCodesList() {
        // Returns the field itself, cast to a typed list.
        return vehicles;
    }

    @Override
    public final VehicleListResponseBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new VehicleListResponseBuilder();
        } else {
            VehicleListResponseBuilder builder = new VehicleListResponseBuilder();
            builder.mergeFrom(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        // A value of -1 means the size is not computed yet; later calls reuse the stored size.
        int descriptor = this.k;
        if (descriptor != -1) {
            return descriptor;
        }
        descriptor = 0;

        for (int k = 0; k < vehicles.size(); k++) {
            descriptor += H3.n_2.C(1, (H3.O1_2) vehicles.get(k));
        }

        descriptor = descriptor + l.c();
        this.k = descriptor;
        return descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VehicleListResponse)) {
            return super.equals(obj);
        } else {
            VehicleListResponse descriptor = (VehicleListResponse) obj;
            // List.equals makes entry order significant, and the unknown fields must match too.
            if (!(vehicles.equals(descriptor.vehicles) && l.equals(descriptor.l))) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int i1 = this.j;
        if (i1 != 0) {
            return i1;
        }
        i1 = ListDescriptors.descriptor.hashCode() + 779;
        int i2 = i1;
        // An empty list adds nothing, so only the descriptor hash and l shape the result. Since 0
        // in j means not computed, a hash of 0 is worked out again on each call.
        if (vehicles.size() > 0) {
            i2 = Hashing.hashField(i1, 37, 1, 53) + vehicles.hashCode();
        }
        i1 = i2 * 29 + l.hashCode();
        this.j = i1;
        return i1;
    }

    @Override
    public final void i(H3.n_2 codedoutputstream) throws IOException {
        for (int i2 = 0; i2 < vehicles.size(); i2++) {
            codedoutputstream.V(1, (H3.O1_2) vehicles.get(i2));
        }

        l.i(codedoutputstream);
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 == 1) {
            return true;
        } else if (byte0 == 0) {
            return false;
        } else {
            // Each EntryRecord must pass its own m(). The first failure caches 0, and an empty
            // list caches 1.
            for (int i = 0; i < vehicles.size(); i++) {
                if (!((EntryRecord) vehicles.get(i)).m()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }

            memoizedIsInitialized = 1;
            return true;
        }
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
    public final H3.B1_2 x() {
        H3.B1_2 table = ListDescriptors.fieldAccessorTable;
        table.c(app.messages.VehicleListResponse.class, app.messages.VehicleListResponseBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        VehicleListResponseBuilder builder = new VehicleListResponseBuilder(parent);
        // A builder tied to parent starts with an empty list instead of this message's entries.
        builder.vehicles = Collections.emptyList();
        return builder;
    }

    public VehicleListResponse(H3.p1_2 builder) {
        super(builder);
    }

}
