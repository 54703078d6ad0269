/*
 * Holds a page's id and its four double coordinates, each guarded by a presence bit, and does the
 * sizing, writing, equality and hashing built on those bits. PageMessageBuilder fills it through
 * l() and reads it back in mergeFrom. The bits 1, 2, 4, 8 and 16 for id, x, y, width and height
 * must therefore stay the same in both classes. Unknown fields kept from parsing are written,
 * sized and compared after the known ones.
 */
package app.messages;

import java.io.IOException;

/** A page: its id (field 1, int64) and its x, y, width and height (fields 2 to 5, doubles). */
public final class PageMessage extends H3.C1_2 {
    public static final PageMessage DEFAULT_INSTANCE = new PageMessage();
    public static final PageParser PARSER = new PageParser();
    public int bitField;
    public long id;
    public double x;
    public double y;
    public double width;
    public double height;
    public byte memoizedIsInitialized = -1;

    public PageMessage() {
    }

    public PageMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField & 1) != 0;
    }

    public final boolean hasX() {
        return (bitField & 2) != 0;
    }

    public final boolean hasY() {
        return (bitField & 4) != 0;
    }

    public final boolean hasWidth() {
        return (bitField & 8) != 0;
    }

    public final boolean hasHeight() {
        return (bitField & 16) != 0;
    }

    @Override
    public final boolean m() {
        // No field is required, so the first call caches 1 and every call returns true.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.a0(1, id);
        }
        if ((bitField & 2) != 0) {
            // The double calls pass the value before the field number, the reverse of the id call
            // above.
            output.O(x, 2);
        }
        if ((bitField & 4) != 0) {
            output.O(y, 3);
        }
        if ((bitField & 8) != 0) {
            output.O(width, 4);
        }
        if ((bitField & 16) != 0) {
            output.O(height, 5);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A value other than -1 in k is a size already computed and is returned as is. Otherwise
        // the set fields and unknown fields are summed and stored.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            size += H3.n_2.B(1, id);
        }
        if (hasX()) {
            // Only the field number is passed for a double, so its size does not depend on its
            // value. A set width of 0.0 still counts.
            size += H3.n_2.x(2);
        }
        if (hasY()) {
            size += H3.n_2.x(3);
        }
        if (hasWidth()) {
            size += H3.n_2.x(4);
        }
        if (hasHeight()) {
            size += H3.n_2.x(5);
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
        if (!(obj instanceof PageMessage)) {
            return super.equals(obj);
        }
        PageMessage other = (PageMessage) obj;
        if (hasId() != other.hasId()) {
            return false;
        }
        if (hasId() && id != other.id) {
            return false;
        }
        if (hasX() != other.hasX()) {
            return false;
        }
        // Doubles are compared by bit pattern. Two NaN values with the same bits are equal, while
        // 0.0 and -0.0 are not.
        if (hasX() && Double.doubleToLongBits(x) != Double.doubleToLongBits(other.x)) {
            return false;
        }
        if (hasY() != other.hasY()) {
            return false;
        }
        if (hasY() && Double.doubleToLongBits(y) != Double.doubleToLongBits(other.y)) {
            return false;
        }
        if (hasWidth() != other.hasWidth()) {
            return false;
        }
        if (hasWidth() && Double.doubleToLongBits(width) != Double.doubleToLongBits(other.width)) {
            return false;
        }
        if (hasHeight() != other.hasHeight()) {
            return false;
        }
        if (hasHeight() && Double.doubleToLongBits(height) != Double.doubleToLongBits(other.height)) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Each present field mixes in its number and, for doubles, its bit pattern, so hashCode
        // agrees with the bit-pattern equality above. For example, x of 0.0 and x of -0.0 give
        // different hashes.
        int hash = 779 + MessageDescriptors.pageDescriptor.hashCode();
        if (hasId()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + H3.G1_2.b(id);
        }
        if (hasX()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.b(Double.doubleToLongBits(x));
        }
        if (hasY()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.b(Double.doubleToLongBits(y));
        }
        if (hasWidth()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(Double.doubleToLongBits(width));
        }
        if (hasHeight()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + H3.G1_2.b(Double.doubleToLongBits(height));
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
    public final PageMessageBuilder e() {
        PageMessageBuilder builder = new PageMessageBuilder();
        // Copying is skipped for the default instance, which has nothing set.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PageMessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.pageTable.c(PageMessage.class, PageMessageBuilder.class);
    }
}
