/*
 * Builds one file descriptor and takes the message descriptor at index 0, paired with an H3.B1_2
 * table built from it.
 */
package app.messages;

/** Descriptors of the partner device messages. */
public abstract class TrackPartnerDeviceName {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 TrackPartnerDeviceName_descriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 TrackPartnerDeviceName_fieldAccessorTable = new H3.B1_2(TrackPartnerDeviceName_descriptor, new String[0]);
}
