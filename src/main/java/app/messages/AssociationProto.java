/*
 * Holds descriptor lookups and name tables for a group of association messages, all created once
 * when the class is initialized. The root descriptor is built first, from a string array and no
 * dependencies. Each following descriptor is fetched by position, 0 through 8, from its g() list,
 * and most are paired with a string array in a new H3.B1_2. Static fields initialize top to
 * bottom, so descriptor must stay first, and the index each field reads decides which entry it
 * gets.
 */
package app.messages;

public abstract class AssociationProto {
	public static final H3.a1_2 descriptor = H3.a1_2.i(
			(new String[] { "" }), new H3.a1_2[0]);
	public static final H3.S0_2 typeDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(0);
	public static final H3.B1_2 typeMessage = new H3.B1_2(
			AssociationProto.typeDescriptor, (new String[] { "Type", "GetAssociations", "AddAssociation",
					"UpdateAssociation", "DeleteAssociation" }));
	public static final H3.S0_2 getAssociationsDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(1);
	public static final H3.B1_2 getAssociationsMessage = new H3.B1_2(
			AssociationProto.getAssociationsDescriptor,
			(new String[] { "Associations", "Association", "Deleted" }));
	public static final H3.S0_2 addAssociationDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(2);
	/**
	 * The name array is empty here, and addAssociationAccessorTable below refers to this same
	 * object rather than a new one.
	 */
	public static final H3.B1_2 addAssociationMessage = new H3.B1_2(
			AssociationProto.addAssociationDescriptor,
			(new String[] {  }));
	public static final H3.S0_2 updateAssociationDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(3);
	public static final H3.B1_2 updateAssociationMessage = new H3.B1_2(
			AssociationProto.updateAssociationDescriptor,
			(new String[] { "Serial", "AssetId" }));
	public static final H3.S0_2 deleteAssociationDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(4);
	public static final H3.B1_2 deleteAssociationMessage = new H3.B1_2(
			AssociationProto.deleteAssociationDescriptor,
			(new String[] { "Association" }));
	public static final H3.S0_2 handleDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(5);
	public static final H3.B1_2 handleMessage = new H3.B1_2(
			AssociationProto.handleDescriptor,
			(new String[] { "Handle" }));
	public static final H3.S0_2 batchDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(6);
	public static final H3.B1_2 batchMessage = new H3.B1_2(
			AssociationProto.batchDescriptor,
			(new String[] { "Batch", "Total", "Association" }));
	public static final H3.S0_2 rangeDescriptor = (H3.S0_2) AssociationProto.descriptor
			.g().get(7);
	public static final H3.B1_2 rangeMessage = new H3.B1_2(
			AssociationProto.rangeDescriptor,
			(new String[] { "Handle", "Serial", "AssetId", "Start", "End" }));

	// Descriptors of further messages of this file.
	public static final H3.B1_2 addAssociationAccessorTable = addAssociationMessage;
	/**
	 * Position 8 is read after positions 0 to 7, and its table gets an empty name array.
	 */
	public static final H3.S0_2 associationDescriptor = descriptor.g().get(8);
	public static final H3.B1_2 associationFieldAccessorTable = new H3.B1_2(associationDescriptor, new String[0]);
}
