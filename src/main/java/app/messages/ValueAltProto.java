package app.messages;

/** The vehicle value messages' descriptors, beside those of {@link VehicleDescriptors}. */
public abstract class ValueAltProto extends VehicleDescriptors {
    public static final H3.S0_2 valueAltDescriptor = fileDescriptor.g().get(8);
    public static final H3.B1_2 valueAltTable = new H3.B1_2(valueAltDescriptor, new String[0]);
}
