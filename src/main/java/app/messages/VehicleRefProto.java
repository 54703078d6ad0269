package app.messages;

/** Other name of {@link VehicleDescriptors}. */
public abstract class VehicleRefProto extends VehicleDescriptors {
}
