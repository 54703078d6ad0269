package app.messages;

/** Other name of {@link ListDescriptors}. */
public abstract class RecordProtos extends ListDescriptors {
    public static final H3.S0_2 record2Descriptor = descriptor;
    public static final H3.B1_2 record2FieldAccessorTable = fieldAccessorTable;
}
