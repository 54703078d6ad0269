/*
 * Collects two ints and a list of steps for an ItemList message and builds it with l(). mergeFrom
 * and mergeFromStream fill the builder from an existing ItemList or a coded stream. bitField0
 * tracks which ints were set and whether steps is a private mutable copy. The steps list is shared
 * with merged and built messages until an append forces a copy, and l() wraps an owned list as
 * unmodifiable before handing it over.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteBuilder extends H3.p1_2 {
    /**
     * Bit 1 marks version, bit 2 marks flags, and bit 4 means steps is a private ArrayList this
     * builder may append to.
     */
    public int bitField0;
    public int version;
    public int flags;
    public List steps;

    public RouteBuilder() {
        super(null);
        this.steps = Collections.EMPTY_LIST;
        // Touches the default instance so the message class is initialized.
        ItemList defaultInstance = ItemList.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (RouteBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = BatchTrackProto.batchTrackMessage;
        table.c(ItemList.class, RouteBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final ItemList l() {
        ItemList result = new ItemList(this);
        result.memoizedIsInitialized = -1;
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) != 0) {
            // version is stored in the message's value field and flags in its count field; the
            // presence bits keep the same positions.
            result.value = this.version;
            to_bitField0_ |= 1;
        }

        if ((from_bitField0_ & 2) != 0) {
            result.count = this.flags;
            to_bitField0_ |= 2;
        }

        // An owned list is wrapped as unmodifiable and bit 4 cleared (-5 is ~4), so a later append
        // copies into a new ArrayList rather than altering the built message.
        if ((this.bitField0 & 4) != 0) {
            this.steps = Collections.unmodifiableList(this.steps);
            this.bitField0 &= -5;
        }

        result.elements = this.steps;
        result.presenceBits = to_bitField0_;
        this.K();
        return result;
    }

    public final void mergeFrom(ItemList other) {
        if (other != ItemList.DEFAULT_INSTANCE) {
            int value;
            // Presence of value is read straight from bit 1 of other.presenceBits.
            if ((other.presenceBits & 1) != 0) {
                value = other.value;
                this.bitField0 |= 1;
                this.version = value;
                this.L();
            }

            if (other.hasCount()) {
                value = other.count;
                this.bitField0 |= 2;
                this.flags = value;
                this.L();
            }

            if (!other.elements.isEmpty()) {
                // An empty builder list adopts other.elements as is and stays unowned; otherwise
                // the list is copied once into an ArrayList, flagged with bit 4, then appended to.
                // Example: 1 own step plus 2 merged gives 3.
                if (this.steps.isEmpty()) {
                    this.steps = other.elements;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) == 0) {
                        this.steps = new ArrayList<>(this.steps);
                        this.bitField0 |= 4;
                    }

                    this.steps.addAll(other.elements);
                }

                this.L();
            }

            // Unknown fields of other are merged too, even when no declared field changed.
            this.I(other.l);
            this.L();
        }
    }

    /**
     * Parses an ItemList and merges it; on a parse error the partial message carried on the
     * exception is merged by the finally block before the result of e.f() is thrown.
     */
    public final void mergeFromStream(H3.m_2 stream, H3.l1_2 registryLite) {
        try {
            ItemList parsedMessage = null;

            try {
                parsedMessage = (ItemList) ItemList.PARSER.a(stream, registryLite);
            } catch (InvalidProtocolBufferException e) {
                ItemList unfinishedMessage = (ItemList) e.j;
                parsedMessage = unfinishedMessage;
                throw e.f();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

        } catch (Throwable t) {
            throw RouteBuilder.rethrow(t);
        }
    }

    @Override
    public final H3.O1_2 a() {
        ItemList result = this.l();
        // Throws the value from H3.a_2.z instead of returning when any step is incomplete.
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 registryLite) {
        this.mergeFromStream(input, registryLite);
        return this;
    }

    @Override
    public final Object clone() {
        return (RouteBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ItemList.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return BatchTrackProto.batchTrackType;
    }

    /**
     * Complete only if every step, cast to ConfigWrapperMessage, reports m() true; an empty list
     * counts as complete, and the two int fields are not checked.
     */
    @Override
    public final boolean m() {
        for(int i=0 ; i<this.steps.size() ; i++) {
            if(!((ConfigWrapperMessage) this.steps.get(i)).m()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        ItemList result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 stream, H3.l1_2 registryLite) {
        this.mergeFromStream(stream, registryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ItemList) {
            this.mergeFrom((ItemList) other);
        } else {
            super.v(other);
        }

        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof ItemList) {
            this.mergeFrom((ItemList) other);
        } else {
            super.v(other);
        }

    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public RouteBuilder(H3.q1_2 parent) {
        super(parent);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
