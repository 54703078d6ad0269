// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A message builder under its real name, as every {@link H3.a_2} is. */
public interface MessageBuilder extends Message.Builder, MessageLiteBuilder {
    /** The error for a message built without its required fields. */
    static RuntimeException newUninitializedMessageException(H3.O1_2 message) {
        return H3.a_2.z(message);
    }
}
