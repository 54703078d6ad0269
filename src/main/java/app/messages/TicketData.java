/*
 * Holds one message with three optional fields, each gated by a bit in bitField (1, 2, 4): a text
 * held either as a String or as an H3.j_2 value, and two ints. Output, size, equality and hash all
 * walk those bits in field order and then l. Size and hash are computed once and stored in k and
 * j, and the initialization answer is kept in memoizedIsInitialized. TicketDataBuilder fills a
 * message in its l() method, and e() goes the other way by merging this message into a new
 * builder, skipped for DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;

/** Ticket data: a text (field 1) and two values (fields 2, 3). */
public final class TicketData extends H3.C1_2 {
    public static final TicketData DEFAULT_INSTANCE = new TicketData();
    public static final TicketParser PARSER = new TicketParser();
    /**
     * Presence bits: 1 for data, 2 for firstValue, 4 for secondValue. For example, 5 (binary 101)
     * means data and secondValue are set and firstValue is not.
     */
    public int bitField;
    /**
     * Holds a String or an H3.j_2. getData may swap the latter for its String, and volatile makes
     * that swap visible to other threads.
     */
    public volatile java.io.Serializable data;
    public int firstValue;
    public int secondValue;
    /**
     * Stays -1 until m() first runs, then holds 1 or 0 for its answer.
     */
    public byte memoizedIsInitialized = -1;

    public TicketData() {
        // A fresh instance starts with an empty String, so getData has a String to return.
        data = "";
    }

    public TicketData(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasData() {
        return (bitField & 1) != 0;
    }

    public final String getData() {
        java.io.Serializable ref = data;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Any value that is not a String is taken to be an H3.j_2, and the cast fails for any
        // other type.
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The converted String replaces the stored value only when j() returns true; otherwise
        // each call converts again.
        if (bytes.j()) {
            data = text;
        }
        return text;
    }

    public final boolean hasFirstValue() {
        return (bitField & 2) != 0;
    }

    public final boolean hasSecondValue() {
        return (bitField & 4) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // No field here is checked, so once computed the answer is always true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            // Fields are written in order 1, 2, 3 and then l. A field whose bit is clear is left
            // out entirely, even if its value is nonzero.
            H3.C1_2.B(output, 1, data);
        }
        if ((bitField & 2) != 0) {
            output.T(2, firstValue);
        }
        if ((bitField & 4) != 0) {
            output.T(3, secondValue);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 is a size from an earlier call and is returned as is.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasData()) {
            size += H3.C1_2.u(1, data);
        }
        if (hasFirstValue()) {
            size += H3.n_2.z(2, firstValue);
        }
        if (hasSecondValue()) {
            size += H3.n_2.z(3, secondValue);
        }
        // The size of l is added last, in the same order as the writes in i().
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TicketData)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        TicketData other = (TicketData) obj;
        // Presence must match before values are compared, so an unset field and a set field
        // holding the same value, such as 0, are unequal.
        if (hasData() != other.hasData()) {
            return false;
        }
        if (hasData() && !getData().equals(other.getData())) {
            return false;
        }
        if (hasFirstValue() != other.hasFirstValue()) {
            return false;
        }
        if (hasFirstValue() && firstValue != other.firstValue) {
            return false;
        }
        if (hasSecondValue() != other.hasSecondValue()) {
            return false;
        }
        if (hasSecondValue() && secondValue != other.secondValue) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Here 0 means no cached hash, so a message whose hash works out to 0 recomputes it on
        // every call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.ticketDataDescriptor.hashCode();
        if (hasData()) {
            // Each set field folds its field number and then its value into the hash, in field
            // order; unset fields leave it untouched, as they are ignored by equals().
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getData().hashCode();
        }
        if (hasFirstValue()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + firstValue;
        }
        if (hasSecondValue()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + secondValue;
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
    public final TicketDataBuilder e() {
        TicketDataBuilder builder = new TicketDataBuilder();
        // The default instance has nothing to copy, so its builder starts empty.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 p() {
        // Always returns a fresh builder from the default instance; none of this message's fields
        // are copied.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // Returns a builder bound to the given parent that starts empty rather than copying this
        // message.
        return new TicketDataBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.ticketDataTable.c(TicketData.class, TicketDataBuilder.class);
    }
}
