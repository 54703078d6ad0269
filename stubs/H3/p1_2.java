// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** Base of the generated builders: unknown fields, clone and the change hooks. */
public abstract class p1_2 extends a_2 {
    /** Unknown fields carried into the built message. */
    public l2 m = l2.EMPTY;

    public p1_2(q1_2 parent) {
    }

    public abstract B1_2 H();

    /** The unknown fields a message built now takes. */
    protected l2 builtUnknownFields() {
        return m;
    }

    public abstract c_2 l();

    /** The message built now without the required-field check, typed as the caller expects it. */
    @SuppressWarnings("unchecked")
    public <M> M buildPartial() {
        return (M) l();
    }

    /** Merges a message of this builder's type, under its real name. */
    public a_2 mergeFrom(c_2 other) {
        return u(other);
    }

    /** The held sub-message with the other merged into it, or the other when none is held. */
    public static c_2 mergedMessage(C1_2 held, C1_2 other) {
        return held != null && held != held.d() ? held.e().u(other).p() : other;
    }

    /** A builder of the same type holding this builder's fields. */
    public p1_2 E_4() {
        return (p1_2) ((C1_2) d()).p().u(l());
    }

    public p1_2 M_4(Z0_2 field, Object value) {
        throw new UnsupportedOperationException("no field descriptors");
    }

    public p1_2 D_4(Z0_2 field, Object value) {
        throw new UnsupportedOperationException("no field descriptors");
    }

    /** Merge of a message of another type, which needs field descriptors. */
    public void v(c_2 other) {
        throw new IllegalArgumentException("cannot merge " + other.getClass().getName());
    }

    /** Merges unknown fields into the ones held. */
    public void I(l2 unknownFields) {
        m = m.merge(unknownFields);
        L();
    }

    @Override
    public a_2 A(Z0_2 field, Object value) {
        return M_4(field, value);
    }

    @Override
    public a_2 n(Z0_2 field, Object value) {
        return D_4(field, value);
    }

    @Override
    public a_2 C(l2 unknownFields) {
        m = unknownFields;
        L();
        return this;
    }

    @Override
    public a_2 x(l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public N1_2 b(m_2 input, l1_2 registry) throws java.io.IOException {
        return t_4(input, registry);
    }

    /** Builds the message, which must have its required fields. */
    @Override
    public O1_2 a() {
        c_2 message = l();
        if (!message.m()) {
            throw z(message);
        }
        return message;
    }

    /** Whether the message built now would have its required fields. */
    @Override
    public boolean m() {
        return l().m();
    }

    @Override
    public c_2 o() {
        return (c_2) a();
    }

    @Override
    public c_2 p() {
        return l();
    }

    /** Merges the message the parser reads; a partly read one is merged before the error goes on. */
    protected a_2 mergeFromParser(d_2 parser, m_2 input, l1_2 registry) {
        c_2 parsed = null;
        try {
            parsed = (c_2) parser.a(input, registry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (c_2) e.j;
            throw e;
        } finally {
            if (parsed != null) {
                u(parsed);
            }
        }
        return this;
    }

    /** Called when a field changes. */
    public void L() {
    }

    /** The same as L(). */
    public void markDirty() {
        L();
    }

    public void onChanged() {
        L();
    }

    /** Called when a message has been built. */
    public void K() {
    }
}
