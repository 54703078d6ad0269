package app.messages;

/** The service messages' descriptors: those of {@link TrackerDescriptors} and a few more. */
public abstract class ServiceDescriptors extends TrackerDescriptors {
    public static final H3.a1_2 protocolTypes = fileDescriptors;
    public static final H3.S0_2 storepathRecordDescriptor = storepathRecordService;
    public static final H3.S0_2 logBundleDescriptor = logBundleService;
    public static final H3.S0_2 countValueDescriptor = fileDescriptors.g().get(50);
    public static final H3.B1_2 countValueAccessorTable = new H3.B1_2(countValueDescriptor, new String[0]);
}
