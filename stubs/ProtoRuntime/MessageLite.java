// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** A message lite; every {@link H3.O1_2} is one. */
public interface MessageLite {
}
