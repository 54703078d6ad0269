package app.messages;

/** Descriptors of the messages known only from their parsers. */
public abstract class MessageDescriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 singleInt32Descriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 singleInt32Table = new H3.B1_2(singleInt32Descriptor, new String[0]);
    public static final H3.S0_2 int32PairDescriptor = fileDescriptor.g().get(1);
    public static final H3.B1_2 int32PairTable = new H3.B1_2(int32PairDescriptor, new String[0]);
    public static final H3.S0_2 intPairDescriptor = fileDescriptor.g().get(2);
    public static final H3.B1_2 intPairTable = new H3.B1_2(intPairDescriptor, new String[0]);
    public static final H3.S0_2 counterDescriptor = fileDescriptor.g().get(3);
    public static final H3.B1_2 counterTable = new H3.B1_2(counterDescriptor, new String[0]);
    public static final H3.S0_2 entryRecordDescriptor = fileDescriptor.g().get(4);
    public static final H3.B1_2 entryRecordTable = new H3.B1_2(entryRecordDescriptor, new String[0]);
    public static final H3.S0_2 trackStatsDescriptor = fileDescriptor.g().get(5);
    public static final H3.B1_2 trackStatsTable = new H3.B1_2(trackStatsDescriptor, new String[0]);
    public static final H3.S0_2 pageDescriptor = fileDescriptor.g().get(6);
    public static final H3.B1_2 pageTable = new H3.B1_2(pageDescriptor, new String[0]);
    public static final H3.S0_2 holderDescriptor = fileDescriptor.g().get(7);
    public static final H3.B1_2 holderTable = new H3.B1_2(holderDescriptor, new String[0]);
    public static final H3.S0_2 locationInfoDescriptor = fileDescriptor.g().get(8);
    public static final H3.B1_2 locationInfoTable = new H3.B1_2(locationInfoDescriptor, new String[0]);
    public static final H3.S0_2 vehicleRefDescriptor = fileDescriptor.g().get(9);
    public static final H3.B1_2 vehicleRefTable = new H3.B1_2(vehicleRefDescriptor, new String[0]);
    public static final H3.S0_2 ticketDataDescriptor = fileDescriptor.g().get(10);
    public static final H3.B1_2 ticketDataTable = new H3.B1_2(ticketDataDescriptor, new String[0]);
    public static final H3.S0_2 valueDescriptor = fileDescriptor.g().get(11);
    public static final H3.B1_2 valueTable = new H3.B1_2(valueDescriptor, new String[0]);
    public static final H3.S0_2 projecttionsDescriptor = fileDescriptor.g().get(12);
    public static final H3.B1_2 projecttionsTable = new H3.B1_2(projecttionsDescriptor, new String[0]);
    public static final H3.S0_2 recipientListDescriptor = fileDescriptor.g().get(13);
    public static final H3.B1_2 recipientListTable = new H3.B1_2(recipientListDescriptor, new String[0]);
}
