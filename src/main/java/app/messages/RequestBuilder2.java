/*
 * Builds a RecordMessage2 from fifteen scalar and string fields plus a repeated list of
 * RecordItem, with each scalar and string field guarded by a presence bit in bitField0_. Values
 * arrive through the typed setters, through mergeFrom from another message, or through
 * mergeFromInput, which parses with RecordMessage2.PARSER and then merges; setters and merges call
 * L() after each change. l() copies the fields into a new RecordMessage2 and renumbers the
 * presence bits, while build(), a() and o() also reject the result when its m() check fails. Bit
 * 4096 is not a field bit: it marks items_ as an ArrayList that this builder may change in place.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBuilder2 extends H3.p1_2 {
    public int bitField0_;
    public int count;
    public long timestamp_;
    public long sequence_;
    public double weight_;
    public double scale_;
    public double offset_;
    public long startTimestamp_;
    public long endTimestamp_;
    public double rating_;
    public Object name_;
    public Object label_;
    public Object category_;
    public List items_;
    public Object state_;
    public Object owner_;
    public Object detail_;

    /**
     * Strings start as empty strings and items_ as the shared immutable empty list with bit 4096
     * clear, so the first addItems or merge copies the list before writing to it.
     */
    public RequestBuilder2() {
        super(null);
        this.name_ = "";
        this.label_ = "";
        this.category_ = "";
        this.items_ = Collections.EMPTY_LIST;
        this.state_ = "";
        this.owner_ = "";
        this.detail_ = "";
        // Reading the default instance makes sure the message class is initialised.
        RecordMessage2 defaultInstance = RecordMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Replaces the unknown-field set outright, whereas x() hands it to I().
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (RequestBuilder2) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = TrackSchema.deviceInfoMessage;
        table.c(RecordMessage2.class, RequestBuilder2.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final RecordMessage2 l() {
        RecordMessage2 result = new RecordMessage2(this);
        result.memoizedIsInitialized = -1;
        int i2 = this.bitField0_;
        int i;
        // i collects the message's presence bits. Strings and items are copied unconditionally,
        // while scalars are copied only when their bit is set, so unset scalars stay as the new
        // message holds them.
        if ((i2 & 1) != 0) {
            i = 1;
        } else {
            i = 0;
        }
        result.name_ = this.name_;
        if ((i2 & 2) != 0) {
            i |= 2;
        }
        result.label_ = this.label_;
        if ((i2 & 4) != 0) {
            result.count_ = this.count;
            i |= 4;
        }
        if ((i2 & 8) != 0) {
            result.timestamp_ = this.timestamp_;
            i |= 8;
        }
        if ((i2 & 16) != 0) {
            result.sequence_ = this.sequence_;
            i |= 16;
        }
        if ((i2 & 32) != 0) {
            result.weight_ = this.weight_;
            i |= 32;
        }
        if ((i2 & 64) != 0) {
            result.scale_ = this.scale_;
            i |= 64;
        }
        if ((i2 & 128) != 0) {
            result.offset_ = this.offset_;
            i |= 128;
        }
        if ((i2 & 256) != 0) {
            result.startTimestamp_ = this.startTimestamp_;
            i |= 256;
        }
        // Category keeps bit 512 in both builder and message; the renumbering only starts above
        // the items flag.
        if ((i2 & 512) != 0) {
            i |= 512;
        }
        result.category_ = this.category_;
        if ((i2 & 1024) != 0) {
            result.endTimestamp_ = this.endTimestamp_;
            i |= 1024;
        }
        if ((i2 & 2048) != 0) {
            result.rating_ = this.rating_;
            i |= 2048;
        }
        // Once the list is handed to a message it must not change underneath it, so it is wrapped
        // as unmodifiable and bit 4096 is cleared, which makes a later addItems or merge copy it
        // first.
        if ((this.bitField0_ & 4096) != 0) {
            this.items_ = Collections.unmodifiableList(this.items_);
            this.bitField0_ &= -4097;
        }
        result.items_ = this.items_;
        // Builder bits above 4096 shift down one place because the message has no items flag:
        // state 8192→4096, owner 16384→8192, detail 32768→16384. For example, builder bits 1|8192
        // (name and state) yield message bits 1|4096.
        if ((i2 & 8192) != 0) {
            i |= 4096;
        }
        result.state_ = this.state_;
        if ((i2 & 16384) != 0) {
            i |= 8192;
        }
        result.owner_ = this.owner_;
        if ((i2 & 32768) != 0) {
            i |= 16384;
        }
        result.detail_ = this.detail_;
        result.bitField0_ = i;
        K();
        return result;
    }

    public final void mergeFrom(RecordMessage2 message) {
        // Merging the default instance does nothing at all, which also skips the I(message.l) and
        // L() calls at the end.
        if (message == RecordMessage2.DEFAULT_INSTANCE) {
            return;
        }
        // Each field present in message overwrites this builder's value and sets the matching bit;
        // fields that are absent leave the builder untouched.
        if (message.hasName()) {
            this.bitField0_ |= 1;
            this.name_ = message.name_;
            L();
        }
        if (message.hasLabel()) {
            this.bitField0_ |= 2;
            this.label_ = message.label_;
            L();
        }
        if (message.hasCount()) {
            int count = message.count_;
            this.bitField0_ |= 4;
            this.count = count;
            L();
        }
        if (message.hasTimestamp()) {
            long timestamp = message.timestamp_;
            this.bitField0_ |= 8;
            this.timestamp_ = timestamp;
            L();
        }
        if (message.hasSequence()) {
            long sequence = message.sequence_;
            this.bitField0_ |= 16;
            this.sequence_ = sequence;
            L();
        }
        if (message.hasWeight()) {
            double weight = message.weight_;
            this.bitField0_ |= 32;
            this.weight_ = weight;
            L();
        }
        if (message.hasScale()) {
            double scale = message.scale_;
            this.bitField0_ |= 64;
            this.scale_ = scale;
            L();
        }
        if (message.hasOffset()) {
            double offset = message.offset_;
            this.bitField0_ |= 128;
            this.offset_ = offset;
            L();
        }
        if (message.hasStartTimestamp()) {
            long startTimestamp = message.startTimestamp_;
            this.bitField0_ |= 256;
            this.startTimestamp_ = startTimestamp;
            L();
        }
        if (message.hasCategory()) {
            this.bitField0_ |= 512;
            this.category_ = message.category_;
            L();
        }
        if (message.hasEndTimestamp()) {
            long endTimestamp = message.endTimestamp_;
            this.bitField0_ |= 1024;
            this.endTimestamp_ = endTimestamp;
            L();
        }
        if (message.hasRating()) {
            double rating = message.rating_;
            this.bitField0_ |= 2048;
            this.rating_ = rating;
            L();
        }
        // Items are appended, not replaced. An empty builder list adopts message's list and clears
        // bit 4096, so that shared list is copied before any later write. Otherwise the list is
        // copied once into an ArrayList and message's items are added, so 2 existing items plus 3
        // incoming give 5.
        if (!message.items_.isEmpty()) {
            if (this.items_.isEmpty()) {
                this.items_ = message.items_;
                this.bitField0_ &= -4097;
            } else {
                if ((this.bitField0_ & 4096) == 0) {
                    this.items_ = new ArrayList<>(this.items_);
                    this.bitField0_ |= 4096;
                }
                this.items_.addAll(message.items_);
            }
            L();
        }
        if (message.hasState()) {
            this.bitField0_ |= 8192;
            this.state_ = message.state_;
            L();
        }
        if (message.hasOwner()) {
            this.bitField0_ |= 16384;
            this.owner_ = message.owner_;
            L();
        }
        if (message.hasDetail()) {
            this.bitField0_ |= 32768;
            this.detail_ = message.detail_;
            L();
        }
        // The message's unknown fields go through I() after all the known fields have been merged.
        I(message.l);
        L();
    }

    public final void mergeFromInput(H3.m_2 input, H3.l1_2 registry) {
        try {
            // partial receives whatever the parser built before it failed, taken from the
            // exception's j field.
            RecordMessage2 partial = null;
            RecordMessage2 parsed;
            try {
                try {
                    parsed = (RecordMessage2) RecordMessage2.PARSER.a(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    partial = (RecordMessage2) e.j;
                    throw e.f();
                }
            } catch (Throwable th) {
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            // The full parsed message is merged only when parsing succeeded.
            mergeFrom(parsed);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final H3.O1_2 a() {
        // a() and o() share the same build-then-check path, whereas p() returns l() without the
        // check.
        RecordMessage2 partialMessage = l();
        // When the built message fails its m() check, it is passed to H3.a_2.z and the result is
        // thrown instead of being returned.
        if (!partialMessage.m()) {
            throw H3.a_2.z(partialMessage);
        }
        return partialMessage;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 registry) {
        mergeFromInput(input, registry);
        return this;
    }

    @Override
    public final Object clone() {
        // Goes through super.E_4(), the same call the E_4 override makes.
        return (RequestBuilder2) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return RecordMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.deviceInfoType;
    }

    @Override
    public final boolean m() {
        // Needs bit 1 (name) set on this builder and then every item's own m() check to pass; with
        // name set and no items, it returns true.
        if ((this.bitField0_ & 1) != 0) {
            for (int i = 0; i < this.items_.size(); i++) {
                if (!((RecordItem) this.items_.get(i)).m()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        RecordMessage2 partialMessage = l();
        if (!partialMessage.m()) {
            throw H3.a_2.z(partialMessage);
        }
        return partialMessage;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        mergeFromInput(input, registry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // A RecordMessage2 takes the typed field-by-field merge, and any other message goes to the
        // superclass's v().
        if (message instanceof RecordMessage2) {
            mergeFrom((RecordMessage2) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof RecordMessage2) {
            mergeFrom((RecordMessage2) message);
            return;
        }
        super.v(message);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public RequestBuilder2(H3.q1_2 parent) {
        // Sets the same defaults as the no-argument constructor but does not read
        // RecordMessage2.DEFAULT_INSTANCE.
        super(parent);
        this.name_ = "";
        this.label_ = "";
        this.category_ = "";
        this.items_ = Collections.EMPTY_LIST;
        this.state_ = "";
        this.owner_ = "";
        this.detail_ = "";
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The setters and build() that the GPS stats upload (ServerOperations.updateGpsStats) calls.
    public final void setName(String value) {
        // Each setter stores the value, sets its presence bit and calls L(); the bit numbers must
        // stay in line with those tested in l() and mergeFrom.
        name_ = value;
        bitField0_ |= 1;
        L();
    }

    public final void setLabel(String value) {
        label_ = value;
        bitField0_ |= 2;
        L();
    }

    public final void setCount(int value) {
        count = value;
        bitField0_ |= 4;
        L();
    }

    public final void setTimestamp(long value) {
        timestamp_ = value;
        bitField0_ |= 8;
        L();
    }

    public final void setSequence(long value) {
        sequence_ = value;
        bitField0_ |= 16;
        L();
    }

    public final void setWeight(double value) {
        weight_ = value;
        bitField0_ |= 32;
        L();
    }

    public final void setScale(double value) {
        scale_ = value;
        bitField0_ |= 64;
        L();
    }

    public final void setOffset(double value) {
        offset_ = value;
        bitField0_ |= 128;
        L();
    }

    public final void setStartTime(long value) {
        startTimestamp_ = value;
        bitField0_ |= 256;
        L();
    }

    /**
     * setKind writes category_ under bit 512.
     */
    public final void setKind(String value) {
        category_ = value;
        bitField0_ |= 512;
        L();
    }

    public final void setEndTime(long value) {
        endTimestamp_ = value;
        bitField0_ |= 1024;
        L();
    }

    public final void setScore(double value) {
        rating_ = value;
        bitField0_ |= 2048;
        L();
    }

    /**
     * setTag writes state_ under bit 8192, which l() copies as message bit 4096.
     */
    public final void setTag(String value) {
        state_ = value;
        bitField0_ |= 8192;
        L();
    }

    public final void setOwner(String value) {
        owner_ = value;
        bitField0_ |= 16384;
        L();
    }

    /**
     * setSource writes detail_ under bit 32768, which becomes message bit 16384.
     */
    public final void setSource(String value) {
        detail_ = value;
        bitField0_ |= 32768;
        L();
    }

    /** Appends one track point to the items. */
    public final void addItems(RecordItem item) {
        // Copies the list the first time it is written after construction, after l() or after
        // adopting a merged message's list, so a list shared with a built message or another
        // message is not altered here.
        if ((bitField0_ & 4096) == 0) {
            items_ = new ArrayList(items_);
            bitField0_ |= 4096;
        }
        items_.add(item);
        L();
    }

    public final RecordMessage2 build() {
        // Fails, like a(), when the built message does not pass m().
        return (RecordMessage2) a();
    }
}
