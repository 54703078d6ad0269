// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A field's descriptor: whether it repeats, whether it is packed, and the message type it holds. */
public class FieldDescriptor extends H3.Z0_2 {
    public boolean repeated;
    public boolean packed;
    /** The type of a message field, or null. */
    public MessageType messageType;

    public boolean isRepeated() {
        return repeated;
    }

    public boolean isPacked() {
        return packed;
    }
}
