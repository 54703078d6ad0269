/*
 * Holds the message descriptors of one file descriptor, each with a field accessor table, all
 * assigned once in the static initializer when the class loads. Each descriptor is fetched by
 * position from descriptor.g(), using indexes 0 through 12 once each, so each field's index has to
 * match the order of message types in that file. Each table is built right after its descriptor,
 * from that descriptor and an array of names. Nothing is reassigned after loading.
 */
package app.messages;

public abstract class TrackerProto {

    /**
     * Has to be set before anything else here, because every descriptor below is read from it.
     */
    public static final H3.a1_2 descriptor;
    public static final H3.S0_2 typeDescriptor;
    public static final H3.B1_2 typeFieldTable;
    public static final H3.S0_2 getTrackersDescriptor;
    public static final H3.B1_2 getTrackersFieldTable;

    // Other Descriptors
    public static final H3.S0_2 addTrackerDescriptor;
    public static final H3.B1_2 addTrackerFieldTable;
    public static final H3.S0_2 updateTrackerDescriptor;
    public static final H3.B1_2 updateTrackerFieldTable;
    public static final H3.S0_2 updateTrkrProjDescriptor;
    public static final H3.B1_2 updateTrkrProjFieldTable;
    public static final H3.S0_2 deleteTrackerDescriptor;
    public static final H3.B1_2 deleteTrackerFieldTable;
    public static final H3.S0_2 getCustTrackersDescriptor;
    public static final H3.B1_2 getCustTrackersFieldTable;
    public static final H3.S0_2 updateTrkrAltCustDescriptor;
    public static final H3.B1_2 updateTrkrAltCustFieldTable;
    public static final H3.S0_2 updateTrkrAltProjDescriptor;
    public static final H3.B1_2 updateTrkrAltProjFieldTable;
    public static final H3.S0_2 useTrkrAlternateDescriptor;
    public static final H3.B1_2 useTrkrAlternateFieldTable;
    public static final H3.S0_2 getTrackerDescriptor;
    public static final H3.B1_2 getTrackerFieldTable;
    public static final H3.S0_2 batchTotalTrackerDescriptor;
    public static final H3.B1_2 batchTotalTrackerFieldTable;
    public static final H3.S0_2 handleDescriptor;
    public static final H3.B1_2 handleFieldTable;


    static {
        // Must run first: each later statement reads this field, and the static final fields can
        // each be assigned only once in this block.
        descriptor = H3.a1_2.i(new String[]{""}, new H3.a1_2[0]);

        typeDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(0);
        // Ten names for the message at index 0; the same pattern repeats below, pairing each
        // descriptor with the table built right after it.
        typeFieldTable = new H3.B1_2(typeDescriptor,
                new String[]{"Type", "GetTrackers", "AddTracker", "UpdateTracker", "UpdateTrkrProj", "DeleteTracker", "GetCustTrackers",
                        "UpdateTrkrAltCustomer", "UpdateTrkrAltProject", "UseTrkrAlternate"});

        getTrackersDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(1);
        getTrackersFieldTable = new H3.B1_2(getTrackersDescriptor, new String[]{"Trackers", "Tracker"});

        // Other Descriptors
        addTrackerDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(2);
        // Index 2 gets an empty name array, unlike every other entry here.
        addTrackerFieldTable = new H3.B1_2(addTrackerDescriptor, new String[0]);

        updateTrackerDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(3);
        updateTrackerFieldTable = new H3.B1_2(updateTrackerDescriptor, new String[]{"Customer"});

        updateTrkrProjDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(4);
        updateTrkrProjFieldTable = new H3.B1_2(updateTrkrProjDescriptor, new String[]{"Serial", "Customer", "Project"});

        deleteTrackerDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(5);
        // Indexes 5 and 10 both list the single name "Tracker" but get separate tables, each bound
        // to its own descriptor.
        deleteTrackerFieldTable = new H3.B1_2(deleteTrackerDescriptor, new String[]{"Tracker"});

        getCustTrackersDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(6);
        getCustTrackersFieldTable = new H3.B1_2(getCustTrackersDescriptor, new String[]{"Serial", "Project"});

        updateTrkrAltCustDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(7);
        updateTrkrAltCustFieldTable = new H3.B1_2(updateTrkrAltCustDescriptor, new String[]{"Serial", "AltCustomer"});

        updateTrkrAltProjDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(8);
        updateTrkrAltProjFieldTable = new H3.B1_2(updateTrkrAltProjDescriptor, new String[]{"Serial", "AltProject"});

        useTrkrAlternateDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(9);
        useTrkrAlternateFieldTable = new H3.B1_2(useTrkrAlternateDescriptor, new String[]{"Serial", "UseAlternate"});

        getTrackerDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(10);
        getTrackerFieldTable = new H3.B1_2(getTrackerDescriptor, new String[]{"Tracker"});

        batchTotalTrackerDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(11);
        batchTotalTrackerFieldTable = new H3.B1_2(batchTotalTrackerDescriptor, new String[]{"Batch", "Total", "Tracker"});

        handleDescriptor = (H3.S0_2)TrackerProto.descriptor.g().get(12);
        // Index 12 gets the longest list, seven names, from "Handle" to "UseAlternate".
        handleFieldTable = new H3.B1_2(handleDescriptor, new String[]{"Handle", "Serial", "Customer", "Project", "AltCustomer", "AltProject", "UseAlternate"});
    }
}
