/*
 * Holds static descriptors and field accessor tables for a group of messages, taking each
 * descriptor by position from the list that descriptor.g() returns. Each table pairs one
 * descriptor with an array of field names. Two further descriptor-and-table pairs are reused from
 * TrackerDescriptors rather than built here.
 */
package app.messages;

public abstract class ProtoDescriptors {
	public static final H3.a1_2 descriptor = H3.a1_2.i(new String[]{""},
			new H3.a1_2[0]);
	/**
	 * Java runs static initializers in textual order, so descriptor must be declared and assigned
	 * before this line, before the static block, and before resourceInfoDescriptor further down.
	 */
	public static final H3.S0_2 typeDescriptor = (H3.S0_2) app.messages.ProtoDescriptors.descriptor.g().get(0);
	public static final H3.B1_2 typeFieldTable;
	public static final H3.S0_2 serialDescriptor;
	public static final H3.B1_2 serialFieldTable;
	public static final H3.S0_2 configDescriptor;
	public static final H3.B1_2 configFieldTable;
	public static final H3.S0_2 dataDescriptor;
	public static final H3.B1_2 dataFieldTable;
	public static final H3.S0_2 configListDescriptor;
	public static final H3.B1_2 configListFieldTable;

	static {
		String[] typeFields = new String[]{"Type", "Serial", "Config", "Data"};
		typeFieldTable = new H3.B1_2(typeDescriptor, typeFields);
		// Indexes 0 to 5 are taken in order, and each is paired with the name array built next to
		// it.
		serialDescriptor = (H3.S0_2) descriptor.g().get(1);

		String[] serialFields = new String[]{"Serial", "Acknowledge"};
		serialFieldTable = new H3.B1_2(serialDescriptor, serialFields);
		configDescriptor = (H3.S0_2) descriptor.g().get(2);

		String[] configFields = new String[]{"Config"};
		configFieldTable = new H3.B1_2(configDescriptor, configFields);
		dataDescriptor = (H3.S0_2) descriptor.g().get(3);

		String[] dataFields = new String[]{"Serial", "Acknowledged", "Data"};
		dataFieldTable = new H3.B1_2(dataDescriptor, dataFields);
		configListDescriptor = (H3.S0_2) descriptor.g().get(4);

		String[] configListFields = new String[]{"ConfigList", "ConfigData"};
		configListFieldTable = new H3.B1_2(
				configListDescriptor, configListFields);
	}

	// Descriptors of further messages of this file.
	public static final H3.S0_2 resourceInfoDescriptor = descriptor.g().get(5);
	/**
	 * The empty name array gives this table no field names.
	 */
	public static final H3.B1_2 resourceInfoAccessorTable = new H3.B1_2(resourceInfoDescriptor, new String[0]);
	/**
	 * Reading these fields from TrackerDescriptors also triggers that class's static
	 * initialization when this class loads.
	 */
	public static final H3.S0_2 customerLicenseListService = TrackerDescriptors.customerLicenseListService;
	public static final H3.B1_2 customerLicenseListFields = TrackerDescriptors.customerLicenseListFields;
	public static final H3.S0_2 userTransferService = TrackerDescriptors.userTransferService;
	public static final H3.B1_2 userTransferFields = TrackerDescriptors.userTransferFields;
}
