// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** A message builder under its real name. */
public interface MessageBuilder extends MessageBuilderLite {
    /** The error for a message built without its required fields. */
    static RuntimeException newUninitializedMessageException(H3.O1_2 message) {
        return H3.a_2.z(message);
    }
}
