/*
 * A message type with no declared fields, whose size, equality, hash and serialized form all come
 * from l alone. The static defaultInstance and parser are created once at class load, and builders
 * come from e(), z or p().
 */
package app.messages;

import java.io.IOException;

public final class EmptyMessage3 extends H3.C1_2 {

    public static final EmptyMessage3 defaultInstance;
    public static final OptionParser parser;
    /**
     * Memo for m(): -1 until checked, 1 once checked; 0 would make m() return false.
     */
    public byte memoizedInitialized;

    @Override
    public final H3.a_2 z(final z3.c_2 callback) {
        return new RecordBuilder3(callback);
    }

    /**
     * With no fields to validate, the first call stores 1 and later calls return it directly.
     */
    @Override
    public final boolean m() {
        byte byte0 = memoizedInitialized;
        if (byte0 == 1) {
            return true;
        }
        if (byte0 == 0) {
            return false;
        }
        memoizedInitialized = 1;
        return true;
    }

    public EmptyMessage3(final H3.p1_2 abstractMessageBuilder) {
        super(abstractMessageBuilder);
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final H3.B1_2 x() {
        final H3.B1_2 table = StorageProto.emptyType;
        table.c(EmptyMessage3.class, RecordBuilder3.class);
        return table;
    }

    public EmptyMessage3() {
        this.memoizedInitialized = -1;
    }

    @Override
    public final H3.a_2 p() {
        return EmptyMessage3.defaultInstance.e();
    }

    /**
     * Memoized in k, with -1 meaning not yet computed; the size is just l.c().
     */
    @Override
    public final int c() {
        final int memoizedSize = this.k;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        return this.k = this.l.c();
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    /**
     * Two EmptyMessage3 values are equal exactly when their l values are equal; other types fall
     * back to the superclass equals.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyMessage3)) {
            return super.equals(o);
        }
        return this.l.equals(((EmptyMessage3) o).l);
    }

    /**
     * The default instance yields a fresh builder without a merge; any other instance is copied in
     * through mergeFrom.
     */
    @Override
    public final RecordBuilder3 e() {
        if (this == EmptyMessage3.defaultInstance) {
            return new RecordBuilder3();
        }
        final RecordBuilder3 builder = new RecordBuilder3();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Cached in j, where 0 means not computed, so a hash that comes out 0 is recomputed on each
     * call. Example: a descriptor hash of 1 gives (779 + 1) * 29 = 22620, plus l.hashCode().
     */
    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.j;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        final int protoHash = StorageProto.emptyDescriptor.hashCode();
        return this.j = this.l.hashCode() + (779 + protoHash) * 29;
    }

    @Override
    public final void i(final H3.n_2 codedOutputStream) throws IOException {
        this.l.i(codedOutputStream);
    }

    static {
        defaultInstance = new EmptyMessage3();
        parser = new OptionParser();
    }
}
