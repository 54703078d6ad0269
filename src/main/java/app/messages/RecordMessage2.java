/*
 * Holds one record of up to sixteen fields. Presence of each single field is kept as one bit of
 * bitField0_, while the repeated items live in a list with no bit. Parsing through PARSER fills
 * the public fields and bits directly, and the getters turn the stored text objects into Strings
 * on demand. The size method, the writer, equals and hashCode all walk the fields in field-number
 * order and look only at fields whose bit is set, so a value left in a field with its bit clear is
 * ignored by each of them. The size, the hash and the initialized flag are each computed once and
 * then reused.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A device record: name (field 1, required), label, count, timestamps, measures and texts (fields 2 to 12, 14 to 16) and its items (field 13). */
public final class RecordMessage2 extends H3.C1_2 {
    /**
     * Shared empty record: e() returns a blank builder for it instead of merging from it, and d()
     * returns it.
     */
    public static final RecordMessage2 DEFAULT_INSTANCE = new RecordMessage2();
    public static final RecordMessage2Parser PARSER = new RecordMessage2Parser();
    /**
     * Presence bits are 1 name, 2 label, 4 count, 8 timestamp, 16 sequence, 32 weight, 64 scale,
     * 128 offset, 256 startTimestamp, 512 category, 1024 endTimestamp, 2048 rating, 4096 state,
     * 8192 owner and 16384 detail. Field 13 (items) has no bit, so from state on the bit is 1 <<
     * (field - 2), where before it is 1 << (field - 1).
     */
    public int bitField0_;
    /**
     * Text fields are typed Object: they hold whatever the parser read with input.h() until a
     * getter replaces them with the result of MessageFields.cache.
     */
    public volatile Object name_ = "";
    public volatile Object label_ = "";
    public int count_;
    public long timestamp_;
    public long sequence_;
    public double weight_;
    public double scale_;
    public double offset_;
    public long startTimestamp_;
    public volatile Object category_ = "";
    public long endTimestamp_;
    public double rating_;
    /**
     * Starts as the shared empty list; the parser swaps in an ArrayList on the first item and
     * later wraps it as unmodifiable.
     */
    public List<RecordItem> items_ = Collections.emptyList();
    public volatile Object state_ = "";
    public volatile Object owner_ = "";
    public volatile Object detail_ = "";
    /**
     * -1 means not yet computed, 0 false, 1 true; see m().
     */
    public byte memoizedIsInitialized = -1;

    public RecordMessage2() {
    }

