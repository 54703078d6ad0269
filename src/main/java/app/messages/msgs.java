/*
 * Three static fields initialize top to bottom, each later one built from the one before, so their
 * order must stay.
 */
package app.messages;

/** Descriptors of the option messages. */
public abstract class msgs {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 optionDescriptor = fileDescriptor.g().get(0);
    public static final H3.B1_2 optionFieldAccessorTable = new H3.B1_2(optionDescriptor, new String[0]);
}
