package app.messages;

/** Builder of an {@link OpaqueMessage}: it holds the unknown fields merged into it. */
public abstract class OpaqueBuilder<M extends OpaqueMessage> extends H3.p1_2 {
    private final Class<M> type;
    private final H3.d_2 parser;

    protected OpaqueBuilder(H3.q1_2 parent, Class<M> type, H3.d_2 parser) {
        super(parent);
        this.type = type;
        this.parser = parser;
    }

    /** A message holding this builder's unknown fields. */
    protected abstract M create();

    @Override
    public final M l() {
        M message = create();
        K();
        return message;
    }

    /** Takes other's unknown fields. */
    public final void mergeFrom(M other) {
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (type.isInstance(other)) {
            mergeFrom(type.cast(other));
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(parser, input, registry);
    }
}
