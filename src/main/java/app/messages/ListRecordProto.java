/*
 * Holds two more message descriptors, entries 12 and 13 of the shared file descriptor's list, each
 * paired with an accessor table built from an empty field-name array.
 */
package app.messages;

/** The listing messages' descriptors, beside those of {@link ListDescriptors}. */
public abstract class ListRecordProto extends ListDescriptors {
    public static final H3.S0_2 listingDescriptor = ListDescriptors.fileDescriptor.g().get(12);
    public static final H3.B1_2 listingFieldAccessorTable = new H3.B1_2(listingDescriptor, new String[0]);
    public static final H3.S0_2 descriptor = ListDescriptors.fileDescriptor.g().get(13);
    public static final H3.B1_2 fieldTable = new H3.B1_2(descriptor, new String[0]);
}
