/*
 * Holds a named value whose presence bits in bitField0 (1 name, 2 data, 4 flag, 8 extra) decide
 * what c() sizes, i() writes, equals compares and hashCode mixes in. m() requires only bits 1 and
 * 2. Size and hash are computed once and cached in k and j. e() and z() produce SerialBuilder
 * instances.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

/** A named blob: required name (field 1) and value bytes (field 2), an optional flag (field 3) and extra bytes (field 4). */
public final class NamedValue extends H3.C1_2 {
    public static final NamedValue DEFAULT_INSTANCE = new NamedValue();
    public static final NamedValueParser PARSER = new NamedValueParser();
    public int bitField0;
    /**
     * Holds either what the parser stored or the form getName writes back through
     * MessageFields.cache. volatile makes that write-back visible to other threads.
     */
    public volatile Serializable name = "";
    public H3.j_2 data = H3.j_2.l;
    public boolean flag;
    public H3.j_2 extra = H3.j_2.l;
    /**
     * A value of -1 means not yet checked; m() then stores 1 or 0.
     */
    public byte memoizedIsInitialized = -1;

    public NamedValue() {
    }

    public NamedValue(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public final String getName() {
        // The cached form replaces the field, so later calls start from it.
        name = MessageFields.cache(name);
        return MessageFields.text(name);
    }

    public final boolean hasValue() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasFlag() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasExtra() {
        return (bitField0 & 8) != 0;
    }

    /**
     * This is the same object as DEFAULT_INSTANCE, not a second instance.
     */
    public static final NamedValue defaultInstance = DEFAULT_INSTANCE;

    @Override
    public final SerialBuilder e() {
        SerialBuilder builder = new SerialBuilder();
        // The default instance yields a fresh empty builder without merging anything.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        // When k is -1 the size has not been computed yet. The sum, l.c() included, is stored so
        // that later calls return it directly.
        if (k == -1) {
            int size = l.c();
            if ((bitField0 & 1) != 0) { size += H3.C1_2.u(1, name); }
            if ((bitField0 & 2) != 0) { size += H3.n_2.w(2, data); }
            if ((bitField0 & 4) != 0) { size += H3.n_2.v(3); }
            if ((bitField0 & 8) != 0) { size += H3.n_2.w(4, extra); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in field-number order, each only if its bit is set, and l is written
        // last.
        if ((bitField0 & 1) != 0) { H3.C1_2.B(output, 1, name); }
        if ((bitField0 & 2) != 0) { output.M(2, data); }
        if ((bitField0 & 4) != 0) { output.L(3, flag); }
        if ((bitField0 & 8) != 0) { output.M(4, extra); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        // For example, with name and value set this stores 1 whatever flag and extra hold. With
        // either one missing it stores 0.
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) (hasName()
                    && hasValue() ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // A value that is not a NamedValue is equal only if it is this same object or the
        // superclass equals says so.
        if (!(obj instanceof NamedValue)) {
            return obj == this || super.equals(obj);
        }
        NamedValue other = (NamedValue) obj;
        // Each value is compared only when present on both sides, so differing values behind a
        // clear bit never break equality.
        return hasName() == other.hasName() && (!hasName() || getName().equals(other.getName()))
                && hasValue() == other.hasValue() && (!hasValue() || data.equals(other.data))
                && hasFlag() == other.hasFlag() && (!hasFlag() || flag == other.flag)
                && hasExtra() == other.hasExtra() && (!hasExtra() || extra.equals(other.extra))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means not computed, so a hash that works out to exactly 0 is recomputed on
        // every call.
        if (j == 0) {
            int hash = 779 + StorageProto.delFileDescriptor.hashCode();
            // With only name set: hash = ((779 + d) * 37 + 1) * 53 + name hash, then j = hash * 29
            // + l.hashCode(), where d is the descriptor's hash.
            if (hasName()) { hash = (hash * 37 + 1) * 53 + getName().hashCode(); }
            if (hasValue()) { hash = (hash * 37 + 2) * 53 + data.hashCode(); }
            if (hasFlag()) { hash = (hash * 37 + 3) * 53 + H3.G1_2.a(flag); }
            if (hasExtra()) { hash = (hash * 37 + 4) * 53 + extra.hashCode(); }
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
        return StorageProto.delFileType.c(NamedValue.class, SerialBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new SerialBuilder(parent);
    }
}
