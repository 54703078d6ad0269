package app.messages;

/** Descriptors of the name messages. */
public abstract class Descriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 messageDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 messageFieldTable = new H3.B1_2(messageDescriptor, new String[0]);
    public static final H3.B1_2 messageType = new H3.B1_2(messageDescriptor, new String[0]);
}
