package app.messages;

/** Builder for EmptyMessage6, which has no fields of its own. */
public final class EmptyMessage6Builder extends H3.p1_2 {

    public EmptyMessage6Builder() {
        super(null);
    }

    public EmptyMessage6Builder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ServiceDescriptors.serverListFields.c(EmptyMessage6.class, EmptyMessage6Builder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.serverListService;
    }

    @Override
    public final H3.c_2 d() {
        return EmptyMessage6.DEFAULT_INSTANCE;
    }

    @Override
    public final EmptyMessage6 a() {
        return (EmptyMessage6) super.a();
    }

    @Override
    public final EmptyMessage6 l() {
        EmptyMessage6 message = new EmptyMessage6(this);
        message.memoizedIsInitialized = -1;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFromMessage(EmptyMessage6 other) {
        if (other == EmptyMessage6.DEFAULT_INSTANCE) {
            return;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof EmptyMessage6) {
            mergeFromMessage((EmptyMessage6) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(EmptyMessage6.PARSER, input, extensionRegistry);
    }
}
