package app.model;

/**
 * A vehicle that the Access server tracks and the project it is associated with (ServerOperations.getVehicles,
 * addVehicle and updateVehicle; TrackingJob associates them).
 */
public final class VehicleAssociation {
    public int id;
    public String name;
    /** 1 Unknown, 2 Blade, 3 Compactor, 4 Dozer, 5 Excavator, 6 Paver, 7 Scraper, 8 Truck. */
    public int vehicleType;
    /** 1: associated with the project, 2: detached from it, 3: the server's third state. */
    public int state;
    /** Handle of the associated project, empty when none. */
    public String projectId = "";
    public int count;
    public int score;
    public String note;
    /** Last change on the server, in ms since the epoch. */
    public long updatedAt;
}
