package app.messages;

/** Descriptors of the empty messages. */
public abstract class EmptyMessageProto {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 emptyMessageDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 emptyMessageFieldTable = new H3.B1_2(emptyMessageDescriptor, new String[0]);
}
