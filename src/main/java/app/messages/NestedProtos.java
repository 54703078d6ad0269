/*
 * Holds two message descriptors, taken at indexes 0 and 1 from one file descriptor, each with an
 * accessor table built with an empty field-name array.
 */
package app.messages;

/** Descriptors of the client info messages. */
public abstract class NestedProtos {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 descriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
    public static final H3.S0_2 valueDescriptor = fileDescriptor.g().get(1);
    public static final H3.B1_2 valueTable = new H3.B1_2(valueDescriptor, new String[0]);
}
