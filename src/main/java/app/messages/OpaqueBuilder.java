package app.messages;

/** Builder of an {@link OpaqueMessage}: it holds the unknown fields merged into it. */
public abstract class OpaqueBuilder<M extends OpaqueMessage> extends H3.p1_2 {
    private final OpaqueKind kind;

    protected OpaqueBuilder(H3.q1_2 parent, OpaqueKind kind) {
        super(parent);
        this.kind = kind;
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
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (kind.messageClass.isInstance(other)) {
            I(((OpaqueMessage) other).l);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(kind.parser, input, registry);
    }

    @Override
    public final H3.B1_2 H() {
        return kind.table.c(kind.messageClass, kind.builderClass);
    }

    @Override
    public final H3.S0_2 f() {
        return kind.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return kind.defaultInstance;
    }
}
