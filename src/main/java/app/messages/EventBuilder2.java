/*
 * Accumulates Event values, merged from other Events or from parsed input, and turns them into an
 * Event through l() or the checked a(). The builder's bits differ from the message's: 1, 2, 4 and
 * 0x10 mark sourceName, sourceLabel, sourceCount and tags, while 8 only records that items is this
 * builder's own mutable list. mergeFrom is the common path for u, v and parsed input, and each
 * change it makes is followed by L().
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBuilder2 extends H3.p1_2 {
    public int bitField0;
    public int sourceCount;
    public Serializable sourceName;
    public Serializable sourceLabel;
    /**
     * Either a list shared with a message (bit 8 clear) or this builder's own ArrayList (bit 8
     * set). A shared list must be copied before anything is added.
     */
    public List items;
    public Serializable tags;

    public EventBuilder2() {
        super(null);
        this.sourceName = "";
        this.sourceLabel = "";
        this.items = Collections.EMPTY_LIST;
        this.tags = "";
        Event defaultInstance = Event.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Assigns the unknown fields straight to m, whereas x() passes them through I().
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
        return (EventBuilder2) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = NameProto.eventFieldAccessorTable;
        fieldAccessorTable.c(Event.class, EventBuilder2.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final Event a() {
        // l() builds without checks; a() then throws whatever H3.a_2.z returns for a result whose
        // m() is false.
        Event result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final Event l() {
        Event result = new Event(this);
        result.memoizedIsInitialized = -1;
        int fromBitField0 = this.bitField0;
        int toBitField0;
        // Builder bits map to message bits: 1, 2 and 4 keep their value, 0x10 (tags) becomes 8,
        // and the builder's bit 8 is dropped. For example, builder bits 0x1D give a message
        // bitField0 of 0xD, and the builder is left with 0x15.
        if ((fromBitField0 & 1) != 0) {
            toBitField0 = 1;
        } else {
            toBitField0 = 0;
        }

        // The strings are copied whether or not their bit is set; only the presence bits decide
        // what counts as set.
        result.sourceName = this.sourceName;
        if ((fromBitField0 & 2) != 0) {
            toBitField0 |= 2;
        }

        result.sourceLabel = this.sourceLabel;
        if ((fromBitField0 & 4) != 0) {
            result.sourceCount = this.sourceCount;
            toBitField0 |= 4;
        }

        // Freezing the list and clearing bit 8 lets the message and builder share it. A later
        // merge then copies it before adding, so the built message's list does not change.
        if ((this.bitField0 & 8) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= ~8;
        }

        result.items = this.items;
        if ((fromBitField0 & 0x10) != 0) {
            toBitField0 |= 8;
        }

        result.tags = this.tags;
        result.bitField0 = toBitField0;
        this.K();
        return result;
    }

    public final void mergeFrom(Event other) {
        if (other == Event.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasSourceName()) {
            this.bitField0 |= 1;
            // The raw stored form is copied, whether String or not, so no conversion happens here.
            this.sourceName = other.sourceName;
            this.L();
        }

        if (other.hasSourceLabel()) {
            this.bitField0 |= 2;
            this.sourceLabel = other.sourceLabel;
            this.L();
        }

        if (other.hasSourceCount()) {
            int count = other.sourceCount;
            this.bitField0 |= 4;
            this.sourceCount = count;
            this.L();
        }

        if (!other.items.isEmpty()) {
            // An empty builder list just shares the other's list with bit 8 cleared. Otherwise the
            // list is made mutable once and the other's items are appended, so 2 items merged with
            // 3 give 5.
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField0 &= ~8;
            } else {
                if ((this.bitField0 & 8) == 0) {
                    this.items = new ArrayList<>(this.items);
                    this.bitField0 |= 8;
                }

                this.items.addAll(other.items);
            }

            this.L();
        }

        if (other.hasTags()) {
            this.bitField0 |= 0x10;
            this.tags = other.tags;
            this.L();
        }

        this.I(other.l);
        this.L();
    }

    public final void mergeFromInput(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Event parsedMessage = null;
        try {
            // On an InvalidProtocolBufferException, the partly parsed Event held in its j field is
            // still merged by the finally block before the result of f() is thrown. Any other
            // failure leaves parsedMessage null, so nothing is merged.
            parsedMessage = (Event) Event.PARSER.a(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                InvalidProtocolBufferException invalid = (InvalidProtocolBufferException) e;
                parsedMessage = (Event) invalid.j;
                throw sneakyThrow(invalid.f());
            }
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromInput(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (EventBuilder2) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return Event.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return NameProto.descriptor;
    }

    @Override
    public final boolean m() {
        // Bit 1 (sourceName) is required, and every item is cast to PositionMessage and must pass
        // its own m(). An empty list passes.
        if ((this.bitField0 & 1) == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((PositionMessage) this.items.get(i)).m()) {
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
        return this.a();
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromInput(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Event) {
            this.mergeFrom((Event) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof Event) {
            this.mergeFrom((Event) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public EventBuilder2(H3.q1_2 parent) {
        super(parent);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
