package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class InfoBuilder
        extends H3.p1_2 {

    public int bitField;
    public Serializable name;

    public InfoBuilder() {
        super(null);
        name = "";
        // Reads the default instance so NameOption is initialized.
        NameOption defaultInstance = NameOption.DEFAULT_INSTANCE;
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
        return (InfoBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = SessionProto.sendEmailMessage;
        table.c(NameOption.class, InfoBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final NameOption l() {
        // Builds without checking required fields; callers that need the check go through a() or
        // o(), which throw when bit 0 is unset.
        NameOption result = new NameOption(this);
        result.memoizedIsInitialized = -1;
        // Only bit 0 of the builder's presence mask is carried over, so any other bits set on the
        // builder never reach the built message.
        int fromBitField = (bitField & 1) == 0 ? 0 : 1;
        result.name = name;
        result.bitField = fromBitField;
        K();
        return result;
    }

    public final void mergeMessage(NameOption other) {
        // Merging the shared default instance would change nothing, so it returns before touching
        // presence bits or unknown fields.
        if (other == NameOption.DEFAULT_INSTANCE) {
            return;
        }
        // The name is copied only when the other message marks it present, so an unset name never
        // overwrites a name already held here.
        if (other.hasName()) {
            bitField |= 0x00000001;
            name = other.name;
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(
            H3.m_2 input,
            H3.l1_2 extensionRegistry) {
        try {
            NameOption partialMessage = null;
            NameOption parsedMessage;
            try {
                try {
                    // Keeps the checked exception catchable for the parser call.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Fields that parsed before a failure still reach this builder: the parse
                    // error carries the partial message, which is merged before the error is
                    // rethrown.
                    parsedMessage = (NameOption) NameOption.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partialMessage = (NameOption) e.j;
                    // Rethrows the error given by f() on the parse exception, not the exception
                    // itself.
                    throw e.f();
                }
            } catch (Throwable e) {
                if (partialMessage != null) {
                    mergeMessage(partialMessage);
                }
                throw e;
            }
            mergeMessage(parsedMessage);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final H3.O1_2 a() {
        NameOption result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (InfoBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return NameOption.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return SessionProto.sendEmailDescriptor;
    }

    @Override
    public final boolean m() {
        // The message counts as initialized only once the name has been set, either by merge or by
        // setting bit 0 directly.
        return (bitField & 0x00000001) != 0;
    }

    @Override
    public final H3.a_2 n(
            H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        NameOption result = l();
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
    public final H3.a_2 t_4(
            H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(
            H3.c_2 message) {
        // Messages of another type fall back to the superclass merge.
        if (message instanceof NameOption) {
            mergeMessage((NameOption) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof NameOption) {
            mergeMessage((NameOption) message);
            return;
        }
        super.v(message);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public InfoBuilder(H3.q1_2 parent) {
        super(parent);
        name = "";
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
