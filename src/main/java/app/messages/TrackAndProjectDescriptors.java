/*
 * Builds one file descriptor and takes four message descriptors from it by index 0 to 3 into
 * fileDescriptor.g(), pairing each with an H3.B1_2 table built from that descriptor. Every lookup
 * depends on positions in that list, so reordering the list shifts every lookup.
 */
package app.messages;

/** Descriptors of more messages no holder names: one per message, handed out in order. */
public abstract class TrackAndProjectDescriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 configWrapperDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 configWrapperTable = new H3.B1_2(configWrapperDescriptor, new String[0]);
    public static final H3.S0_2 footerDescriptor = fileDescriptor.g().get(1);
    public static final H3.B1_2 footerTable = new H3.B1_2(footerDescriptor, new String[0]);
    public static final H3.S0_2 headerDescriptor = fileDescriptor.g().get(2);
    public static final H3.B1_2 headerTable = new H3.B1_2(headerDescriptor, new String[0]);
    public static final H3.S0_2 attachmentDescriptor = fileDescriptor.g().get(3);
    public static final H3.B1_2 attachmentTable = new H3.B1_2(attachmentDescriptor, new String[0]);
}
