/*
 * Holds an optional total (field 1, bit 1) and a repeated list of Footer items (field 2). The
 * writer emits the total when it is set and then each item as its own field-2 entry in list order;
 * c(), equals and hashCode follow the same shape. m() is true only when the m() of every item is
 * true.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * One page of a project list (a project answer's first field): the total number of projects (field 1) and this
 * page's projects (field 2), as ServerOperations.getProjects reads them; numbered in that order.
 */
public final class Header extends H3.C1_2 {
    public static final Header DEFAULT_INSTANCE = new Header();
    public static final HeaderParser PARSER = new HeaderParser();
    public int bitField;
    public int total;
    public List<Footer> items;
    public byte memoizedIsInitialized = -1;

    public Header() {
        // Starts as the shared immutable empty list, so a fresh Header has zero items rather than
        // null.
        items = Collections.emptyList();
    }

    public Header(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasTotal() {
        return (bitField & 1) != 0;
    }

    /**
     * Returns the stored value even when bit 1 is clear, so use hasTotal to tell an unset total
     * from a real one.
     */
    public final int getTotal() {
        return total;
    }

    /** The number of projects on this page. */
    public final int getCount() {
        return items.size();
    }

    public final Footer getItems(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1, as List.get
        // does.
        return items.get(index);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Stops at the first item that fails its own check and caches 0; an empty list passes and
        // caches 1.
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, total);
        }
        for (int i = 0; i < items.size(); i++) {
            output.V(2, items.get(i));
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasTotal()) {
            size += H3.n_2.z(1, total);
        }
        for (int i = 0; i < items.size(); i++) {
            // Each item is sized separately under field 2, matching i(), which writes one field-2
            // entry per item.
            size += H3.n_2.C(2, items.get(i));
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
        if (!(obj instanceof Header)) {
            return super.equals(obj);
        }
        Header other = (Header) obj;
        if (hasTotal() != other.hasTotal()) {
            return false;
        }
        if (hasTotal() && total != other.total) {
            return false;
        }
        // List equality is order-sensitive, so two pages with the same projects in a different
        // order are unequal.
        if (!items.equals(other.items)) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + TrackAndProjectDescriptors.headerDescriptor.hashCode();
        if (hasTotal()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + total;
        }
        // An empty list adds nothing, so a page with no items hashes as if the field were absent.
        if (!items.isEmpty()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + items.hashCode();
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
    public final HeaderBuilder e() {
        HeaderBuilder builder = new HeaderBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new HeaderBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return TrackAndProjectDescriptors.headerTable.c(Header.class, HeaderBuilder.class);
    }
}
