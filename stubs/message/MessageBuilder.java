// Stands in for protobuf's Message.Builder under the used name, in the reflective field access of TaggedHolder
// (dead with the H3 stand-in runtime, see protobuf.md).
package message;

/** A message builder. */
public interface MessageBuilder {
}
