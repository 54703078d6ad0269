// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A builder that merges a message read from a stream, like {@link H3.N1_2}. */
public interface MessageBuilderLite extends H3.N1_2 {
}
