/*
 * Accumulates a repeated list of Measurement items into RepeatedMessage values. items starts as
 * the shared immutable empty list. Bit 1 of bitField means items is a private ArrayList this
 * builder may change. Without that bit, items may be shared with a built message or another
 * message, so it is copied before any write. l() freezes the list into an unmodifiable view for
 * the result, and merges append other lists under that copy-on-write rule, even when stream
 * parsing fails partway.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder3 extends H3.p1_2 {
    /**
     * Bit 1 is set only while items is an ArrayList this builder created and may append to.
     */
    public int bitField;
    /**
     * A raw list; m() casts each element to Measurement.
     */
    public List items;

    public ItemListBuilder3() {
        super(null);
        // Immutable, which is why bit 1 starts clear: the first append must copy.
        this.items = Collections.EMPTY_LIST;
        // Makes sure the message class and its default instance are initialized.
        RepeatedMessage repeatedMessage = RepeatedMessage.defaultInstance;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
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
        return (ItemListBuilder3) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = TrackSchema.statListMessage;
        fieldAccessorTable.c(RepeatedMessage.class, ItemListBuilder3.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final RepeatedMessage l() {
        RepeatedMessage result = new RepeatedMessage(this);
        result.memoizedIsInitialized = -1;
        int i = this.bitField;
        if ((i & 1) != 0) {
            // Wrapping here and clearing bit 1 makes later merges copy before appending, so the
            // list handed to the result is never changed through this builder.
            this.items = Collections.unmodifiableList(this.items);
            // Clears bit 1: with bitField 1, 1 & -2 gives 0.
            i &= -2;
        }
        // When bit 1 was already clear, the current list is shared as it stands, whether it is the
        // empty list, another message's list, or an earlier view.
        result.items = this.items;
        this.bitField = i;
        K();
        return result;
    }

    public final void mergeFromMessage(RepeatedMessage other) {
        if (other == RepeatedMessage.defaultInstance) {
            return;
        }
        // An empty list in other adds nothing; only its unknown fields are merged.
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                // Adopts the other message's list without copying. Clearing bit 1 forces a copy
                // before the next append, so that list is not changed through this builder.
                this.items = other.items;
                this.bitField &= -2;
            } else {
                // On the first append after sharing, the list is copied and taken over. Example: a
                // shared list of 2 becomes a new ArrayList of 2 with bit 1 set, and addAll of 3
                // gives 5.
                if ((this.bitField & 1) == 0) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            RepeatedMessage parsedMessage = null;
            RepeatedMessage parsedMessage2;
            try {
                try {
                    // Lets the checked exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage2 = (RepeatedMessage) RepeatedMessage.parser.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parser left its partly filled message in e.j, and it is kept so the
                    // outer catch can merge it.
                    parsedMessage = (RepeatedMessage) e.j;
                    throw e.f();
                }
            } catch (Throwable th) {
                // Merges the items read before the failure, then rethrows; this is null when the
                // error was not an InvalidProtocolBufferException.
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                throw th;
            }
            mergeFromMessage(parsedMessage2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        RepeatedMessage result = l();
        // l() itself does no checking, so the result is rejected here when its m() is false.
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 messageParam) {
        if (messageParam instanceof RepeatedMessage) {
            mergeFromMessage((RepeatedMessage) messageParam);
            return this;
        }
        super.v(messageParam);
        return this;
    }

    @Override
    public final void v(H3.c_2 messageParam) {
        if (messageParam instanceof RepeatedMessage) {
            mergeFromMessage((RepeatedMessage) messageParam);
            return;
        }
        super.v(messageParam);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        RepeatedMessage result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (ItemListBuilder3) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return RepeatedMessage.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.statListType;
    }

    @Override
    public final boolean m() {
        // Complete only when every item passes its own m(); an empty list counts as complete. An
        // element that is not a Measurement raises ClassCastException.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((Measurement) this.items.get(i)).m()) {
                return false;
            }
        }
        return true;
    }

    public ItemListBuilder3(H3.q1_2 q1_2) {
        super(q1_2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
