/*
 * Builds AssociationOption messages carrying one int, value, whose presence is bit 1 of bitField.
 * Merging from another message, or from input decoded by AssociationOption.parser, sets the int
 * and the bit. l() copies the int into a new message only when the bit is set. The builder counts
 * as complete only once value has been set, so a() and o() throw for a builder that never received
 * it.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ValueBuilder3 extends H3.p1_2 {
    public int bitField;
    /**
     * Meaningful only while bit 1 of bitField is set; l() ignores it otherwise.
     */
    public int value;

    public ValueBuilder3() {
        super(null);
        // Reading the default instance makes sure the message class is initialized.
        AssociationOption defaultMessage = AssociationOption.defaultInstance;
    }

    @Override
    public final H3.c_2 d() {
        return AssociationOption.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return AssociationProto.handleDescriptor;
    }

    /**
     * A and M_4 reach super.M_4, while n and D_4 reach super.D_4; each returns this.
     */
    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final AssociationOption l() {
        AssociationOption result = new AssociationOption(this);
        result.memoizedIsInitialized = -1;
        int from = bitField;
        int to = 0;
        // With bitField 0, the new message gets bitField 0 and value is not assigned, even if this
        // field holds a number.
        if ((from & 1) != 0) { result.value = value; to |= 1; }
        result.bitField = to;
        K();
        return result;
    }

    public final void mergeFrom(AssociationOption message) {
        // The early return also skips I, so merging the default instance leaves the builder
        // entirely unchanged.
        if (message == AssociationOption.defaultInstance) return;
        // A set value overwrites this builder's own; for example, builder 3 merged with a message
        // holding 7 ends at 7 with bit 1 set.
        if (message.hasValue()) {
            int v = message.value;
            bitField |= 1;
            value = v;
            L();
        }
        I(message.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // Only AssociationOption is merged directly; other message types go to super.v.
        if (message instanceof AssociationOption) {
            mergeFrom((AssociationOption) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof AssociationOption) {
            mergeFrom((AssociationOption) message);
            return;
        }
        super.v(message);
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    /**
     * The parsed message, or the partial one carried in invalid.j after a parse error, is merged
     * in the finally block before any exception leaves.
     */
    public final void mergeFrom(H3.m_2 input, H3.l1_2 registry) {
        try {
            AssociationOption parsed = null;
            try {
                // Lets the compiler accept the catch clause below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsed = (AssociationOption) AssociationOption.parser.a(input, registry);
            } catch (InvalidProtocolBufferException invalid) {
                parsed = (AssociationOption) invalid.j;
                throw invalid.unwrapIOException();
            } finally {
                if (parsed != null) mergeFrom(parsed);
            }
        } catch (Throwable thrown) {
            // Lets the unwrapped exception from the inner block reach the caller without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Replaces the unknown fields outright, where x passes them to I.
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final Object clone() {
        return (ValueBuilder3) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ValueBuilder3) super.E_4();
    }

    @Override
    public final boolean m() {
        // Completeness is presence alone: a value explicitly set to 0 passes, and an unset one
        // fails.
        return (bitField & 1) != 0;
    }

    /**
     * Throws for a builder whose value was never set, while p() returns the message unchecked.
     */
    @Override
    public final H3.O1_2 a() {
        AssociationOption result = l();
        if (!result.m()) throw H3.a_2.z(result);
        return result;
    }

    @Override
    public final H3.c_2 o() {
        AssociationOption result = l();
        if (!result.m()) throw H3.a_2.z(result);
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.B1_2 H() {
        // The table is a shared static that receives the message and builder classes on each call.
        H3.B1_2 table = AssociationProto.handleMessage;
        table.c(AssociationOption.class, ValueBuilder3.class);
        return table;
    }

    /**
     * Passes a parent to the superclass instead of null and skips the default-instance read.
     */
    public ValueBuilder3(H3.q1_2 parent) {
        super(parent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
