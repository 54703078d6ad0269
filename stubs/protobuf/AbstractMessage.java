// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** Holds the builder helper under its real name. */
public final class AbstractMessage {
    private AbstractMessage() {
    }

    /** Builder helpers, like {@link H3.a_2}. */
    public static final class Builder {
        private Builder() {
        }

        /** The error for a message built without its required fields. */
        public static RuntimeException newUninitializedMessageException(H3.O1_2 message) {
            return H3.a_2.z(message);
        }
    }
}
