/*
 * Builder for ValueMessage2 with a single text field. mergeFromText copies a present name in, and
 * mergeFromStream parses through ValueMessage2.PARSER before merging. u() and v() route same-type
 * messages to mergeFromText, and other messages to the superclass. l() produces the message, while
 * a() and o() throw when the built message's m() is false. The remaining overrides delegate to the
 * superclass and return this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

/**
 * Builder for ValueMessage2; bit 1 of bitField records whether text has been set, and l() copies
 * that bit into the built message.
 */
public final class TextMessageBuilder extends H3.p1_2 {
    public int bitField;
    public Serializable text;

    public TextMessageBuilder() {
        super(null);
        // Starts text at "", which l() copies into name even when bit 1 is clear.
        this.text = "";
        ValueMessage2 defaultInstance = ValueMessage2.DEFAULT_INSTANCE;
    }

    public TextMessageBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        // Replaces the unknown-field set outright, whereas x() hands the set to I().
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final Object clone() {
        return (TextMessageBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // A ValueMessage2 takes the field-aware merge; anything else uses the superclass v().
        if (message instanceof ValueMessage2) {
            mergeFromText((ValueMessage2) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.serialType;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (TextMessageBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ValueMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Depends only on bit 1, so a builder that has never received a name reports false.
        return (this.bitField & 1) != 0;
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = TrackSchema.serialMessage;
        fieldAccessorTable.c(ValueMessage2.class, TextMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final ValueMessage2 l() {
        ValueMessage2 textMessage = new ValueMessage2(this);
        textMessage.memoizedIsInitialized = (byte) -1;
        // Example: with bitField 1 the message gets bitField0_ 1; with bitField 0 it gets 0, but
        // name still receives the current text.
        boolean hasText = (this.bitField & 1) != 0;
        textMessage.name = this.text;
        textMessage.bitField0_ = hasText ? 1 : 0;
        K();
        return textMessage;
    }

    public final void mergeFromText(ValueMessage2 textMessage) {
        // The shared default instance is skipped, so its unknown fields are not passed to I()
        // either.
        if (textMessage == ValueMessage2.DEFAULT_INSTANCE) {
            return;
        }
        if (textMessage.hasName()) {
            this.bitField |= 1;
            // Overwrites rather than merges, so the last merged name wins.
            this.text = textMessage.name;
            L();
        }
        // The source's unknown fields go to I() after the text has been applied.
        I(textMessage.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            // Stays null unless the parser threw InvalidProtocolBufferException, so any other
            // failure merges nothing before propagating.
            ValueMessage2 partialMessage = null;
            ValueMessage2 parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = (ValueMessage2) ValueMessage2.PARSER.a(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // j holds the ValueMessage2 parsed up to the error; the result of f() is what
                    // gets thrown.
                    partialMessage = (ValueMessage2) e.j;
                    throw e.f();
                }
            } catch (Throwable th) {
                // keep whatever was read before the failure
                if (partialMessage != null) {
                    mergeFromText(partialMessage);
                }
                throw th;
            }
            // A fully parsed message is merged by the same rules as a direct merge.
            mergeFromText(parsedMessage);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        ValueMessage2 textMessage = l();
        // a() and o() are identical: build, then throw the exception from H3.a_2.z when m() is
        // false.
        if (textMessage.m()) {
            return textMessage;
        }
        throw H3.a_2.z(textMessage);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof ValueMessage2) {
            mergeFromText((ValueMessage2) message);
        } else {
            super.v(message);
        }
    }

    @Override
    public final H3.c_2 o() {
        ValueMessage2 textMessage = l();
        if (textMessage.m()) {
            return textMessage;
        }
        throw H3.a_2.z(textMessage);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets parse failures escape without a throws clause.
        throw (T) thrown;
    }
}
