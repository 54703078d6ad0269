// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A message seen as a lite message, as every {@link H3.O1_2} is. */
public interface MessageLite extends ProtoRuntime.MessageLite {
}
