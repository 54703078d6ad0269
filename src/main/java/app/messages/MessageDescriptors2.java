package app.messages;

/** Descriptors of more messages no holder names: one per message, handed out in order. */
public abstract class MessageDescriptors2 {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 configWrapperDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 configWrapperTable = new H3.B1_2(configWrapperDescriptor, new String[0]);
}
