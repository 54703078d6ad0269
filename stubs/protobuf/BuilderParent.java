// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** The parent a nested builder reports changes to, like {@link H3.q1_2}. */
public interface BuilderParent extends H3.q1_2 {
}
