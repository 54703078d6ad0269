// Stands in for the protobuf runtime under the name some messages use; hands on to the H3 stand-in.
package protobuf;

/** Unknown fields under the real member names; {@link H3.l2} is one. */
public abstract class UnknownFieldSet {
    public static UnknownFieldSetBuilder newBuilder() {
        return new UnknownFieldSetBuilder(H3.l2.n());
    }
}
