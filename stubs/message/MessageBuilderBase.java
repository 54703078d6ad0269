// Stands in for protobuf's GeneratedMessageV3.Builder under the used name, in the reflective field access of
// TaggedHolder.
package message;

/** The base of generated message builders. */
public abstract class MessageBuilderBase implements MessageBuilder {
}
