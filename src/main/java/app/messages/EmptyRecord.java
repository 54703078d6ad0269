package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.a_2;
import H3.c_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import java.io.IOException;

/**
 * The empty details message of a vehicle request (VehicleDescriptors' third message). It has no
 * declared fields and carries only its unknown fields.
 */
public final class EmptyRecord extends C1_2 {

    public static final EmptyRecord DEFAULT_INSTANCE = new EmptyRecord();

    public static final OpaqueParser PARSER = new OpaqueParser(EmptyRecord::new);

    public byte memoizedIsInitialized;

    public EmptyRecord() {
        memoizedIsInitialized = -1;
    }

    public EmptyRecord(p1_2 parent) {
        super(parent);
    }

    /** A builder that starts empty. */
    public static EmptyRecordBuilder newBuilder() {
        return new EmptyRecordBuilder();
    }

    @Override
    public final int c() {
        int size = k;
        if (size == -1) {
            size = l.c();
            k = size;
        }
        return size;
    }

    @Override
    public final B1_2 x() {
        B1_2 table = VehicleDescriptors.deletedAccessor;
        table.c(EmptyRecord.class, EmptyRecordBuilder.class);
        return table;
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            j = 29 * (19 * 41 + VehicleDescriptors.deletedDescriptor.hashCode()) + l.hashCode();
        }
        return j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyRecord)) {
            return super.equals(obj);
        }
        return l.equals(((EmptyRecord) obj).l);
    }

    @Override
    public final c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final EmptyRecordBuilder e() {
        EmptyRecordBuilder builder = new EmptyRecordBuilder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override
    public final a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final a_2 r() {
        return e();
    }

    @Override
    public final a_2 z(z3.c_2 parent) {
        return new EmptyRecordBuilder(parent);
    }

    @Override
    public final l2 k() {
        return l;
    }

    /** No required fields: always initialized. */
    @Override
    public final boolean m() {
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(n_2 output) throws IOException {
        l.i(output);
    }
}
