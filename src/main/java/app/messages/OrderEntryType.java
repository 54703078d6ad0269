/*
 * Holds one page of items, with presence bits for its two numbers, and does the sizing, writing,
 * equality and hashing that work off those bits. OrderEntryTypeParser fills its public fields
 * directly and e() hands a copy to a PageListBuilder, so the bit for each field (1 for pageNumber,
 * 2 for pageSize) must be the same in all three places. Items are written, sized, compared and
 * hashed in list order, after the two numbers and before the kept unknown fields.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * One page of items: pageNumber (field 1), pageSize (field 2) and repeated Item (field 3). Numbers follow
 * the builder's has-bit order.
 */
public final class OrderEntryType extends H3.C1_2 {
    public static final OrderEntryType defaultInstance = new OrderEntryType();
    public static final OrderEntryTypeParser parser = new OrderEntryTypeParser();
    /**
     * Presence bits: 1 means pageNumber was set and 2 means pageSize was set. A number whose bit
     * is clear is neither written, sized, compared nor hashed.
     */
    public int bitField;
    public int pageNumber;
    public int pageSize;
    public List<Item> items;
    public byte memoizedIsInitialized = -1;

    public OrderEntryType() {
        // Starts as the shared immutable empty list, so a page with no items allocates nothing.
        // The parser replaces it only when it meets the first item.
        items = Collections.emptyList();
    }

    public OrderEntryType(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasPageNumber() {
        return (bitField & 1) != 0;
    }

    public final boolean hasPageSize() {
        return (bitField & 2) != 0;
    }

    @Override
    public final boolean m() {
        // The answer is cached as 1 or 0 so the item scan runs once; -1 means it has not been
        // checked yet.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // The page is initialized only when every item is. The first item that fails stops the
        // scan, and the false result is cached.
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
            output.T(1, pageNumber);
        }
        if ((bitField & 2) != 0) {
            output.T(2, pageSize);
        }
        for (int i = 0; i < items.size(); i++) {
            output.V(3, items.get(i));
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A value other than -1 in k is a size already computed and is returned as is. Otherwise
        // the set fields, the items and the unknown fields are summed and stored.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasPageNumber()) {
            size += H3.n_2.z(1, pageNumber);
        }
        if (hasPageSize()) {
            size += H3.n_2.z(2, pageSize);
        }
        for (int i = 0; i < items.size(); i++) {
            size += H3.n_2.C(3, items.get(i));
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
        if (!(obj instanceof OrderEntryType)) {
            return super.equals(obj);
        }
        OrderEntryType other = (OrderEntryType) obj;
        // Presence is compared before value, so two pages that both lack pageNumber are equal
        // whatever number their fields hold. A page with pageNumber 0 set differs from one with it
        // unset.
        if (hasPageNumber() != other.hasPageNumber()) {
            return false;
        }
        if (hasPageNumber() && pageNumber != other.pageNumber) {
            return false;
        }
        if (hasPageSize() != other.hasPageSize()) {
            return false;
        }
        if (hasPageSize() && pageSize != other.pageSize) {
            return false;
        }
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
        // Each present field mixes in its number and value in field order, and an absent field
        // adds nothing. An empty item list is skipped like an absent field. A computed hash of 0
        // fails the j check and is worked out again on each call.
        int hash = 779 + TrackerProto.batchTotalTrackerDescriptor.hashCode();
        if (hasPageNumber()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + pageNumber;
        }
        if (hasPageSize()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + pageSize;
        }
        if (!items.isEmpty()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + items.hashCode();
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
    public final PageListBuilder e() {
        PageListBuilder builder = new PageListBuilder();
        // The default instance gives an empty builder without a merge.
        if (this != defaultInstance) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PageListBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return TrackerProto.batchTotalTrackerFieldTable.c(OrderEntryType.class, PageListBuilder.class);
    }
}
