/*
 * Holds one page of vehicles in three fields: int fields 1 (batch_) and 2 (total_), whose presence
 * sits in bits 1 and 2 of bitField0_, and repeated field 3 (vehicle_) of ItemPayload messages. The
 * size in c() and the writer in i() both walk fields 1, 2, 3 and then the unknown fields in l, so
 * the two must change together. The size is cached in the inherited field k, the hash in j, and
 * the initialization check in memoizedIsInitialized.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import util.Hashing;

public final class VehicleBatch extends H3.C1_2 {

    public static final VehicleBatch DEFAULT_INSTANCE = new VehicleBatch();
    public static final VehicleBatchParser PARSER = new VehicleBatchParser();
    public int batch_;
    public byte memoizedIsInitialized;
    public int total_;
    public List vehicle_;
    public int bitField0_;

    public VehicleBatch() {
        // A value of -1 means the initialization check has not run yet; m() replaces it with 1 or
        // 0.
        memoizedIsInitialized = -1;
        vehicle_ = Collections.emptyList();
    }

    public final boolean hasTotal() {
        return (2 & bitField0_) != 0;
    }

    /** The number of vehicles the server holds, over all pages. */
    public final int getTotal() {
        return total_;
    }

    /** The number of vehicles on this page. */
    public final int getCount() {
        return vehicle_.size();
    }

    public final ItemPayload getItems(int index) {
        return (ItemPayload) vehicle_.get(index);
    }

    @Override
    public final FirstNestedBuilder e() {
        // The default instance gets a blank builder, while any other message copies its fields
        // into a new builder through mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new FirstNestedBuilder();
        } else {
            FirstNestedBuilder builder = new FirstNestedBuilder();
            builder.mergeFrom(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        // A cached size of -1 means the size is not computed yet; after the first call the stored
        // value is returned as is.
        int descriptor = this.k;
        if (descriptor != -1) {
            return descriptor;
        }
        descriptor = 0;
        if ((bitField0_ & 1) != 0) {
            descriptor += H3.n_2.z(1, batch_);
        }
        if ((bitField0_ & 2) != 0) {
            descriptor += H3.n_2.z(2, total_);
        }
        // Each vehicle adds its own C(3, ...) term, so an empty list adds nothing.
        for (int k = 0; k < vehicle_.size(); k++) {
            descriptor += H3.n_2.C(3, (H3.O1_2) vehicle_.get(k));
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
        if (!(obj instanceof VehicleBatch)) {
            return super.equals(obj);
        } else {
            VehicleBatch descriptor = (VehicleBatch) obj;
            boolean flag;

            if ((bitField0_ & 1) != 0) {
                flag = true;
            } else {
                flag = false;
            }

            // Values are compared only when the presence bit is set on both sides, so with bit 1
            // clear on both, a batch_ of 5 equals one of 0. Vehicle order matters, because
            // List.equals is used.
            if (!(flag == ((descriptor.bitField0_ & 1) != 0) && ((bitField0_ & 1) == 0 || batch_ == descriptor.batch_) && hasTotal() == descriptor.hasTotal() && (!hasTotal() || total_ == descriptor.total_) && vehicle_.equals(descriptor.vehicle_) && l.equals(descriptor.l))) {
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
        // Fields enter the hash only when present, and an empty vehicle list adds nothing. A final
        // result of 0 is not kept, since 0 in j means not computed.
        i1 = TrackSchema.batchType.hashCode() + 779;
        int i2 = i1;
        if ((1 & bitField0_) != 0) {
            i2 = Hashing.hashField(i1, 37, 1, 53) + batch_;
        }
        i1 = i2;
        if (hasTotal()) {
            i1 = Hashing.hashField(i2, 37, 2, 53) + total_;
        }
        i2 = i1;
        if (vehicle_.size() > 0) {
            i2 = Hashing.hashField(i1, 37, 3, 53) + vehicle_.hashCode();
        }
        i1 = i2 * 29 + l.hashCode();
        this.j = i1;
        return i1;
    }

    @Override
    public final void i(H3.n_2 codedoutputstream) throws IOException {
        if ((1 & bitField0_) != 0) {
            codedoutputstream.T(1, batch_);
        }
        if ((2 & bitField0_) != 0) {
            codedoutputstream.T(2, total_);
        }
        for (int i2 = 0; i2 < vehicle_.size(); i2++) {
            codedoutputstream.V(3, (H3.O1_2) vehicle_.get(i2));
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
            // Every vehicle must pass its own m(). The first failure stores 0 so later calls
            // answer at once, and an empty list stores 1.
            for (int i = 0; i < vehicle_.size(); i++) {
                if (!((ItemPayload) vehicle_.get(i)).m()) {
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
        H3.B1_2 table = TrackSchema.batchMessage;
        // Registers this class and its builder class on the shared TrackSchema table on every
        // call, before returning the table.
        table.c(app.messages.VehicleBatch.class, app.messages.FirstNestedBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        FirstNestedBuilder builder = new FirstNestedBuilder(parent);
        // A builder tied to parent starts with an empty vehicle list, not this message's vehicles.
        builder.vehicle_ = Collections.emptyList();
        return builder;
    }

    public VehicleBatch(H3.p1_2 builder) {
        super(builder);
    }

}
