/*
 * Holds the vehicle answer as three optional fields whose presence is tracked in bitField bits 1,
 * 2 and 4; the parser sets a bit each time it reads that field. The getters fall back to each
 * type's default instance when a field is null, so they never return null, and the vehicle-named
 * accessors just forward to the header and body ones. Size, output, equality and hash only take
 * fields whose bit is set, so a set field holding its default still counts while an unset one is
 * ignored.
 */
package app.messages;

import java.io.IOException;

/** The vehicle answer: the vehicle list (field 1), one vehicle (field 2) and a status number (field 3). */
public final class AccountHeaderType extends H3.C1_2 {
    /**
     * Shared empty message: e() skips merging from it, and d() returns it.
     */
    public static final AccountHeaderType defaultInstance = new AccountHeaderType();
    public static final AccountHeaderTypeParser parser = new AccountHeaderTypeParser();
    public int bitField;
    public VehicleBatch header;
    public ItemPayload body;
    public int status;
    /**
     * m() computes this only while it is -1, then stores 1 or 0 and returns the stored value from
     * then on.
     */
    public byte memoizedIsInitialized = -1;

    public AccountHeaderType() {
    }

    public AccountHeaderType(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasHeader() {
        return (bitField & 1) != 0;
    }

    public final VehicleBatch getHeader() {
        return header == null ? VehicleBatch.DEFAULT_INSTANCE : header;
    }

    public final boolean hasBody() {
        return (bitField & 2) != 0;
    }

    public final ItemPayload getBody() {
        return body == null ? ItemPayload.DEFAULT_INSTANCE : body;
    }

    public final boolean hasStatus() {
        return (bitField & 4) != 0;
    }

    public final VehicleBatch getVehicleList() {
        return getHeader();
    }

    public final ItemPayload getVehicle() {
        return getBody();
    }

    public final boolean hasVehicle() {
        return hasBody();
    }

    @Override
    public final ResultBuilder e() {
        ResultBuilder builder = new ResultBuilder();
        // Merging the default instance would add nothing, so its builder starts empty.
        if (this != defaultInstance) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        // Summed only while k is -1, then kept in k and returned as is on later calls.
        if (k == -1) {
            int size = l.c();
            if ((bitField & 1) != 0) { size += H3.n_2.C(1, getHeader()); }
            if ((bitField & 2) != 0) { size += H3.n_2.C(2, getBody()); }
            if ((bitField & 4) != 0) { size += H3.n_2.z(3, status); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields go out in number order 1, 2, 3, with l written after them.
        if ((bitField & 1) != 0) { output.V(1, getHeader()); }
        if ((bitField & 2) != 0) { output.V(2, getBody()); }
        if ((bitField & 4) != 0) { output.T(3, status); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            // A set header or body must itself pass m(); unset ones are not checked, so a message
            // with no fields set yields 1.
            memoizedIsInitialized = (byte) ((!hasHeader() || getHeader().m())
                    && (!hasBody() || getBody().m()) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountHeaderType)) {
            // An object of another type is equal only if it is this very object or the superclass
            // says so.
            return obj == this || super.equals(obj);
        }
        AccountHeaderType other = (AccountHeaderType) obj;
        return hasHeader() == other.hasHeader() && (!hasHeader() || getHeader().equals(other.getHeader()))
                && hasBody() == other.hasBody() && (!hasBody() || getBody().equals(other.getBody()))
                && hasStatus() == other.hasStatus() && (!hasStatus() || status == other.status)
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Computed only while j is 0; with only status 5 set, the running value h becomes
        // (h*37+3)*53+5 before the final h*29 + l.hashCode().
        if (j == 0) {
            int hash = 779 + VehicleDescriptors.vehiclesResponseDescriptor.hashCode();
            if (hasHeader()) { hash = (hash * 37 + 1) * 53 + getHeader().hashCode(); }
            if (hasBody()) { hash = (hash * 37 + 2) * 53 + getBody().hashCode(); }
            if (hasStatus()) { hash = (hash * 37 + 3) * 53 + status; }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final H3.B1_2 x() {
        return VehicleDescriptors.vehiclesResponseAccessor.c(AccountHeaderType.class, ResultBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ResultBuilder(parent);
    }
}
