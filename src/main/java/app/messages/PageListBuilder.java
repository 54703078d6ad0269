/*
 * Builds OrderEntryType messages that hold two optional ints, pageNumber and pageSize, and a list
 * of Item. Bits 1 and 2 of bitField track the ints, while bit 4 means this builder owns a private
 * mutable copy of items. Values arrive through mergeFrom, either from another message or from the
 * input decoded by OrderEntryType.parser, and l() copies the present fields into a new message.
 * The list is shared copy-on-write: l() freezes it and hands it to the message, and a later merge
 * copies it before appending.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageListBuilder extends H3.p1_2 {
    public int bitField;
    public int pageNumber;
    public int pageSize;
    /**
     * Either a list shared with a message, or, when bit 4 is set, an ArrayList that only this
     * builder changes.
     */
    public List<Item> items;

    public PageListBuilder() {
        super(null);
        // Starts as the shared empty list with bit 4 clear, so the first non-empty merge can adopt
        // the incoming list without copying.
        items = Collections.emptyList();
        // Reading the default instance makes sure the message class is initialized.
        OrderEntryType defaultMessage = OrderEntryType.defaultInstance;
    }

    @Override
    public final H3.c_2 d() {
        return OrderEntryType.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return TrackerProto.batchTotalTrackerDescriptor;
    }

    /**
     * A routes to super.M_4 and n routes to super.D_4, so each pair behaves the same; all four
     * return this for chaining.
     */
    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final OrderEntryType l() {
        // Only present ints are copied, and only their bits reach the message's bitField. Items is
        // passed on in every case, since a list has no presence bit. Example: with bitField 5
        // (bits 1 and 4), pageNumber is copied, to becomes 1, and the owned list is frozen first.
        OrderEntryType result = new OrderEntryType(this);
        result.memoizedIsInitialized = -1;
        int from = bitField;
        int to = 0;
        if ((from & 1) != 0) { result.pageNumber = pageNumber; to |= 1; }
        if ((from & 2) != 0) { result.pageSize = pageSize; to |= 2; }
        if ((from & 4) != 0) {
            // After freezing the list and clearing bit 4, this builder no longer writes to the
            // list the message now holds; the next merge into a non-empty list makes a fresh copy.
            items = Collections.unmodifiableList(items);
            bitField &= ~4;
        }
        result.items = items;
        result.bitField = to;
        K();
        return result;
    }

    /**
     * A set int in the message overwrites this builder's value and sets its bit. The message's
     * items are appended after the existing ones, and its unknown fields are passed to I.
     */
    public final void mergeFrom(OrderEntryType message) {
        if (message == OrderEntryType.defaultInstance) return;
        if ((message.bitField & 1) != 0) {
            int v = message.pageNumber;
            bitField |= 1;
            pageNumber = v;
            L();
        }
        if (message.hasPageSize()) {
            int v = message.pageSize;
            bitField |= 2;
            pageSize = v;
            L();
        }
        if (!message.items.isEmpty()) {
            // If the builder's list is empty, the message's list is adopted as-is and marked not
            // owned. Otherwise it is copied once into an ArrayList (setting bit 4) before
            // appending; for example, builder [a] merged with [b, c] gives a new owned list [a, b,
            // c].
            if (items.isEmpty()) {
                items = message.items;
                bitField &= ~4;
            } else {
                if ((bitField & 4) == 0) {
                    items = new ArrayList<Item>(items);
                    bitField |= 4;
                }
                items.addAll(message.items);
            }
            L();
        }
        I(message.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        if (message instanceof OrderEntryType) {
            mergeFrom((OrderEntryType) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof OrderEntryType) {
            mergeFrom((OrderEntryType) message);
            return;
        }
        super.v(message);
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    /**
     * Parses a whole message and merges it in the finally block. On a parse error, the partial
     * message taken from invalid.j is merged before the unwrapped exception propagates, so fields
     * read before the error are kept.
     */
    public final void mergeFrom(H3.m_2 input, H3.l1_2 registry) {
        try {
            OrderEntryType parsed = null;
            try {
                // Lets the compiler accept the catch clause below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsed = (OrderEntryType) OrderEntryType.parser.a(input, registry);
            } catch (InvalidProtocolBufferException invalid) {
                parsed = (OrderEntryType) invalid.j;
                throw invalid.unwrapIOException();
            } finally {
                if (parsed != null) mergeFrom(parsed);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Unlike x, which passes the set to I, this replaces the stored unknown fields outright.
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final Object clone() {
        return (PageListBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (PageListBuilder) super.E_4();
    }

    /**
     * True only when every item's own m() is true; an empty list passes.
     */
    @Override
    public final boolean m() {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m()) return false;
        }
        return true;
    }

    /**
     * a() and o() share one rule: build, then throw if the result fails m(). p() returns l()
     * without the check.
     */
    @Override
    public final H3.O1_2 a() {
        OrderEntryType result = l();
        if (!result.m()) throw H3.a_2.z(result);
        return result;
    }

    @Override
    public final H3.c_2 o() {
        OrderEntryType result = l();
        if (!result.m()) throw H3.a_2.z(result);
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.B1_2 H() {
        // The table is a shared static; each call passes it the message and builder classes before
        // returning it.
        H3.B1_2 table = TrackerProto.batchTotalTrackerFieldTable;
        table.c(OrderEntryType.class, PageListBuilder.class);
        return table;
    }

    /**
     * Gives the superclass a parent instead of null and skips the default-instance read, but still
     * starts items as the shared empty list.
     */
    public PageListBuilder(H3.q1_2 parent) {
        super(parent);
        items = Collections.emptyList();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
