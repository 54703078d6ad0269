/*
 * Accumulates values for a TextEntry and builds it. Bit 1 marks text, bit 2 marks number, and bit
 * 4 marks that items was made here with new H3.K1_2 and may be appended to directly. mergeFrom
 * copies set fields and adds items. mergeFromInput parses with TextEntry.PARSER and merges full or
 * partial results. l() hands text, number and the items list to a new TextEntry. a() and o() both
 * build, then throw H3.a_2.z(result) when result.m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class TaggedRecordBuilder extends H3.p1_2 {
    public int bitField;
    public long number;
    public Serializable text;
    public H3.L1_2 items;

    public TaggedRecordBuilder() {
        super(null);
        text = "";
        // items is copied into every result, like text, so it starts from H3.K1_2.m rather than
        // null.
        items = H3.K1_2.m;
        // Makes sure the message class is initialized
        TextEntry i = TextEntry.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 set) {
        // Replaces m outright, whereas x passes the set to I.
        this.m = set;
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
        return (TaggedRecordBuilder) super.E_4();
    }

    /**
     * Gets the field accessor table for {@link TextEntry}
     *
     * @return table
     */
    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = ProtoDescriptors.dataFieldTable;
        table.c(TextEntry.class, TaggedRecordBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    /**
     * Builds a {@link TextEntry} from the current values
     */
    @Override
    public final TextEntry l() {
        TextEntry result = new TextEntry(this);
        result.memoizedIsInitialized = -1;
        int from_bitField = bitField;
        int to_bitField = 0;

        // Example: bitField 7 gives bitField0 3 and copies number. Bit 4 is never copied, because
        // items has no presence bit.
        if ((from_bitField & 1) != 0) {
            to_bitField |= 1;
        }
        // Copied even when bit 1 is clear, so the constructor's empty string reaches the result.
        result.text = text;
        if ((from_bitField & 2) != 0) {
            result.number = number;
            to_bitField |= 2;
        }
        // Tests the live bitField. When this builder made the list, d() is called on it, its
        // return value replaces items, and bit 4 is cleared. The next non-empty merge then wraps
        // items in a new H3.K1_2 instead of appending to the list the result holds.
        if ((bitField & 4) != 0) {
            items = items.d();
            bitField = bitField & ~4;
        }
        result.items = items;
        result.bitField0 = to_bitField;
        K();
        return result;
    }

    public final void mergeFrom(TextEntry m) {
        if (m == TextEntry.DEFAULT_INSTANCE) return;

        if (m.hasText()) {
            bitField |= 1;
            text = m.text;
            L();
        }
        if (m.hasNumber()) {
            long value = m.number;
            bitField |= 2;
            number = value;
            L();
        }

        // Example: with its own items empty and the other list [p], items becomes the other
        // message's list and bit 4 is cleared. With [a], bit 4 clear and the other list [p, q],
        // items is replaced by a new H3.K1_2 built from [a] and bit 4 is set, then p and q are
        // added.
        if (!m.items.isEmpty()) {
            if (items.isEmpty()) {
                items = m.items;
                bitField = bitField & ~4;
            } else {
                if ((bitField & 4) == 0) {
                    items = new H3.K1_2(items);
                    bitField |= 4;
                }
                items.addAll(m.items);
            }
            L();
        }

        I(m.l);
        L();
    }

    public final void mergeFromInput(H3.m_2 input, H3.l1_2 registry) {
        try {
            TextEntry parsed = null;
            TextEntry parsedMessage;
            try {
                try {
                    // Lets the checked catch clause below compile
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // An InvalidProtocolBufferException leaves the partly read message on e.j. It
                    // is saved, and e.f() is thrown instead.
                    parsedMessage = (TextEntry) TextEntry.PARSER.a(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (TextEntry) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                // Keeps what was read before the failure
                if (parsed != null) {
                    // Only a failure with an attached message is merged. Any other throwable is
                    // rethrown as is.
                    mergeFrom(parsed);
                }
                throw e;
            }
            // Reached only on success. Fields absent from the parsed message keep their current
            // values.
            mergeFrom(parsedMessage);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the message and fails if a required field is missing
     */
    @Override
    public final H3.O1_2 a() {
        TextEntry result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 registry) {
        mergeFromInput(input, registry);
        return this;
    }

    /**
     * Creates copy of this builder
     *
     * @return new copy
     */
    @Override
    public final Object clone() {
        return (TaggedRecordBuilder) super.E_4();
    }

    /**
     * Gets default instance for {@link TextEntry}
     *
     * @return default instance
     */
    @Override
    public final H3.c_2 d() {
        return TextEntry.DEFAULT_INSTANCE;
    }

    /**
     * Gets descriptor for {@link TextEntry}
     *
     * @return descriptor
     */
    @Override
    public final H3.S0_2 f() {
        return ProtoDescriptors.dataDescriptor;
    }

    /**
     * Checks that both text and number are set
     */
    @Override
    public final boolean m() {
        // Example: bitField 3 or 7 gives true, while 1, 2 or 5 gives false.
        return (bitField & 1) != 0 && (bitField & 2) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    /**
     * Builds the message and fails if a required field is missing
     */
    @Override
    public final H3.c_2 o() {
        // Repeats a()'s check, so both build paths enforce result.m().
        TextEntry result = l();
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
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        mergeFromInput(input, registry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TextEntry) {
            mergeFrom((TextEntry) other);
        } else {
            super.v(other);
        }
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof TextEntry) {
            mergeFrom((TextEntry) other);
        } else {
            super.v(other);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 set) {
        super.I(set);
        return this;
    }

    /**
     * Creates a builder with the given parent.
     *
     * @param parent the parent of this builder
     */
    public TaggedRecordBuilder(H3.q1_2 parent) {
        // Only passes parent on. text and items are not assigned here.
        super(parent);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
