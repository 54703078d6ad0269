/*
 * Holds one request. Presence bits in bitField0 (1 operation, 2 emptyRecord, 4 userRecord, 8
 * recordWrapper, 16 bytesMessage, 32 data) decide which fields c() sizes, i() writes, equals
 * compares and hashCode mixes in. A field whose bit is clear is ignored even if its reference is
 * set. Validity, size and hash are computed once and then reused.
 */
package app.messages;

import java.io.IOException;

/** A vehicle request: the operation (field 1, required) and its argument, one of the empty record (field 10), the owner (field 15), the vehicle (field 16), a text (field 17) or data (field 18). */
public final class VehicleRequest extends H3.C1_2 {
    public static final VehicleRequest DEFAULT_INSTANCE = new VehicleRequest();
    public static final VehicleRequestParser PARSER = new VehicleRequestParser();
    public int bitField0;
    /**
     * Defaults to 8 but counts as absent until bit 1 is set, so hasOperation decides whether it is
     * written or checked, not this value.
     */
    public int operation = 8;
    public EmptyRecord emptyRecord;
    public UserRecord userRecord;
    public RecordWrapper recordWrapper;
    public BytesMessage bytesMessage;
    public H3.j_2 data = H3.j_2.l;
    /**
     * -1 means not yet computed; m() stores 1 for valid and 0 for invalid.
     */
    public byte memoizedIsInitialized = -1;

    public VehicleRequest() {
    }

    public VehicleRequest(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasOperation() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasEmptyRecord() {
        return (bitField0 & 2) != 0;
    }

    /**
     * Returning the default instance for null lets c(), i(), equals and hashCode call through
     * without null checks; the other message getters do the same.
     */
    public final EmptyRecord getEmptyRecord() {
        return emptyRecord == null ? EmptyRecord.DEFAULT_INSTANCE : emptyRecord;
    }

    public final boolean hasUserRecord() {
        return (bitField0 & 4) != 0;
    }

    public final UserRecord getUserRecord() {
        return userRecord == null ? UserRecord.DEFAULT_INSTANCE : userRecord;
    }

    public final boolean hasRecordWrapper() {
        return (bitField0 & 8) != 0;
    }

    public final RecordWrapper getRecordWrapper() {
        return recordWrapper == null ? RecordWrapper.DEFAULT_INSTANCE : recordWrapper;
    }

    public final boolean hasBytesMessage() {
        return (bitField0 & 16) != 0;
    }

    public final BytesMessage getBytesMessage() {
        return bytesMessage == null ? BytesMessage.DEFAULT_INSTANCE : bytesMessage;
    }

    public final boolean hasData() {
        return (bitField0 & 32) != 0;
    }

    /** A builder for a new request. */
    public static RequestBuilder3 newBuilder() {
        return new RequestBuilder3();
    }

    @Override
    public final RequestBuilder3 e() {
        RequestBuilder3 builder = new RequestBuilder3();
        // The default instance gets nothing merged into its builder.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        // On the first call this adds each present field's size to l.c(); for example, operation
        // alone gives l.c() plus z(1, operation). The total is stored, and later calls return it
        // while k is not -1.
        if (k == -1) {
            int size = l.c();
            if ((bitField0 & 1) != 0) { size += H3.n_2.z(1, operation); }
            if ((bitField0 & 2) != 0) { size += H3.n_2.C(10, getEmptyRecord()); }
            if ((bitField0 & 4) != 0) { size += H3.n_2.C(15, getUserRecord()); }
            if ((bitField0 & 8) != 0) { size += H3.n_2.C(16, getRecordWrapper()); }
            if ((bitField0 & 16) != 0) { size += H3.n_2.C(17, getBytesMessage()); }
            if ((bitField0 & 32) != 0) { size += H3.n_2.w(18, data); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields go out in ascending field number, the same set c() sizes, with l.i(output) last.
        if ((bitField0 & 1) != 0) { output.T(1, operation); }
        if ((bitField0 & 2) != 0) { output.V(10, getEmptyRecord()); }
        if ((bitField0 & 4) != 0) { output.V(15, getUserRecord()); }
        if ((bitField0 & 8) != 0) { output.V(16, getRecordWrapper()); }
        if ((bitField0 & 16) != 0) { output.V(17, getBytesMessage()); }
        if ((bitField0 & 32) != 0) { output.M(18, data); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            // Operation is required, each nested message is checked only when present, and data is
            // never checked. Example: operation set and userRecord present but its m() false gives
            // 0.
            memoizedIsInitialized = (byte) (hasOperation()
                    && (!hasEmptyRecord() || getEmptyRecord().m())
                    && (!hasUserRecord() || getUserRecord().m())
                    && (!hasRecordWrapper() || getRecordWrapper().m())
                    && (!hasBytesMessage() || getBytesMessage().m()) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a VehicleRequest is equal only when it is this object or
        // super.equals accepts it.
        if (!(obj instanceof VehicleRequest)) {
            return obj == this || super.equals(obj);
        }
        VehicleRequest other = (VehicleRequest) obj;
        // Presence must match field by field, values are compared only when both are present, and
        // l must be equal too.
        return hasOperation() == other.hasOperation() && (!hasOperation() || operation == other.operation)
                && hasEmptyRecord() == other.hasEmptyRecord() && (!hasEmptyRecord() || getEmptyRecord().equals(other.getEmptyRecord()))
                && hasUserRecord() == other.hasUserRecord() && (!hasUserRecord() || getUserRecord().equals(other.getUserRecord()))
                && hasRecordWrapper() == other.hasRecordWrapper() && (!hasRecordWrapper() || getRecordWrapper().equals(other.getRecordWrapper()))
                && hasBytesMessage() == other.hasBytesMessage() && (!hasBytesMessage() || getBytesMessage().equals(other.getBytesMessage()))
                && hasData() == other.hasData() && (!hasData() || data.equals(other.data))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Each present field folds in as (hash * 37 + fieldNumber) * 53 + value in wrapping int
        // arithmetic. For example, operation 3 alone gives ((779 + descriptorHash) * 37 + 1) * 53
        // + 3, then times 29 plus l.hashCode(); it is computed while j is 0 and stored in j.
        if (j == 0) {
            int hash = 779 + VehicleDescriptors.typeDescriptor.hashCode();
            if (hasOperation()) { hash = (hash * 37 + 1) * 53 + operation; }
            if (hasEmptyRecord()) { hash = (hash * 37 + 10) * 53 + getEmptyRecord().hashCode(); }
            if (hasUserRecord()) { hash = (hash * 37 + 15) * 53 + getUserRecord().hashCode(); }
            if (hasRecordWrapper()) { hash = (hash * 37 + 16) * 53 + getRecordWrapper().hashCode(); }
            if (hasBytesMessage()) { hash = (hash * 37 + 17) * 53 + getBytesMessage().hashCode(); }
            if (hasData()) { hash = (hash * 37 + 18) * 53 + data.hashCode(); }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return VehicleDescriptors.typeAccessor.c(VehicleRequest.class, RequestBuilder3.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RequestBuilder3(parent);
    }
}
