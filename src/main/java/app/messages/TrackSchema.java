/*
 * Builds one file descriptor and takes ten message descriptors from it by index, each paired with
 * an H3.B1_2 table built from that descriptor. The indices run 0 to 9 but are not declared in
 * order, so the number in each get call, not the field's place here, tells which descriptor it
 * holds.
 */
package app.messages;

/** Descriptors of the tracking messages. */
public abstract class TrackSchema {
    public static final H3.a1_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 batchType = descriptor.g().get(0);
    public static final H3.B1_2 batchMessage = new H3.B1_2(batchType, new String[0]);
    public static final H3.S0_2 deviceInfoType = descriptor.g().get(1);
    public static final H3.B1_2 deviceInfoMessage = new H3.B1_2(deviceInfoType, new String[0]);
    /**
     * Uses index 9 even though it is declared third; indices 2 to 8 follow below in order.
     */
    public static final H3.S0_2 recordItemType = descriptor.g().get(9);
    public static final H3.B1_2 recordItemMessage = new H3.B1_2(recordItemType, new String[0]);
    public static final H3.S0_2 handleType = descriptor.g().get(2);
    public static final H3.B1_2 handleMessage = new H3.B1_2(handleType, new String[0]);
    public static final H3.S0_2 sampleType = descriptor.g().get(3);
    public static final H3.B1_2 sampleMessage = new H3.B1_2(sampleType, new String[0]);
    public static final H3.S0_2 serialType = descriptor.g().get(4);
    public static final H3.B1_2 serialMessage = new H3.B1_2(serialType, new String[0]);
    public static final H3.S0_2 serialOnlyType = descriptor.g().get(5);
    public static final H3.B1_2 serialOnlyMessage = new H3.B1_2(serialOnlyType, new String[0]);
    public static final H3.S0_2 statListType = descriptor.g().get(6);
    public static final H3.B1_2 statListMessage = new H3.B1_2(statListType, new String[0]);
    public static final H3.S0_2 valueMessageDescriptor = descriptor.g().get(7);
    public static final H3.B1_2 valueMessageAccessorTable = new H3.B1_2(valueMessageDescriptor, new String[0]);
    public static final H3.S0_2 sessionConfigDescriptor = descriptor.g().get(8);
    /**
     * Built from sessionConfigDescriptor at index 8, whatever its name suggests.
     */
    public static final H3.B1_2 responseMessage = new H3.B1_2(sessionConfigDescriptor, new String[0]);
}
