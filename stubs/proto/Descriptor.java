// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A message type's descriptor: an identity, like {@link H3.S0_2}. */
public class Descriptor extends H3.S0_2 {
}
