package app.messages;

/** The vehicle list messages' descriptors, beside those of {@link TrackerDescriptors}. */
public abstract class VehicleProto extends TrackerDescriptors {
    public static final H3.S0_2 vehicleListDescriptor = fileDescriptors.g().get(51);
    public static final H3.B1_2 vehicleListFieldAccessorTable = new H3.B1_2(vehicleListDescriptor, new String[0]);
}
