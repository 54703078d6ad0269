/*
 * Builds a file-level descriptor at class load, takes the descriptor at index 0 of its g() list,
 * and makes an accessor table over it that names no fields.
 */
package app.messages;

/** Descriptors of the int value messages. */
public abstract class ValueSchema {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 valueDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 valueFieldTable = new H3.B1_2(valueDescriptor, new String[0]);
}
