/*
 * Builds EmptyMessage4 values, either from scratch or by merging other EmptyMessage4 instances or
 * a parsed stream into this builder. A stream merge runs EmptyMessage4.PARSER. If parsing fails,
 * the partial message the parser attached in e.j is merged first and then the error is rethrown.
 * Building passes the builder to the EmptyMessage4 constructor, and the checked forms a() and o()
 * reject a result whose m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

/**
 * Builder for EmptyMessage4, a message with no declared fields; only unknown fields carry data.
 */
public final class EmptyBuilder extends H3.p1_2 {
    public EmptyBuilder() {
        super(null);
        // Ensures the message class is initialized.
        EmptyMessage4 defaultInstance = EmptyMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object val) {
        super.M_4(field, val);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object val) {
        super.D_4(field, val);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (EmptyBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = ServiceDescriptors.appListFields;
        table.c(EmptyMessage4.class, EmptyBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object val) {
        super.M_4(field, val);
        return this;
    }

    @Override
    public final EmptyMessage4 l() {
        EmptyMessage4 result = new EmptyMessage4(this);
        // Sets the memo to -1, the value that ItemList2 and UserSettings treat as not yet
        // computed, so the first m() call on the result evaluates it.
        result.memoizedIsInitialized = -1;
        this.K();
        return result;
    }

    public final void mergeFrom(EmptyMessage4 other) {
        // Merging DEFAULT_INSTANCE returns early without calling L(). Any other instance
        // contributes only its l, because the message has no declared fields.
        if (other == EmptyMessage4.DEFAULT_INSTANCE) {
            return;
        }
        this.I(other.l);
        this.L();
    }

    public final void mergeFrom(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            EmptyMessage4 parsedMessage = null;
            EmptyMessage4 parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (EmptyMessage4) EmptyMessage4.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // parsedMessage is assigned before the throw so the outer handler can still
                    // merge the partial result.
                    parsedMessage = (EmptyMessage4) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                // The partial data is merged even though the call then fails, so the builder keeps
                // what was read before the error.
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
                throw e;
            }
            // Reached only on success. The parsed contents are added to whatever this builder
            // already held.
            this.mergeFrom(parsed);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a() {
        EmptyMessage4 result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (EmptyBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return EmptyMessage4.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.appListService;
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object val) {
        super.D_4(field, val);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        EmptyMessage4 result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.c_2 p() {
        // Builds without the m() check that a() and o() perform.
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof EmptyMessage4) {
            this.mergeFrom((EmptyMessage4) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof EmptyMessage4) {
            this.mergeFrom((EmptyMessage4) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public EmptyBuilder(H3.q1_2 parent) {
        super(parent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
