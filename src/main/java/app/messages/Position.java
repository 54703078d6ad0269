/*
 * Holds a single required int value, tracked by bit 1 of bitField. i, c, equals and hashCode use
 * that bit, so an unset value is not written, sized, compared or hashed, and l follows it in each.
 * The results of m, c and hashCode are cached in memoizedIsInitialized, k and j after the first
 * call. e seeds a PositionBuilder from this message, or returns an empty one for DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;

/** A required value (field 1). */
public final class Position extends H3.C1_2 {
    public static final Position DEFAULT_INSTANCE = new Position();
    public static final ValueParser2 PARSER = new ValueParser2();
    public int bitField;
    public int value;
    /**
     * -1 means not yet checked; after that it holds 1 when value is set and 0 when it is not.
     */
    public byte memoizedIsInitialized = -1;

    public Position() {
    }

    public Position(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField & 1) != 0;
    }

    @Override
    public final boolean m() {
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
        if (hasValue()) {
            output.T(1, value);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 was stored by an earlier call and is returned as is.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasValue()) {
            size += H3.n_2.z(1, value);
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
        if (!(obj instanceof Position)) {
            return super.equals(obj);
        }
        Position other = (Position) obj;
        // An unset value and a value set to 0 compare unequal, because presence is checked first.
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue() && value != other.value) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A hash that comes out as 0 looks uncached here, so it is recomputed on every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.keyDescriptor.hashCode();
        if (hasValue()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + value;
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
    public final PositionBuilder e() {
        PositionBuilder builder = new PositionBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PositionBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return UserServiceProto.keyFieldAccessorTable.c(Position.class, PositionBuilder.class);
    }
}
