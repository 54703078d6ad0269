/*
 * Wraps one ItemPayload stored in value and marked present by bit 1 of bitField0, and requires it:
 * m() accepts the wrapper only when value is set and itself passes m(). Sizing, writing, equality
 * and hashing each include value under field number 1 when it is present, and then the inherited l
 * value. Builders of type RecordWrapperBuilder come from newBuilder, e(), z and p().
 */
package app.messages;

import java.io.IOException;

public final class RecordWrapper extends H3.C1_2 {
    public static final RecordWrapper DEFAULT_INSTANCE = new RecordWrapper();
    public static final ItemParser PARSER = new ItemParser();
    public int bitField0;
    public ItemPayload value;
    public byte memoizedIsInitialized;

    public RecordWrapper() {
        this.memoizedIsInitialized = -1;
    }

    /**
     * Never returns null, because an unset value reads as ItemPayload.DEFAULT_INSTANCE; c(), i()
     * and hashCode go through this getter and so never see null.
     */
    public final ItemPayload getValue() {
        ItemPayload value = this.value;
        return value == null ? ItemPayload.DEFAULT_INSTANCE : value;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    /** A builder for a new wrapper. */
    public static RecordWrapperBuilder newBuilder() {
        return new RecordWrapperBuilder();
    }

    @Override
    public final RecordWrapperBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new RecordWrapperBuilder();
        } else {
            RecordWrapperBuilder builder = new RecordWrapperBuilder();
            builder.mergeFrom(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        // k caches the size, with -1 as unset; value adds its size under field 1 only when bit 1
        // is set.
        int size = this.k;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += H3.n_2.C(1, this.getValue());
            }

            size += this.l.c();
            this.k = size;
            return size;
        }
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RecordWrapper)) {
            return super.equals(obj);
        } else {
            RecordWrapper other = (RecordWrapper)obj;
            // Presence is compared before values, so two wrappers without value are equal whenever
            // their l values are.
            if (this.hasValue() != other.hasValue()) {
                return false;
            } else if (this.hasValue() && !this.getValue().equals(other.getValue())) {
                return false;
            } else if (!this.l.equals(other.l)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        if (this.j != 0) {
            return this.j;
        } else {
            // With value present, hash = 53 * (37 * seed + 1) + value hash, and then 29 * hash +
            // l.hashCode(); the seed is the descriptor hash plus 779.
            int hash = VehicleRefProto.vehicleRefDescriptor.hashCode() + 779;
            if (this.hasValue()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getValue().hashCode();
            }

            hash = 29 * hash + this.l.hashCode();
            this.j = hash;
            return hash;
        }
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.V(1, this.getValue());
        }

        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if (!this.hasValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.getValue().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // Unlike e(), this builder takes a parent and copies nothing from this wrapper.
        return new RecordWrapperBuilder(parent);
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = VehicleRefProto.vehicleRefAccessor;
        fieldAccessorTable.c(RecordWrapper.class, RecordWrapperBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    public RecordWrapper(H3.p1_2 builder) {
        super(builder);
    }
}
