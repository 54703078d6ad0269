package app.messages;

import java.io.IOException;

/**
 * Base of the messages whose fields no caller reads or sets: everything such a message carries is kept in its
 * unknown fields, so it is written back unchanged.
 */
public abstract class OpaqueMessage extends H3.C1_2 {
    private final OpaqueKind kind;

    protected OpaqueMessage(OpaqueKind kind) {
        this.kind = kind;
    }

    protected OpaqueMessage(OpaqueKind kind, H3.p1_2 builder) {
        super(builder);
        this.kind = kind;
    }

    /** Hands this message's unknown fields to a new builder. */
    protected final <B extends OpaqueBuilder<?>> B into(B builder) {
        builder.I(l);
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            k = l.c();
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        l.i(output);
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final H3.c_2 d() {
        return kind.defaultInstance;
    }

    @Override
    public final H3.B1_2 x() {
        return kind.table.c(kind.messageClass, kind.builderClass);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return kind.builders.apply(parent);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj != null && obj.getClass() == getClass() && l.equals(((OpaqueMessage) obj).l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            j = (779 + kind.descriptor.hashCode()) * 29 + l.hashCode();
        }
        return j;
    }
}
