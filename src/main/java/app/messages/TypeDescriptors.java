/*
 * Builds, once at class initialisation, a descriptor that depends on twelve other descriptors. It
 * then builds a field accessor table for it with fourteen field names. Reading each dependency's
 * descriptor field triggers that class's own static initialisation first.
 */
package app.messages;

public abstract class TypeDescriptors {

    public static final H3.S0_2 descriptor;
    public static final H3.B1_2 fieldAccessorTable;

    static {
        // Passes the single string with the dependency descriptors to H3.a1_2.i, then takes
        // element 0 of the list from g().
        descriptor = (H3.S0_2) H3.a1_2.i(
                new String[]{""},
                new H3.a1_2[]{
                        UserServiceProto.descriptor,
                        AssociationProto.descriptor,
                        ProtoDescriptors.descriptor,
                        SessionProto.descriptor,
                        StorageProto.fileDescriptor,
                        ListDescriptors.fileDescriptor,
                        ProjectDescriptors.fileDescriptor,
                        ListRecordProto.fileDescriptor,
                        ServiceDescriptors.protocolTypes,
                        TrackSchema.descriptor,
                        VehicleDescriptors.fileDescriptor,
                        TrackerProto.descriptor}).g().get(0);
        // Must come after descriptor is assigned, since the table is built from it. The fourteen
        // names are given in a fixed order.
        fieldAccessorTable = new H3.B1_2(descriptor, new String[]{
                "Type",
                "Connection",
                "Administration",
                "Support",
                "Tracking",
                "Project",
                "Vehicle",
                "Association",
                "File",
                "License",
                "Announce",
                "Report",
                "Config",
                "Tracker"});
    }
}
