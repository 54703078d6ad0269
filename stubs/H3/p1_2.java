// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** Base of the generated builders: unknown fields, clone and the change hooks. */
public abstract class p1_2 extends a_2 {
    /** Unknown fields carried into the built message. */
    public l2 m = l2.EMPTY;

    public p1_2(q1_2 parent) {
    }

    public abstract B1_2 H();

    public abstract c_2 l();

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

    /** Called when a field changes. */
    public void L() {
    }

    /** Called when a message has been built. */
    public void K() {
    }
}
