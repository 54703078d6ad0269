package app.messages;

/** The user messages' descriptors, beside those of {@link SessionProto}. */
public abstract class CountedTagProto extends SessionProto {
    public static final H3.S0_2 descriptor = SessionProto.descriptor.g().get(13);
    public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
    public static final H3.S0_2 countedTagDescriptor = SessionProto.descriptor.g().get(14);
    public static final H3.B1_2 countedTagTable = new H3.B1_2(countedTagDescriptor, new String[0]);
    public static final H3.S0_2 userSettingsDescriptor = SessionProto.descriptor.g().get(15);
    public static final H3.B1_2 userSettingsFieldAccessorTable = new H3.B1_2(userSettingsDescriptor, new String[0]);
    public static final H3.S0_2 nameMessageDescriptor = SessionProto.descriptor.g().get(16);
    public static final H3.B1_2 nameMessageAccessorTable = new H3.B1_2(nameMessageDescriptor, new String[0]);
}
