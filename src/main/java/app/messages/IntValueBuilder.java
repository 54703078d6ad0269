/*
 * Builds SingleIntMessage values that hold one optional int, with bit 1 of bitField recording
 * whether value_ was set. Values arrive in two ways: by merging another message, which is skipped
 * when it is the default instance, or by parsing a stream. A failed parse still merges whatever
 * was read before the exception is rethrown. l() copies the state into a new message without
 * checks, while a() and o() also reject a result that fails its m() check. The overrides return
 * this, so calls can be chained.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class IntValueBuilder extends H3.p1_2 {
    /**
     * Bit 1 marks value_ as set; no other bit is used here.
     */
    public int bitField;
    public int value_;

    public IntValueBuilder() {
        super(null);
        // Makes sure the message class and its default instance are initialized.
        SingleIntMessage singleIntMessage = SingleIntMessage.defaultInstance;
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
        return (IntValueBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        // Returns the shared table from ValueSchema after passing it the message and builder
        // classes.
        H3.B1_2 fieldAccessorTable = ValueSchema.valueFieldTable;
        fieldAccessorTable.c(SingleIntMessage.class, IntValueBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final SingleIntMessage a() {
        SingleIntMessage result = l();
        // l() never rejects anything itself, so the built result is checked here and refused if
        // its m() is false.
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final SingleIntMessage l() {
        SingleIntMessage result = new SingleIntMessage(this);
        result.memoizedIsInitialized = -1;
        int from_bitField = this.bitField;
        // Presence is carried over. With bitField 1 the result gets value_ and bitField0 1. With
        // bitField 0 the value is left as the message constructor set it, and bitField0 is 0.
        int to_bitField = 1;
        if ((from_bitField & 1) != 0) {
            result.value = this.value_;
        } else {
            to_bitField = 0;
        }
        result.bitField0 = to_bitField;
        K();
        return result;
    }

    public final void mergeFromMessage(SingleIntMessage other) {
        // This is an identity check: merging the shared default instance changes nothing,
        // including unknown fields.
        if (other == SingleIntMessage.defaultInstance) {
            return;
        }
        // Only a value the other message has set overwrites this one; an unset value leaves value_
        // and bit 1 as they were.
        if (other.hasValue()) {
            int value = other.value;
            this.bitField |= 1;
            this.value_ = value;
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            SingleIntMessage parsedMessage = null;
            SingleIntMessage parsedMessage2;
            try {
                try {
                    // Lets the checked exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage2 = (SingleIntMessage) SingleIntMessage.parser.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parser left its partly filled message in e.j, and it is kept so the
                    // outer catch can merge it.
                    parsedMessage = (SingleIntMessage) e.j;
                    throw e.f();
                }
            } catch (Throwable th) {
                // Merges the fields read before the failure and then rethrows, so the builder
                // keeps that data. This is null when the throwable was not an
                // InvalidProtocolBufferException.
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
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (IntValueBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return SingleIntMessage.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return ValueSchema.valueDescriptor;
    }

    /**
     * The builder counts as complete only once value_ has been set.
     */
    @Override
    public final boolean m() {
        return ((this.bitField & 1) != 0);
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        return a();
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 u(H3.c_2 messageParam) {
        // A SingleIntMessage is merged field by field; any other message is handed to the
        // superclass v.
        if (messageParam instanceof SingleIntMessage) {
            mergeFromMessage((SingleIntMessage) messageParam);
            return this;
        }
        super.v(messageParam);
        return this;
    }

    @Override
    public final void v(H3.c_2 messageParam) {
        // Dispatches the same way as u, but without returning the builder.
        if (messageParam instanceof SingleIntMessage) {
            mergeFromMessage((SingleIntMessage) messageParam);
            return;
        }
        super.v(messageParam);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public IntValueBuilder(H3.q1_2 q1_2) {
        super(q1_2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
