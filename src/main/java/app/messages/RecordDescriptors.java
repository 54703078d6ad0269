package app.messages;

/** Descriptors of the Record4 messages. */
public abstract class RecordDescriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 record4Descriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 record4Accessors = new H3.B1_2(record4Descriptor, new String[0]);
    /** Record's descriptor and accessor table, as SettingsBuilder names them. */
    public static final protobuf.Descriptors.Descriptor descriptor = new protobuf.Descriptors.Descriptor();
    public static final protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable =
            new protobuf.GeneratedMessageV3.FieldAccessorTable(descriptor, new String[] {"Text", "Data", "Number", "Level", "Extra"});
}
