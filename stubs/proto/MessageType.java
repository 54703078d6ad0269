// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** The message type of a field, known by its number. */
public class MessageType {
    public final int number;

    public MessageType(int number) {
        this.number = number;
    }
}
