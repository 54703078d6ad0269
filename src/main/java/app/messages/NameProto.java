/*
 * Holds descriptors and field accessor tables for four message types, taken by position 0 to 3
 * from one file descriptor. Each table is built with an empty field-name array.
 */
package app.messages;

/** Descriptors of the named track messages. */
public abstract class NameProto {
    /**
     * Static fields initialize in declaration order, so fileDescriptor must stay ahead of every
     * field that indexes into it.
     */
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 descriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
    /**
     * This table is built on the same index-0 descriptor as fieldAccessorTable.
     */
    public static final H3.B1_2 eventFieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
    public static final H3.S0_2 batchTrackType = fileDescriptor.g().get(1);
    public static final H3.B1_2 batchTrackMessage = new H3.B1_2(batchTrackType, new String[0]);
    public static final H3.S0_2 rangeType = fileDescriptor.g().get(2);
    public static final H3.B1_2 rangeMessage = new H3.B1_2(rangeType, new String[0]);
    public static final H3.S0_2 serialType = fileDescriptor.g().get(3);
    public static final H3.B1_2 serialMessage = new H3.B1_2(serialType, new String[0]);
}
