// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A message builder seen as a lite builder. */
public interface MessageLiteBuilder {
}
