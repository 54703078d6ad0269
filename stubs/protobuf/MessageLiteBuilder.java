// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A message builder seen as a lite builder. */
public interface MessageLiteBuilder {
}
