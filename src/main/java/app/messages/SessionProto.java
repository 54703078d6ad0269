/*
 * Sets up descriptor lookups and name tables for a group of session and user messages, all created
 * once at class initialization. The root descriptor comes from a string array with no
 * dependencies. Positions 0 through 12 of its g() list are read in order into separate fields.
 * Positions 0 to 10 each get a new H3.B1_2 with their own string array, and the last two get empty
 * ones. Static fields initialize in text order, so descriptor must stay first, and each get index
 * fixes which entry a field receives.
 */
package app.messages;

public abstract class SessionProto {
	public static final H3.a1_2 descriptor = H3.a1_2.i(
			(new String[] { "" }),
			new H3.a1_2[0]);
	public static final H3.S0_2 typeDescriptor = (H3.S0_2) descriptor
			.g().get(0);
	public static final H3.B1_2 typeMessage = new H3.B1_2(
			SessionProto.typeDescriptor, (new String[] { "Type", "Connect", "Disconnect",
					"Authenticate", "SetPassword", "SendEmail", "CheckUpdate",
					"UpdateUser" }));
	public static final H3.S0_2 connectDescriptor = (H3.S0_2) descriptor.g()
			.get(1);
	public static final H3.B1_2 connectMessage = new H3.B1_2(
			connectDescriptor, (new String[] { "Token",
					"Authenticated", "Url", "TimeStamp" }));
	public static final H3.S0_2 disconnectDescriptor = (H3.S0_2) descriptor
			.g().get(2);
	public static final H3.B1_2 disconnectMessage = new H3.B1_2(
			disconnectDescriptor,
			(new String[] { "Version", "Client", "Timezone" }));
	public static final H3.S0_2 authenticateDescriptor = (H3.S0_2) descriptor
			.g().get(3);
	public static final H3.B1_2 authenticateMessage = new H3.B1_2(
			authenticateDescriptor, (new String[] { "Client" }));
	public static final H3.S0_2 setPasswordDescriptor = (H3.S0_2) descriptor
			.g().get(4);
	public static final H3.B1_2 setPasswordMessage = new H3.B1_2(
			setPasswordDescriptor, new String[] {
					"Username", "Password", "Token", "Newpassword" });
	public static final H3.S0_2 sendEmailDescriptor = (H3.S0_2) descriptor
			.g().get(5);
	public static final H3.B1_2 sendEmailMessage = new H3.B1_2(
			sendEmailDescriptor, (new String[] { "Password" }));
	public static final H3.S0_2 checkUpdateDescriptor = (H3.S0_2) descriptor
			.g().get(6);
	public static final H3.B1_2 checkUpdateMessage = new H3.B1_2(
			checkUpdateDescriptor, new String[] {
					"From", "", "Subject", "Body" });
	public static final H3.S0_2 updateUserDescriptor = (H3.S0_2) descriptor
			.g().get(7);
	/**
	 * The name arrays vary in length per descriptor, from one entry for authenticateMessage to
	 * fourteen for userMessage.
	 */
	public static final H3.B1_2 updateUserMessage = new H3.B1_2(
			updateUserDescriptor, (new String[] { "AppId", "AppVersion" }));
	public static final H3.S0_2 loginResponseDescriptor = (H3.S0_2) descriptor
			.g().get(8);
	public static final H3.B1_2 loginResponseMessage = new H3.B1_2(
			loginResponseDescriptor, new String[] { "Token", "Files", "Admin",
					"Support", "UserInfo", "Tracks" });
	public static final H3.S0_2 userDescriptor = (H3.S0_2) descriptor.g()
			.get(9);
	public static final H3.B1_2 userMessage = new H3.B1_2(
			userDescriptor, new String[] { "UserHandle",
					"CustomerHandle", "UserId", "Firstname", "Lastname", "Phone",
					"Role", "Isadmin", "CustomerId", "CustomerDescription",
					"MaxCustomerUsers", "IsEnterpriseCust", "Folder", "Email" });
	public static final H3.S0_2 contactDescriptor = (H3.S0_2) descriptor
			.g().get(10);
	public static final H3.B1_2 contactMessage = new H3.B1_2(
			contactDescriptor, new String[] {
					"Firstname", "Lastname", "Folder", "Email", "Phone" });

	// Descriptors of further messages of this file.
	public static final H3.S0_2 settingsDescriptor = descriptor.g().get(11);
	/**
	 * Positions 11 and 12 are read last, after the ten lookups above, and their tables are given
	 * empty name arrays.
	 */
	public static final H3.B1_2 settingsFieldAccessorTable = new H3.B1_2(settingsDescriptor, new String[0]);
	/**
	 * This is the same object as contactMessage, not a second table built for the contact
	 * descriptor.
	 */
	public static final H3.B1_2 contactAccessorTable = contactMessage;
	public static final H3.S0_2 textRecordDescriptor = descriptor.g().get(12);
	public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(textRecordDescriptor, new String[0]);
}
