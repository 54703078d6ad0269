/*
 * Holds two required int fields, width and height, each tracked by one bit of bitField (1 and 2).
 * The writer i, the size method c, equals and hashCode consult those bits so that only set fields
 * take part, and l is handled last in each. m, c and hashCode cache their first result in
 * memoizedIsInitialized, k and j. e seeds a PointBuilder from this message unless it is
 * defaultInstance, and PointMessageParser reads instances from input.
 */
package app.messages;

import java.io.IOException;

/** A size: width (field 1) and height (field 2), both required. Numbers follow the builder's has-bit order. */
public final class PointMessage extends H3.C1_2 {
    public static final PointMessage defaultInstance = new PointMessage();
    public static final PointMessageParser parser = new PointMessageParser();
    public int bitField;
    public int width;
    public int height;
    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means both are present.
     */
    public byte memoizedIsInitialized = -1;

    public PointMessage() {
    }

    public PointMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasWidth() {
        return (bitField & 1) != 0;
    }

    public final boolean hasHeight() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasWidth()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // With a bitField of 1, width passes and this check stores 0. Only a bitField with both
        // low bits set, such as 3, reaches 1.
        if (!hasHeight()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, width);
        }
        if ((bitField & 2) != 0) {
            output.T(2, height);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // k holds the size from an earlier call unless it is -1.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasWidth()) {
            size += H3.n_2.z(1, width);
        }
        if (hasHeight()) {
            size += H3.n_2.z(2, height);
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
        if (!(obj instanceof PointMessage)) {
            return super.equals(obj);
        }
        PointMessage other = (PointMessage) obj;
        // Presence must agree before values are compared, so a width set to 0 differs from an
        // unset width.
        if (hasWidth() != other.hasWidth()) {
            return false;
        }
        if (hasWidth() && width != other.width) {
            return false;
        }
        if (hasHeight() != other.hasHeight()) {
            return false;
        }
        if (hasHeight() && height != other.height) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Seeded from the descriptor's hash. Each present field adds its value after its field
        // number is mixed in.
        int hash = 779 + ListDescriptors.descriptor.hashCode();
        if (hasWidth()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + width;
        }
        if (hasHeight()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + height;
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return defaultInstance;
    }

    @Override
    public final PointBuilder e() {
        PointBuilder builder = new PointBuilder();
        // defaultInstance has no values to copy, so the builder stays empty.
        if (this != defaultInstance) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PointBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ListDescriptors.fieldAccessorTable.c(PointMessage.class, PointBuilder.class);
    }
}
