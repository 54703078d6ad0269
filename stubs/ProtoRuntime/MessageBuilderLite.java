// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** A message builder seen as a lite builder. */
public interface MessageBuilderLite {
}
