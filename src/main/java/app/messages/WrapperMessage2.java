/*
 * Holds one optional nested TrackStats, present when bit 0x1 of bitField is set. getNested
 * substitutes TrackStats.DEFAULT_INSTANCE when nested is null, and c(), i(), equals and hashCode
 * reach the field through it only when the bit is set. m() makes the nested message required: the
 * wrapper is complete only when the nested message is present and complete itself, and the answer
 * is memoized.
 */
package app.messages;

import java.io.IOException;

import util.Hashes;

public final class WrapperMessage2 extends
        H3.C1_2 {
    public static final WrapperMessage2 DEFAULT_INSTANCE = new WrapperMessage2();
    public static final WrapperParser PARSER = new WrapperParser();
    public int bitField;
    public TrackStats nested;
    public byte memoizedIsInitialized;

    public WrapperMessage2() {
        memoizedIsInitialized = -1;
    }

    public final TrackStats getNested() {
        // Callers get a non-null value even when nothing was set; hasNested tells a real value
        // from the fallback.
        return nested == null ? TrackStats.DEFAULT_INSTANCE : nested;
    }

    public final boolean hasNested() {
        return ((bitField & 0x00000001) != 0);
    }

    @Override
    public final WrapperBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new WrapperBuilder();
        }
        WrapperBuilder builder = new WrapperBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) != 0)) {
            size += H3.n_2
                    .C(1, getNested());
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object oobj) {
        if (oobj == this) {
            return true;
        }
        if (!(oobj instanceof WrapperMessage2)) {
            return super.equals(oobj);
        }
        WrapperMessage2 other = (WrapperMessage2) oobj;

        // A set nested and an unset one never compare equal, even when the set one equals the
        // default.
        if (hasNested() != other.hasNested()) return false;
        if (hasNested()) {
            if (!getNested()
                    .equals(other.getNested())) return false;
        }
        if (!l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A computed hash of 0 cannot be told apart from an empty cache, so such a message
        // recomputes it on every call.
        if (j != 0) return j;
        int hash = ProjectDescriptors.projectRequestDescriptor.hashCode() + 779;
        if (hasNested()) {
            hash = Hashes.mixField(hash, 37, 1, 53) + getNested().hashCode();
        }
        hash = (29 * hash) + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final void i(H3.n_2 output)
            throws IOException {
        if (((bitField & 0x00000001) != 0)) {
            output.V(1, getNested());
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Example: DEFAULT_INSTANCE has bitField 0, so its m() stores 0 and returns false.
        if (!hasNested()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // The check is passed on to the nested message, so one incomplete TrackStats makes the
        // wrapper incomplete too.
        if (!getNested().m()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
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
        H3.B1_2 table = ProjectDescriptors.projectRequestAccessors;
        table.c(WrapperMessage2.class, WrapperBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(
            z3.c_2 parent) {
        // Unlike e(), this builder is not filled from this message.
        return new WrapperBuilder(parent);
    }

    public WrapperMessage2(H3.p1_2 builder) {
        super(builder);
    }
}
