/*
 * Builds FlagsValue messages from an int count and two booleans, enabled and flagged. Fields come
 * from direct assignment, a merged FlagsValue, or a parsed coded input stream. bitField0 records
 * which of the three are set, and only those are copied by mergeFromMessage and by l(). a(),
 * build() and o() all add a check that count is present; p() skips it.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class MixedFlagsMessageBuilder extends H3.p1_2 {
    /**
     * Presence bits: 1 for intValue (count), 2 for firstFlag (enabled), 4 for secondFlag
     * (flagged).
     */
    public int bitField0;
    public int intValue;
    public boolean firstFlag;
    public boolean secondFlag;

    public MixedFlagsMessageBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    public MixedFlagsMessageBuilder() {
        super(null);
        // reading the default instance makes sure the message class is initialized
        FlagsValue defaultInstance = FlagsValue.defaultInstance;
    }

    @Override
    public final Object clone() {
        // Both clone() and E_4() return the superclass E_4 copy cast to this builder type.
        return (MixedFlagsMessageBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (MixedFlagsMessageBuilder) super.E_4();
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object obj) {
        // Forwards to the superclass D_4 and returns this builder for chaining.
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = ProjectDescriptors.journalQueryAccessors;
        // Registers FlagsValue and this builder with the table before returning it.
        fieldAccessorTable.c(FlagsValue.class, MixedFlagsMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // A FlagsValue is merged field by field; other message types are left to the superclass v.
        if (message instanceof FlagsValue) {
            mergeFromMessage((FlagsValue) message);
            return this;
        } else {
            super.v(message);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof FlagsValue) {
            mergeFromMessage((FlagsValue) message);
        } else {
            super.v(message);
        }
    }

    public final void mergeFromStream(
            H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            FlagsValue parsedMessage = null;

            try {
                parsedMessage = (FlagsValue) FlagsValue.parser
                        .a(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The FlagsValue held in the exception's j field is kept and merged by the finally
                // block before e.f() is thrown.
                parsedMessage = (FlagsValue) e.j;
                throw e.f();
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }

    }

    public final void mergeFromMessage(FlagsValue flagsValue) {
        // Skips only the shared default instance, compared by reference.
        if (flagsValue == FlagsValue.defaultInstance) {
            return;
        }
        // Each set source field overwrites its builder field and sets its bit. A source with only
        // flagged = true sets bit 4 and secondFlag, leaving count and enabled unchanged.
        if (flagsValue.hasCount()) {
            int intValue = flagsValue.count;
            this.bitField0 |= 1;
            this.intValue = intValue;
            L();
        }
        if (flagsValue.hasEnabled()) {
            boolean boolValue = flagsValue.enabled;
            this.bitField0 |= 2;
            this.firstFlag = boolValue;
            L();
        }
        if (flagsValue.hasFlagged()) {
            boolean boolValue = flagsValue.flagged;
            this.bitField0 |= 4;
            this.secondFlag = boolValue;
            L();
        }

        I(flagsValue.l);
        L();
    }

    @Override
    public final H3.c_2 d() {
        return FlagsValue.defaultInstance;
    }

    @Override
    public final boolean m() {
        // Only count is required. bitField0 = 6, with both flags but no count, fails, while 1
        // passes.
        return (bitField0 & 1) != 0;
    }

    @Override
    public final H3.S0_2 f() {
        return ProjectDescriptors.journalQueryDescriptor;
    }

    @Override
    public final H3.c_2 o() {
        // o() shares a()'s checked path, and so does build().
        return a();
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    /** The same as a(). */
    public final FlagsValue build() {
        return a();
    }

    @Override
    public final FlagsValue a() {
        FlagsValue message = l();

        // Throws the exception from H3.a_2.z when count is missing.
        if (!message.m())
            throw H3.a_2.z(message);

        return message;
    }

    @Override
    public final FlagsValue l() {
        FlagsValue flagsValue = new FlagsValue(this);
        // storage mirrors only the copied fields. For example, bitField0 = 5 gives a message with
        // count and flagged and storage = 5, while enabled keeps its default.
        int bitField = bitField0;
        int storage = 0;

        flagsValue.memoizedIsInitialized = -1;
        if ((bitField & 1) != 0) {
            flagsValue.count = intValue;
            storage = 1;
        }
        if ((bitField & 2) != 0) {
            flagsValue.enabled = firstFlag;
            storage |= 2;
        }
        if ((bitField & 4) != 0) {
            flagsValue.flagged = secondFlag;
            storage |= 4;
        }
        flagsValue.bitField = storage;
        K();
        return flagsValue;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        // Replaces field m with the given set, where x instead passes it to I.
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object obj) {
        // Forwards to the superclass M_4 and returns this builder.
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast to an inferred unchecked T lets checked exceptions escape; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
