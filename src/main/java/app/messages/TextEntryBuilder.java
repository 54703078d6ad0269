/*
 * Builds TextRecord messages from four values, each initialised to "", whose presence is tracked
 * in bitField0 bits 1, 2, 4 and 8. mergeFrom copies the values the source marks as present.
 * mergeFromStream parses with TextRecord.parser and merges even a partial result before
 * rethrowing. l() assembles a message without checks, while a(), build() and o() throw when the
 * result's m() is false. This builder's own m() always returns true, and the one-letter overrides
 * delegate to these methods or the superclass, returning this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class TextEntryBuilder extends H3.p1_2 {
    public int bitField0;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Serializable fourthValue;

    public TextEntryBuilder() {
        super(null);
        this.firstValue = "";
        this.secondValue = "";
        this.thirdValue = "";
        this.fourthValue = "";
        TextRecord messageLite = TextRecord.defaultInstance;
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
        return (TextEntryBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = CheckUpdateProto.checkUpdateMessage;
        table.c(TextRecord.class, TextEntryBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final TextRecord a() {
        TextRecord messageLite = l();
        if (messageLite.m()) {
            return messageLite;
        }
        throw H3.a_2.z(messageLite);
    }

    public final TextRecord build() {
        return a();
    }

    @Override
    public final TextRecord l() {
        TextRecord messageLite = new TextRecord(this);
        messageLite.memoizedIsInitialized = -1;
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // All four values are copied whether or not their bit is set; the bits only carry
        // presence. With bitField0 = 2, all four values are copied and bitField becomes 2.
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 = 1;
        }
        messageLite.firstValue = this.firstValue;
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        messageLite.secondValue = this.secondValue;
        if ((from_bitField0 & 4) == 4) {
            to_bitField0 |= 4;
        }
        messageLite.thirdValue = this.thirdValue;
        if ((from_bitField0 & 8) == 8) {
            to_bitField0 |= 8;
        }
        messageLite.fourthValue = this.fourthValue;
        messageLite.bitField = to_bitField0;
        K();
        return messageLite;
    }

    public final void mergeFrom(TextRecord other) {
        // The default instance carries nothing to merge, so it returns before the unknown fields
        // are touched.
        if (other == TextRecord.defaultInstance) {
            return;
        }
        // Bit 1 is read straight from other.bitField, while the other three use the has methods.
        if ((other.bitField & 1) == 1) {
            this.bitField0 |= 1;
            this.firstValue = other.firstValue;
            L();
        }
        if (other.hasSecondValue()) {
            this.bitField0 |= 2;
            this.secondValue = other.secondValue;
            L();
        }
        if (other.hasThirdValue()) {
            this.bitField0 |= 4;
            this.thirdValue = other.thirdValue;
            L();
        }
        if (other.hasFourthValue()) {
            this.bitField0 |= 8;
            this.fourthValue = other.fourthValue;
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            TextRecord parsedMessage = null;
            try {
                // lets the checked exception be caught below
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsedMessage = (TextRecord) TextRecord.parser.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partial message the parser left in j, so the finally block can
                // merge it.
                parsedMessage = (TextRecord) e.j;
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so fields read before an error still reach
                // this builder before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (TextEntryBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return TextRecord.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return CheckUpdateProto.checkUpdateDescriptor;
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        // Goes through a(), so unlike p() the result is checked with m() before it is returned.
        return a();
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
    public final H3.a_2 u(H3.c_2 other) {
        // A TextRecord is merged field by field; any other message is handed to super.v.
        if (other instanceof TextRecord) {
            mergeFrom((TextRecord) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof TextRecord) {
            mergeFrom((TextRecord) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    /**
     * Unlike the no-arg constructor, this leaves the four values null, so l() copies null into
     * each one until it is set.
     */
    public TextEntryBuilder(H3.q1_2 parent) {
        super(parent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
