/*
 * Builds the request file descriptor, takes its first message type and wraps it in an accessor
 * table with no field names.
 */
package app.messages;

/** Descriptors of the request messages. */
public abstract class RequestProto {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 requestDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 requestMessage = new H3.B1_2(requestDescriptor, new String[0]);
}
