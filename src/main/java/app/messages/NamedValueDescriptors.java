/*
 * Exposes one message descriptor, taken at index 0 from a file descriptor, together with an
 * accessor table for it built with an empty field-name array.
 */
package app.messages;

/** Descriptors of the named value messages. */
public abstract class NamedValueDescriptors {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 namedValueDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 namedValueFieldTable = new H3.B1_2(namedValueDescriptor, new String[0]);
}
