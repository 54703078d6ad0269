package app.messages;

/** Descriptors of the device statistics messages. */
public abstract class DeviceStatsSnapshotDescriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 descriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
    public static final H3.S0_2 appInfoDescriptor = fileDescriptor.g().get(1);
    public static final H3.B1_2 appInfoTable = new H3.B1_2(appInfoDescriptor, new String[] {"Code", "Message"});
}
