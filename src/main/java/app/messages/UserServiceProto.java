/*
 * Holds the descriptors of one message file and a field accessor table for most of its message
 * types. The static initializers run in textual order. First the file descriptor is built by
 * H3.a1_2.i from a string array and the ListDescriptors file it depends on. Each later block then
 * takes a message type from it by index and pairs it with a table of field names, so every field
 * below depends on descriptor being set first. A second file descriptor, fileDescriptors, is built
 * separately at the end with no dependencies.
 */
package app.messages;


public abstract class UserServiceProto {

    public static final H3.a1_2 descriptor;

	static {
        // Must stay the first static initializer, because all the blocks below read
        // descriptor.g().
        descriptor = H3.a1_2.i(new String[]{""}, new H3.a1_2[]{ListDescriptors.fileDescriptor});
    }
    /**
     * Message type 0 and its accessor table, set in the block below.
     */
    public static final H3.S0_2 typeDescriptor;
	public static final H3.B1_2 typeFieldAccessorTable;

	static {
        // Each block picks a message type by its position in g(); if the file's order of messages
        // changed, a table would be bound to the wrong message.
        typeDescriptor = (H3.S0_2)descriptor.g().get(0);
		String[] fields = {"Type", "GetUsers", "AddUser", "UpdateUser", "DeleteUser", "SetUserPw", "GetLicenseLog", "LicenseUser", "LicenseDuration", "UserLicenseReq"};
        typeFieldAccessorTable = new H3.B1_2(typeDescriptor, fields);
    }
    public static final H3.S0_2 usersDescriptor;
    public static final H3.B1_2 usersFieldAccessorTable;

    static {
	     usersDescriptor = (H3.S0_2)descriptor.g().get(1);
	     String[] fields = {"Users", "User", "Deleted", "LogList", "License", "UserLicenses"};
        usersFieldAccessorTable = new H3.B1_2(usersDescriptor, fields);
    }
    public static final H3.S0_2 emptyDescriptor;
    public static final H3.B1_2 emptyFieldAccessorTable;

    static {
	  emptyDescriptor = (H3.S0_2)descriptor.g().get(2);
	   // An empty name array still yields a table for message 2.
	   String[] fields = new String[0];
        emptyFieldAccessorTable = new H3.B1_2(emptyDescriptor, fields);
    }
    public static final H3.S0_2 userDescriptor;
    public static final H3.B1_2 userFieldAccessorTable;

    static {
	     userDescriptor = (H3.S0_2)descriptor.g().get(3);
	    String[] fields = {"", "Password", "IsAdmin", "Firstname", "Lastname", "Phone", "Email", "Folder"};
        userFieldAccessorTable = new H3.B1_2(userDescriptor, fields);
    }
    public static final H3.S0_2 userListDescriptor;
    public static final H3.B1_2 userListFieldAccessorTable;

    static {
	      userListDescriptor = (H3.S0_2)descriptor.g().get(4);
	    String[] fields = {"User"};
        userListFieldAccessorTable = new H3.B1_2(userListDescriptor, fields);
    }
    static {
        // message 5 keeps no accessor table; only its arrays are sized
        H3.S0_2 messageDescriptor = (H3.S0_2)descriptor.g().get(5);
        // The arrays are sized from the message's i() and k() lists but not stored, so nothing
        // outside this block sees them.
        H3.t1_2[] fieldEntries = new H3.t1_2[messageDescriptor.i().size()];
        Object[] services = new Object[messageDescriptor.k().size()];
    }
    public static final H3.S0_2 handleDescriptor;
    public static final H3.B1_2 handleFieldAccessorTable;

    static {
	    handleDescriptor = (H3.S0_2)descriptor.g().get(6);
	    String[] fields = {"Handle"};
       handleFieldAccessorTable = new H3.B1_2(handleDescriptor, fields);
    }
    public static final H3.S0_2 handleRequestDescriptor;
    public static final H3.B1_2 handleRequestFieldAccessorTable;

