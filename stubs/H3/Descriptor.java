// Stands in for the protobuf runtime's descriptor types in the H3 stand-in.
package H3;

/** A message type's descriptor: an identity, like {@link S0_2}. */
public class Descriptor extends S0_2 {
}
