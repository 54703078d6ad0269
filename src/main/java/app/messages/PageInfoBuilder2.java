/*
 * Accumulates field values for a RecordInfo and turns them into a message. bitField records which
 * of six fields are set: 1 intValue, 2 text, 4 longValue, 8 payload, 16 otherLong, 32 flag.
 * mergeFrom copies values and bits from an existing RecordInfo. mergeFromInput parses input with
 * RecordInfo.PARSER and merges the result. l() copies the values and bits into a new RecordInfo,
 * and a() adds a result.m() check that throws H3.a_2.z(result) when it fails.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class PageInfoBuilder2 extends H3.p1_2 {
    /**
     * Bits 2 (text) and 8 (payload) only mark presence, because l() copies those two fields into
     * the result whether or not the bit is set.
     */
    public int bitField;
    public int intValue;
    public long longValue;
    public long otherLong;
    public boolean flag;
    public Serializable text;
    public H3.j_2 payload;

    public PageInfoBuilder2() {
        super(null);
        // These defaults reach the result whenever text or payload is never set, since l() copies
        // both without checking bits.
        text = "";
        payload = H3.j_2.l;
        // Makes sure the message class is initialized
        RecordInfo i = RecordInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 set) {
        this.m = set;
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
        return (PageInfoBuilder2) super.E_4();
    }

    /**
     * Gets the field accessor table for {@link RecordInfo}
     *
     * @return table
     */
    @Override
    public final H3.B1_2 H() {
        // On every call, invokes c with RecordInfo and this builder class, then returns the table
        // held in StorageProto.renameType.
        H3.B1_2 table = StorageProto.renameType;
        table.c(RecordInfo.class, PageInfoBuilder2.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    /**
     * Builds the message and fails if a required field is missing
     */
    @Override
    public final RecordInfo a() {
        RecordInfo result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    /**
     * Builds a {@link RecordInfo} from the current values
     */
    @Override
    public final RecordInfo l() {
        RecordInfo result = new RecordInfo(this);
        result.memoizedIsInitialized = -1;
        int from_bitField = bitField;
        int to_bitField = 0;

        // Example: bitField 35 (32 + 2 + 1) copies intValue and flag, and the result's bitField0
        // also becomes 35. longValue and otherLong are not copied.
        if ((from_bitField & 1) != 0) {
            result.intValue = intValue;
            to_bitField |= 1;
        }
        if ((from_bitField & 2) != 0) {
            to_bitField |= 2;
        }
        // Copied even when bit 2 is clear, so the result then gets the builder's default from the
        // constructor.
        result.text = text;
        if ((from_bitField & 4) != 0) {
            result.longValue = longValue;
            to_bitField |= 4;
        }
        if ((from_bitField & 8) != 0) {
            to_bitField |= 8;
        }
        result.payload = payload;
        if ((from_bitField & 16) != 0) {
            result.otherLong = otherLong;
            to_bitField |= 16;
        }
        if ((from_bitField & 32) != 0) {
            result.flag = flag;
            to_bitField |= 32;
        }

        result.bitField0 = to_bitField;
        K();
        return result;
    }

    public final void mergeFrom(RecordInfo m) {
        if (m == RecordInfo.DEFAULT_INSTANCE) return;

        if (m.hasIntValue()) {
            int value = m.intValue;
            bitField |= 1;
            intValue = value;
            L();
        }
        if (m.hasText()) {
            bitField |= 2;
            text = m.text;
            L();
        }
        if (m.hasLongValue()) {
            long value = m.longValue;
            bitField |= 4;
            longValue = value;
            L();
        }
        if (m.hasPayload()) {
            H3.j_2 value = m.payload;
            // Makes a null payload fail with NullPointerException before bit 8 or payload is
            // changed.
            value.getClass();
            bitField |= 8;
            payload = value;
            L();
        }
        if (m.hasOtherLong()) {
            long value = m.otherLong;
            bitField |= 16;
            otherLong = value;
            L();
        }
        if (m.hasFlag()) {
            boolean value = m.flag;
            bitField |= 32;
            flag = value;
            L();
        }

        I(m.l);
        L();
    }

    public final void mergeFromInput(H3.m_2 input, H3.l1_2 registry) {
        try {
            RecordInfo parsed = null;
            RecordInfo parsedMessage;
            try {
                try {
                    // Lets the checked catch clause below compile
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // If this throws InvalidProtocolBufferException, the partly read message on
                    // e.j is saved, and e.f() is thrown in its place.
                    parsedMessage = (RecordInfo) RecordInfo.PARSER.a(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (RecordInfo) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                // Keeps what was read before the failure
                if (parsed != null) {
                    // parsed is non-null only after an InvalidProtocolBufferException. Any other
                    // throwable is rethrown without a merge.
                    mergeFrom(parsed);
                }
                throw e;
            }
            // Reached only on success. Fields absent from the parsed message keep their current
            // values and bits here.
            mergeFrom(parsedMessage);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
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
        return (PageInfoBuilder2) super.E_4();
    }

    /**
     * Gets default instance for {@link RecordInfo}
     *
     * @return default instance
     */
    @Override
    public final H3.c_2 d() {
        return RecordInfo.DEFAULT_INSTANCE;
    }

    /**
     * Gets descriptor for {@link RecordInfo}
     *
     * @return descriptor
     */
    @Override
    public final H3.S0_2 f() {
        return StorageProto.renameDescriptor;
    }

    /**
     * Checks that both intValue and text are set
     */
    @Override
    public final boolean m() {
        // Example: bitField 3 gives true. bitField 1 (text missing) or 2 (intValue missing) gives
        // false. Other bits do not affect the result.
        return (bitField & 1) != 0 && (bitField & 2) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        // o() and p() expose a() and l() under the supertype's return type.
        return a();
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
        // Any other message type falls back to super.v.
        if (other instanceof RecordInfo) {
            mergeFrom((RecordInfo) other);
        } else {
            super.v(other);
        }
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof RecordInfo) {
            mergeFrom((RecordInfo) other);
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
    public PageInfoBuilder2(H3.q1_2 parent) {
        // Only passes parent on. Unlike the no-argument constructor, it does not assign text or
        // payload.
        super(parent);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
