/*
 * Holds one int in field 1 that m() requires: a message without it reports not initialized. The
 * writer, the size count, equals and hashCode all skip the value when bit 1 is clear. e() and z()
 * create ItemBuilder instances, and x() passes GetFileRequest and ItemBuilder to the accessor
 * table's c().
 */
package app.messages;

import java.io.IOException;

/** Request for a stored file by its handle, a required int (field 1). */
public final class GetFileRequest extends H3.C1_2 {
    public static final GetFileRequest DEFAULT_INSTANCE = new GetFileRequest();
    public static final GetFileRequestParser PARSER = new GetFileRequestParser();
    public int bitField0_;
    public int value_;
    public byte memoizedIsInitialized = -1;

    public GetFileRequest() {
    }

    public GetFileRequest(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField0_ & 1) != 0;
    }

    @Override
    public final boolean m() {
        // The first call records the answer, 0 when the handle is missing and 1 otherwise. Later
        // calls return it without checking again, so a value set afterwards is not seen.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.T(1, value_);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k caches the size, with -1 meaning not yet computed. Field 1's encoded size is added
        // only when the value is set, and the size of l is always added.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasValue()) {
            size += H3.n_2.z(1, value_);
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
        if (!(obj instanceof GetFileRequest)) {
            return super.equals(obj);
        }
        GetFileRequest other = (GetFileRequest) obj;
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue() && value_ != other.value_) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // 0 means no cached hash, so a hash of exactly 0 is recomputed each time.
        if (j != 0) {
            return j;
        }
        int hash = 779 + StorageProto.getFileRequestDescriptor.hashCode();
        if (hasValue()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + value_;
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
    public final ItemBuilder e() {
        ItemBuilder builder = new ItemBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ItemBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return StorageProto.getFileRequestFieldAccessorTable.c(GetFileRequest.class, ItemBuilder.class);
    }
}