    public RecordMessage2(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    public final String getName() {
        // The getter writes the cached form back into name_ before converting it, so later reads
        // start from that form; the other text getters take the same two steps.
        name_ = MessageFields.cache(name_);
        return MessageFields.text(name_);
    }

    public final boolean hasLabel() {
        return (bitField0_ & 2) != 0;
    }

    public final String getLabel() {
        label_ = MessageFields.cache(label_);
        return MessageFields.text(label_);
    }

    public final boolean hasCount() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean hasSequence() {
        return (bitField0_ & 16) != 0;
    }

    public final boolean hasWeight() {
        return (bitField0_ & 32) != 0;
    }

    public final boolean hasScale() {
        return (bitField0_ & 64) != 0;
    }

    public final boolean hasOffset() {
        return (bitField0_ & 128) != 0;
    }

    public final boolean hasStartTimestamp() {
        return (bitField0_ & 256) != 0;
    }

    public final boolean hasCategory() {
        return (bitField0_ & 512) != 0;
    }

    public final String getCategory() {
        category_ = MessageFields.cache(category_);
        return MessageFields.text(category_);
    }

    public final boolean hasEndTimestamp() {
        return (bitField0_ & 1024) != 0;
    }

    public final boolean hasRating() {
        return (bitField0_ & 2048) != 0;
    }

    public final boolean hasState() {
        return (bitField0_ & 4096) != 0;
    }

    public final String getState() {
        state_ = MessageFields.cache(state_);
        return MessageFields.text(state_);
    }

    public final boolean hasOwner() {
        return (bitField0_ & 8192) != 0;
    }

    public final String getOwner() {
        owner_ = MessageFields.cache(owner_);
        return MessageFields.text(owner_);
    }

    public final boolean hasDetail() {
        return (bitField0_ & 16384) != 0;
    }

    public final String getDetail() {
        detail_ = MessageFields.cache(detail_);
        return MessageFields.text(detail_);
    }

    /** A builder for a new record. */
    public static RequestBuilder2 newBuilder() {
        return new RequestBuilder2();
    }

    @Override
    public final RequestBuilder2 e() {
        RequestBuilder2 builder = new RequestBuilder2();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        // The first result is kept in k and returned on later calls; the sum is computed only
        // while k is -1.
        if (k == -1) {
            // Starts from the size reported by l, then adds each set field, sized under its own
            // field number.
            int size = l.c();
            if ((bitField0_ & 1) != 0) { size += H3.C1_2.u(1, name_); }
            if ((bitField0_ & 2) != 0) { size += H3.C1_2.u(2, label_); }
            if ((bitField0_ & 4) != 0) { size += H3.n_2.z(3, count_); }
            if ((bitField0_ & 8) != 0) { size += H3.n_2.B(4, timestamp_); }
            if ((bitField0_ & 16) != 0) { size += H3.n_2.B(5, sequence_); }
            // Doubles (fields 6, 7, 8 and 12) are sized from the field number alone; their value
            // is not passed in.
            if ((bitField0_ & 32) != 0) { size += H3.n_2.x(6); }
            if ((bitField0_ & 64) != 0) { size += H3.n_2.x(7); }
            if ((bitField0_ & 128) != 0) { size += H3.n_2.x(8); }
            if ((bitField0_ & 256) != 0) { size += H3.n_2.B(9, startTimestamp_); }
            if ((bitField0_ & 512) != 0) { size += H3.C1_2.u(10, category_); }
            if ((bitField0_ & 1024) != 0) { size += H3.n_2.B(11, endTimestamp_); }
            if ((bitField0_ & 2048) != 0) { size += H3.n_2.x(12); }
            // Every item adds to the size with no presence check, and an empty list adds nothing.
            for (RecordItem item : items_) { size += H3.n_2.C(13, item); }
            if ((bitField0_ & 4096) != 0) { size += H3.C1_2.u(14, state_); }
            if ((bitField0_ & 8192) != 0) { size += H3.C1_2.u(15, owner_); }
            if ((bitField0_ & 16384) != 0) { size += H3.C1_2.u(16, detail_); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in field-number order, with items at 13 between rating and state, and
        // l is written last. The same bits gate each field as in c().
        if ((bitField0_ & 1) != 0) { H3.C1_2.B(output, 1, name_); }
        if ((bitField0_ & 2) != 0) { H3.C1_2.B(output, 2, label_); }
        if ((bitField0_ & 4) != 0) { output.T(3, count_); }
        if ((bitField0_ & 8) != 0) { output.a0(4, timestamp_); }
        if ((bitField0_ & 16) != 0) { output.a0(5, sequence_); }
        if ((bitField0_ & 32) != 0) { output.O(weight_, 6); }
        if ((bitField0_ & 64) != 0) { output.O(scale_, 7); }
        if ((bitField0_ & 128) != 0) { output.O(offset_, 8); }
        if ((bitField0_ & 256) != 0) { output.a0(9, startTimestamp_); }
        if ((bitField0_ & 512) != 0) { H3.C1_2.B(output, 10, category_); }
        if ((bitField0_ & 1024) != 0) { output.a0(11, endTimestamp_); }
        if ((bitField0_ & 2048) != 0) { output.O(rating_, 12); }
        for (RecordItem item : items_) { output.V(13, item); }
        if ((bitField0_ & 4096) != 0) { H3.C1_2.B(output, 14, state_); }
        if ((bitField0_ & 8192) != 0) { H3.C1_2.B(output, 15, owner_); }
        if ((bitField0_ & 16384) != 0) { H3.C1_2.B(output, 16, detail_); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            // True only when name is present and MessageFields.initialized accepts the items; no
            // other field is required.
            memoizedIsInitialized = (byte) (hasName()
                    && MessageFields.initialized(items_) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // An object that is not a RecordMessage2 is equal only if it is this object or the
        // superclass equals accepts it.
        if (!(obj instanceof RecordMessage2)) {
            return obj == this || super.equals(obj);
        }
        RecordMessage2 other = (RecordMessage2) obj;
        // Each field must agree on presence and, when present, on value; a field absent on both
        // sides matches whatever is stored in it. Doubles are compared through doubleToLongBits,
        // so NaN equals NaN while 0.0 and -0.0 differ. Items are compared as whole lists, in
        // order.
        return hasName() == other.hasName() && (!hasName() || getName().equals(other.getName()))
                && hasLabel() == other.hasLabel() && (!hasLabel() || getLabel().equals(other.getLabel()))
                && hasCount() == other.hasCount() && (!hasCount() || count_ == other.count_)
                && hasTimestamp() == other.hasTimestamp() && (!hasTimestamp() || timestamp_ == other.timestamp_)
                && hasSequence() == other.hasSequence() && (!hasSequence() || sequence_ == other.sequence_)
                && hasWeight() == other.hasWeight() && (!hasWeight() || Double.doubleToLongBits(weight_) == Double.doubleToLongBits(other.weight_))
                && hasScale() == other.hasScale() && (!hasScale() || Double.doubleToLongBits(scale_) == Double.doubleToLongBits(other.scale_))
                && hasOffset() == other.hasOffset() && (!hasOffset() || Double.doubleToLongBits(offset_) == Double.doubleToLongBits(other.offset_))
                && hasStartTimestamp() == other.hasStartTimestamp() && (!hasStartTimestamp() || startTimestamp_ == other.startTimestamp_)
                && hasCategory() == other.hasCategory() && (!hasCategory() || getCategory().equals(other.getCategory()))
                && hasEndTimestamp() == other.hasEndTimestamp() && (!hasEndTimestamp() || endTimestamp_ == other.endTimestamp_)
                && hasRating() == other.hasRating() && (!hasRating() || Double.doubleToLongBits(rating_) == Double.doubleToLongBits(other.rating_))
                && items_.equals(other.items_)
                && hasState() == other.hasState() && (!hasState() || getState().equals(other.getState()))
                && hasOwner() == other.hasOwner() && (!hasOwner() || getOwner().equals(other.getOwner()))
                && hasDetail() == other.hasDetail() && (!hasDetail() || getDetail().equals(other.getDetail()))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // Cached in j while it is non-zero, so a result of exactly 0 is recomputed on each call.
        if (j == 0) {
            // Seeded from the type's hash t. Each present field mixes in (hash * 37 + number) * 53
            // + its value hash. With only count 5 set, hash becomes ((779 + t) * 37 + 3) * 53 + 5,
            // and the final step is hash * 29 + l.hashCode().
            int hash = 779 + TrackSchema.deviceInfoType.hashCode();
            if (hasName()) { hash = (hash * 37 + 1) * 53 + getName().hashCode(); }
            if (hasLabel()) { hash = (hash * 37 + 2) * 53 + getLabel().hashCode(); }
            if (hasCount()) { hash = (hash * 37 + 3) * 53 + count_; }
            if (hasTimestamp()) { hash = (hash * 37 + 4) * 53 + H3.G1_2.b(timestamp_); }
            if (hasSequence()) { hash = (hash * 37 + 5) * 53 + H3.G1_2.b(sequence_); }
            if (hasWeight()) { hash = (hash * 37 + 6) * 53 + H3.G1_2.b(Double.doubleToLongBits(weight_)); }
            if (hasScale()) { hash = (hash * 37 + 7) * 53 + H3.G1_2.b(Double.doubleToLongBits(scale_)); }
            if (hasOffset()) { hash = (hash * 37 + 8) * 53 + H3.G1_2.b(Double.doubleToLongBits(offset_)); }
            if (hasStartTimestamp()) { hash = (hash * 37 + 9) * 53 + H3.G1_2.b(startTimestamp_); }
            if (hasCategory()) { hash = (hash * 37 + 10) * 53 + getCategory().hashCode(); }
            if (hasEndTimestamp()) { hash = (hash * 37 + 11) * 53 + H3.G1_2.b(endTimestamp_); }
            if (hasRating()) { hash = (hash * 37 + 12) * 53 + H3.G1_2.b(Double.doubleToLongBits(rating_)); }
            // Items count only when the list is non-empty, so an empty list hashes the same as no
            // items at all.
            if (!items_.isEmpty()) { hash = (hash * 37 + 13) * 53 + items_.hashCode(); }
            if (hasState()) { hash = (hash * 37 + 14) * 53 + getState().hashCode(); }
            if (hasOwner()) { hash = (hash * 37 + 15) * 53 + getOwner().hashCode(); }
            if (hasDetail()) { hash = (hash * 37 + 16) * 53 + getDetail().hashCode(); }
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
        return TrackSchema.deviceInfoMessage.c(RecordMessage2.class, RequestBuilder2.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RequestBuilder2(parent);
    }
}