    static {
	    handleRequestDescriptor = (H3.S0_2)descriptor.g().get(7);
	       String[] fields = {"Handle"};
        handleRequestFieldAccessorTable = new H3.B1_2(handleRequestDescriptor, fields);
    }
    public static final H3.S0_2 handlePasswordDescriptor;
    public static final H3.B1_2 handlePasswordFieldAccessorTable;

    static {
       handlePasswordDescriptor = (H3.S0_2)descriptor.g().get(8);
       String[] fields = {"Handle", "Password"};
        handlePasswordFieldAccessorTable = new H3.B1_2(handlePasswordDescriptor, fields);
    }
    public static final H3.S0_2 batchTotalDescriptor;
    public static final H3.B1_2 batchTotalFieldAccessorTable;

    static {
        batchTotalDescriptor = (H3.S0_2)descriptor.g().get(9);
        String[] fields = {"Batch", "Total", "User"};
        batchTotalFieldAccessorTable = new H3.B1_2(batchTotalDescriptor, fields);
    }
    public static final H3.S0_2 userRecordDescriptor;
    public static final H3.B1_2 userRecordFieldAccessorTable;

    static {
        userRecordDescriptor = (H3.S0_2)descriptor.g().get(10);
        // Empty strings appear among the names as they stand; each array is handed to the table in
        // this order.
        String[] fields = {"Handle", "Customer", "", "Role", "Firstname", "Lastname", "Phone", "Resetpassword", "Email", "Folder"};
        userRecordFieldAccessorTable = new H3.B1_2(userRecordDescriptor, fields);
    }
    public static final H3.S0_2 keyDescriptor;
    public static final H3.B1_2 keyFieldAccessorTable;

    static {
        keyDescriptor = (H3.S0_2)descriptor.g().get(11);
        String[] fields = {"Keyid"};
        keyFieldAccessorTable = new H3.B1_2(keyDescriptor, fields);
    }
    public static final H3.S0_2 keyHandleDescriptor;
    public static final H3.B1_2 keyHandleFieldAccessorTable;

    static {
        keyHandleDescriptor = (H3.S0_2)descriptor.g().get(12);
        String[] fields = {"KeyHandle", "MaxDuration"};
        keyHandleFieldAccessorTable = new H3.B1_2(keyHandleDescriptor, fields);
    }

	// Descriptors of further messages of this file.
	public static final H3.S0_2 deferredJobDescriptor = descriptor.g().get(13);
	/**
	 * Messages 13 to 16 get tables with no field names.
	 */
	public static final H3.B1_2 deferredJobAccessorTable = new H3.B1_2(deferredJobDescriptor, new String[0]);
	public static final H3.S0_2 itemListDescriptor = descriptor.g().get(15);
	public static final H3.B1_2 itemListAccessorTable = new H3.B1_2(itemListDescriptor, new String[0]);
	public static final H3.S0_2 itemEntryDescriptor = descriptor.g().get(16);
	public static final H3.B1_2 itemEntryAccessorTable = new H3.B1_2(itemEntryDescriptor, new String[0]);
	/**
	 * Index 14 is read after 15 and 16; position in g(), not declaration order, decides which
	 * message each field gets.
	 */
	public static final H3.S0_2 keyRequestDescriptor = descriptor.g().get(14);
	public static final H3.B1_2 keyRequestAccessorTable = new H3.B1_2(keyRequestDescriptor, new String[0]);
	/**
	 * Built with no dependencies, unlike descriptor, which depends on ListDescriptors.
	 */
	public static final protobuf.FileDescriptor fileDescriptors =
		protobuf.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {""}, new protobuf.FileDescriptor[0]);
	/**
	 * First message type of fileDescriptors, not of descriptor.
	 */
	public static final protobuf.Descriptor firstDescriptor = (protobuf.Descriptor) fileDescriptors.getMessageTypes().get(0);
}
