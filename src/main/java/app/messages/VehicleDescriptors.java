/*
 * Builds a file descriptor, then takes message descriptors from its message list by position and
 * pairs each one with an accessor built from a list of field names. The static block must run
 * before the two trailing field initializers. Java ensures this here, because static initializers
 * execute in textual order and the block comes first.
 */
package app.messages;

public abstract class VehicleDescriptors {

    public static final H3.a1_2 fileDescriptor;
    public static final H3.S0_2 typeDescriptor;
    public static final H3.B1_2 typeAccessor;
    public static final H3.S0_2 vehiclesResponseDescriptor;
    public static final H3.B1_2 vehiclesResponseAccessor;
    public static final H3.S0_2 deletedDescriptor;
    public static final H3.B1_2 deletedAccessor;
    public static final H3.S0_2 vehicleInfoDescriptor;
    public static final H3.B1_2 vehicleInfoAccessor;
    public static final H3.S0_2 vehicleRefDescriptor;
    public static final H3.B1_2 vehicleRefAccessor;
    public static final H3.S0_2 assetIdDescriptor;
    public static final H3.B1_2 assetIdAccessor;
    public static final H3.S0_2 batchDescriptor;
    public static final H3.B1_2 batchAccessor;
    public static final H3.S0_2 timestampedDescriptor;
    public static final H3.B1_2 timestampedAccessor;

    static {
        fileDescriptor = H3.a1_2.i(new String[]{""}, new H3.a1_2[0]);

        // Positions 0 to 7 must follow the order of messages in the descriptor data. A shifted
        // order would pair names with the wrong message or make the cast fail.
        typeDescriptor = (H3.S0_2) fileDescriptor.g().get(0);
        typeAccessor = new H3.B1_2(typeDescriptor, new String[]{"Type", "GetVehicles", "AddVehicle", "UpdateVehicle", "DeleteVehicle", "VehicleAssetId"});

        vehiclesResponseDescriptor = (H3.S0_2) fileDescriptor.g().get(1);
        vehiclesResponseAccessor = new H3.B1_2(vehiclesResponseDescriptor, new String[]{"Vehicles", "Vehicle", "Deleted"});

        deletedDescriptor = (H3.S0_2) fileDescriptor.g().get(2);
        // This message gets an empty name array.
        deletedAccessor = new H3.B1_2(deletedDescriptor, new String[0]);

        vehicleInfoDescriptor = (H3.S0_2) fileDescriptor.g().get(3);
        vehicleInfoAccessor = new H3.B1_2(vehicleInfoDescriptor, new String[]{"Description", "Status", "Color", "Avgload", "Type", "Serial"});

        vehicleRefDescriptor = (H3.S0_2) fileDescriptor.g().get(4);
        vehicleRefAccessor = new H3.B1_2(vehicleRefDescriptor, new String[]{"Vehicle"});

        assetIdDescriptor = (H3.S0_2) fileDescriptor.g().get(5);
        assetIdAccessor = new H3.B1_2(assetIdDescriptor, new String[]{"AssetId"});

        batchDescriptor = (H3.S0_2) fileDescriptor.g().get(6);
        // These three names match, in order, the fields 1 to 3 that VehicleBatch writes: batch_,
        // total_ and vehicle_.
        batchAccessor = new H3.B1_2(batchDescriptor, new String[]{"Batch", "Total", "Vehicle"});

        timestampedDescriptor = (H3.S0_2) fileDescriptor.g().get(7);
        timestampedAccessor = new H3.B1_2(timestampedDescriptor, new String[]{"AssetId", "Description", "Status", "Color", "Avgload", "Type", "Serial", "Timestamp"});
    }

    // Descriptors of further messages of this file.
    public static final H3.S0_2 vehicleDescriptor = fileDescriptor.g().get(9);
    /**
     * Uses position 9 and, like position 2, an empty name array.
     */
    public static final H3.B1_2 vehicleAccessor = new H3.B1_2(vehicleDescriptor, new String[0]);
}
