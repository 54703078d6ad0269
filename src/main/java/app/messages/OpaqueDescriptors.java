package app.messages;

/** Descriptors of opaque messages that no other holder names: request envelope parts (Administration, Support), process info. */
public abstract class OpaqueDescriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 administrationDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 administrationTable = new H3.B1_2(administrationDescriptor, new String[0]);
    public static final H3.S0_2 supportDescriptor = fileDescriptor.g().get(1);
    public static final H3.B1_2 supportTable = new H3.B1_2(supportDescriptor, new String[0]);
    public static final H3.S0_2 processInfoDescriptor = fileDescriptor.g().get(2);
    public static final H3.B1_2 processInfoTable = new H3.B1_2(processInfoDescriptor, new String[0]);
}
