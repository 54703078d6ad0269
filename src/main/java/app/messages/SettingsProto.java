/*
 * Static fields are set in order: the file descriptor, the entry at index 0 of its g(), then an
 * accessor table given no field names.
 */
package app.messages;

/** Descriptors of the settings messages. */
public abstract class SettingsProto {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 fieldDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 descriptor = new H3.B1_2(fieldDescriptor, new String[0]);
}
