/*
 * Builds TextValue messages that hold a single value field, whose presence is bit 1 of bits. l()
 * copies value into a new TextValue and sets its bitField0_ to 1 or 0 from that bit. a() and o()
 * add a check that throws through H3.a_2.z when the result's m() is false. mergeFrom copies value
 * only when the source has it and then merges the source's unknown fields. parseAndMerge runs the
 * parser and merges its result, or its partial output on failure.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class ValueBuilder extends H3.p1_2 {
    /**
     * Bit 1 marks value present; no other bit is used.
     */
    public int bits;
    public Serializable value;

    public ValueBuilder() {
        super(null);
        // Starting at "" means l() copies a string, not null, when value was never set.
        this.value = "";
        TextValue defaultInstance = TextValue.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Replaces the unknown fields rather than merging them; x() is the merging path.
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ValueBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = NestedProtos.valueTable;
        // Passes the shared static table the TextValue and builder classes on every call.
        table.c(TextValue.class, ValueBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final TextValue l() {
        TextValue textValue = new TextValue(this);
        textValue.memoizedIsInitialized = -1;
        // Starts at 1 and drops to 0 when bit 1 is clear, so bitField0_ mirrors only that bit:
        // bits 1 gives 1 and bits 0 gives 0.
        int setBits = 1;
        if ((this.bits & 1) == 0) {
            setBits = 0;
        }
        // value is copied whether or not it is marked present.
        textValue.value = this.value;
        textValue.bitField0_ = setBits;
        K();
        return textValue;
    }

    public final void mergeFrom(TextValue textValue) {
        // The default instance has nothing to merge, and that includes unknown fields.
        if (textValue == TextValue.DEFAULT_INSTANCE) {
            return;
        }
        // A source without value keeps this builder's existing value.
        if (textValue.hasValue()) {
            this.bits |= 1;
            this.value = textValue.value;
            L();
        }
        I(textValue.l);
        L();
    }

    // Merges the parsed message, or the partial one when parsing fails.
    public final void parseAndMerge(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            TextValue unfinished = null;
            TextValue parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (TextValue) TextValue.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // j carries the message read up to the failure. The rethrown exception is the
                    // one unwrapIOException returns.
                    unfinished = (TextValue) e.j;
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Keeps the partial fields, then propagates the error.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            mergeFrom(parsed);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a() {
        TextValue textValue = l();
        // A TextValue whose m() is false goes to H3.a_2.z to be thrown instead of returned.
        if (!textValue.m()) {
            throw H3.a_2.z(textValue);
        }
        return textValue;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (ValueBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return TextValue.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return NestedProtos.valueDescriptor;
    }

    @Override
    public final boolean m() {
        // value is the one required field.
        return (this.bits & 1) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        TextValue textValue = l();
        if (!textValue.m()) {
            throw H3.a_2.z(textValue);
        }
        return textValue;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // A TextValue merges through mergeFrom, and any other message type through super.v.
        if (other instanceof TextValue) {
            mergeFrom((TextValue) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof TextValue) {
            mergeFrom((TextValue) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public ValueBuilder(H3.q1_2 builderParent) {
        super(builderParent);
        // Child builders start value as "", just like the no-arg constructor.
        this.value = "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets the throwable pass through as it is.
        throw (T) thrown;
    }
}
