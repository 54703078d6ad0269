/*
 * SettingsBuilder2 builds an OptionalIntMessage from one optional int, value, with bit 0x1 of
 * bitField0 marking it as set. Values come in through mergeFrom, either from another
 * OptionalIntMessage or from input parsed with OptionalIntMessage.PARSER. They leave through l(),
 * which copies value and its bit into a new message. a() and o() also run the message's m() and
 * throw when it fails, while p() returns the message unchecked. Merges call L() after each change.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import H3.B1_2;
import H3.N1_2;
import H3.O1_2;
import H3.S0_2;
import H3.Z0_2;
import H3.a_2;
import H3.c_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.p1_2;
import H3.q1_2;
import java.io.IOException;

public final class SettingsBuilder2 extends p1_2 {
    public int bitField0;
    /**
     * Holds a value only while bit 0x1 of bitField0 is set.
     */
    public int value;

    public SettingsBuilder2() {
        super(null);
        // Reading the default instance makes sure the message class is initialized.
        final OptionalIntMessage defaultInstance = OptionalIntMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 A(final Z0_2 fieldDescriptor, final Object o) {
        // Calls M_4 on the superclass, the same as M_4 below, whereas n calls D_4.
        super.M_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final a_2 C(final l2 unknownFieldSet) {
        // Replaces m outright with the given set, unlike x, which passes it to I.
        this.m = unknownFieldSet;
        this.L();
        return this;
    }

    @Override
    public final p1_2 D_4(final Z0_2 fieldDescriptor, final Object o) {
        super.D_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final p1_2 E_4() {
        return (SettingsBuilder2) super.E_4();
    }

    @Override
    public final B1_2 H() {
        final B1_2 accessorTable = WrapperDescriptors.archiveRequestAccessors;
        accessorTable.c(OptionalIntMessage.class, SettingsBuilder2.class);
        return accessorTable;
    }

    @Override
    public final p1_2 M_4(final Z0_2 fieldDescriptor, final Object o) {
        super.M_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final OptionalIntMessage l() {
        final OptionalIntMessage optionalIntMessage = new OptionalIntMessage(this);
        // Resets the state to -1 so the new message's m() works out its answer rather than relying
        // on what the constructor left.
        optionalIntMessage.memoizedIsInitialized = -1;
        final int bitField0 = this.bitField0;
        // Builder bit 0x1 maps to message bit 1. If value was never set, the message's bitField0
        // is 0 and value_ keeps whatever the constructor gave it.
        int toBitField0 = 0;
        if ((bitField0 & 0x1) != 0x0) {
            optionalIntMessage.value_ = this.value;
            toBitField0 = 1;
        }
        optionalIntMessage.bitField0 = toBitField0;
        this.K();
        return optionalIntMessage;
    }

    public final void mergeFrom(final OptionalIntMessage optionalIntMessage) {
        // Merging the default instance returns at once, so neither its value nor its l reaches the
        // builder.
        if (optionalIntMessage == OptionalIntMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Only a present value overwrites. An absent one leaves this builder's value and bit
        // unchanged.
        if (optionalIntMessage.hasValue()) {
            final int newValue = optionalIntMessage.value_;
            this.bitField0 |= 0x1;
            this.value = newValue;
            this.L();
        }
        this.I(optionalIntMessage.l);
        this.L();
    }

    public final void mergeFrom(final m_2 input, final l1_2 extensionRegistry) throws IOException {
        OptionalIntMessage parsedMessage = null;
        try {
            // Any exception other than InvalidProtocolBufferException leaves parsedMessage null,
            // so nothing is merged.
            parsedMessage = (OptionalIntMessage) OptionalIntMessage.PARSER.a(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
            // Keep the partially parsed message before rethrowing.
            parsedMessage = (OptionalIntMessage) e.j;
            // The finally block runs before this exception leaves the method, so fields read
            // before the failure are still merged into the builder.
            throw e.f();
        }
        finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
    }

    @Override
    public final O1_2 a() {
        final OptionalIntMessage result = this.l();
        // l() runs in full, including K(), before the check, so a failed check still comes after
        // the build.
        if (result.m()) {
            return result;
        }
        throw a_2.z(result);
    }

    @Override
    public final N1_2 b(final m_2 input, final l1_2 extensionRegistry) throws IOException {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (SettingsBuilder2) super.E_4();
    }

    @Override
    public final c_2 d() {
        return OptionalIntMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final S0_2 f() {
        return WrapperDescriptors.archiveRequestDescriptor;
    }

    @Override
    public final boolean m() {
        // Reports the builder as complete exactly when value has been set.
        return (this.bitField0 & 0x1) != 0x0;
    }

    @Override
    public final a_2 n(final Z0_2 fieldDescriptor, final Object o) {
        super.D_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final c_2 o() {
        final OptionalIntMessage result = this.l();
        if (result.m()) {
            return result;
        }
        throw a_2.z(result);
    }

    @Override
    public final c_2 p() {
        return this.l();
    }

    @Override
    public final a_2 t_4(final m_2 input, final l1_2 extensionRegistry) throws IOException {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 u(final c_2 message) {
        // Other message types fall through to the superclass's v.
        if (message instanceof OptionalIntMessage) {
            this.mergeFrom((OptionalIntMessage) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(final c_2 message) {
        if (message instanceof OptionalIntMessage) {
            this.mergeFrom((OptionalIntMessage) message);
            return;
        }
        super.v(message);
    }

    @Override
    public final a_2 x(final l2 unknownFieldSet) {
        this.I(unknownFieldSet);
        return this;
    }

    public SettingsBuilder2(final q1_2 builderParent) {
        super(builderParent);
    }
}
