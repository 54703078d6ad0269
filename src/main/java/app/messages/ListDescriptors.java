/*
 * Builds one descriptor object from a one-element string array and exposes its message types as
 * public constants, each paired with a table built from that type and an array of field names. The
 * static block runs first and fills the constants in pairs, reading types 0 through 10 by position
 * from the list returned by g(). The field initializers below it then read type 11 and give second
 * names to two earlier values. A second descriptor is built through the protobuf FileDescriptor
 * API, and its first message type is kept as well. Each constant is final and is set once, when
 * the class is initialized.
 */
package app.messages;

public abstract class ListDescriptors {
	public static final H3.a1_2 fileDescriptor;
	public static final H3.S0_2 licenseDescriptor;
	public static final H3.B1_2 licenseTable;
	public static final H3.S0_2 licenseRequestDescriptor;
	public static final H3.B1_2 licenseRequestTable;
	public static final H3.S0_2 licenseListDescriptor;
	public static final H3.B1_2 licenseListTable;
	public static final H3.S0_2 activityLogDescriptor;
	public static final H3.B1_2 activityLogTable;
	public static final H3.S0_2 reportRequestDescriptor;
	public static final H3.B1_2 reportRequestTable;
	public static final H3.S0_2 productRequestDescriptor;
	public static final H3.B1_2 productRequestTable;
	public static final H3.S0_2 responseDescriptor;
	public static final H3.B1_2 responseTable;
	public static final H3.S0_2 emptyDescriptor;
	public static final H3.B1_2 emptyTable;
	public static final H3.S0_2 productDescriptor;
	public static final H3.B1_2 productTable;
	public static final H3.S0_2 listDescriptor;
	public static final H3.B1_2 listTable;
	public static final H3.S0_2 keyDescriptor;
	public static final H3.B1_2 keyTable;

	static {
		// Every later descriptor is taken from this object's g() list by position, so inserting or
		// moving a message type shifts every index that follows it.
		H3.a1_2 file = H3.a1_2.i(new String[] { "" }, new H3.a1_2[0]);
		fileDescriptor = file;
		// Index 0 is read through the local variable and the rest through the fileDescriptor
		// field; by this point both refer to the same object.
		H3.S0_2 license = (H3.S0_2) file.g().get(0);
		licenseDescriptor = license;
		String[] licenseFields = {"Handle", "Type", "CustomerId", "MaxUsers", "MaxCheckout", "Starttime", "Expiretime", "Products", "Timedproducts", "Timedexpire", "", "Checkoutuser", "CheckoutuserStr", "CheckoutuserPhone", "NumPeriods", "PeriodLength", "Killed", "VerifyPeriod", "VerifyTime", "CheckoutComputer"};
		licenseTable = new H3.B1_2(license, licenseFields);
		H3.S0_2 licenseRequest = (H3.S0_2) fileDescriptor.g().get(1);
		licenseRequestDescriptor = licenseRequest;
		String[] licenseRequestFields = {"Type", "LicenseHandle", "ProductCode", "LogComment", "ComputerName", "LicenseCompat", "VerifyLicense"};
		licenseRequestTable = new H3.B1_2(licenseRequest, licenseRequestFields);
		H3.S0_2 licenseList = (H3.S0_2) fileDescriptor.g().get(2);
		licenseListDescriptor = licenseList;
		String[] licenseListFields = {"LicenseList"};
		licenseListTable = new H3.B1_2(licenseList, licenseListFields);
		H3.S0_2 activityLog = (H3.S0_2) fileDescriptor.g().get(3);
		activityLogDescriptor = activityLog;
		String[] activityLogFields = {"Handle", "Type", "Time", "Keyid", "UserId", "UserHandle", "Address", "Comment", "ProductCode"};
		activityLogTable = new H3.B1_2(activityLog, activityLogFields);
		H3.S0_2 reportRequest = (H3.S0_2) fileDescriptor.g().get(4);
		reportRequestDescriptor = reportRequest;
		String[] reportRequestFields = {"Type", "Filter"};
		reportRequestTable = new H3.B1_2(reportRequest, reportRequestFields);
		H3.S0_2 productRequest = (H3.S0_2) fileDescriptor.g().get(5);
		productRequestDescriptor = productRequest;
		String[] productRequestFields = {"", "Product"};
		productRequestTable = new H3.B1_2(productRequest, productRequestFields);
		H3.S0_2 response = (H3.S0_2) fileDescriptor.g().get(6);
		responseDescriptor = response;
		String[] responseFields = {"", "Products", "Expire", "Message", "Customer", "User", "UserId"};
		responseTable = new H3.B1_2(response, responseFields);
		H3.S0_2 empty = (H3.S0_2) fileDescriptor.g().get(7);
		emptyDescriptor = empty;
		String[] emptyFields = {""};
		emptyTable = new H3.B1_2(empty, emptyFields);
		H3.S0_2 product = (H3.S0_2) fileDescriptor.g().get(8);
		productDescriptor = product;
		String[] productFields = {"Handle", "Code", "Description", "Comment"};
		productTable = new H3.B1_2(product, productFields);
		H3.S0_2 list = (H3.S0_2) fileDescriptor.g().get(9);
		listDescriptor = list;
		String[] listFields = {"List"};
		listTable = new H3.B1_2(list, listFields);
		H3.S0_2 key = (H3.S0_2) fileDescriptor.g().get(10);
		keyDescriptor = key;
		String[] keyFields = {"Keyid", "Userid"};
		keyTable = new H3.B1_2(key, keyFields);
	}

	// Descriptors of further messages of this file.
	public static final H3.S0_2 descriptor = fileDescriptor.g().get(11);
	/**
	 * Type 11 gets a table with an empty name array, unlike the eleven types paired with names in
	 * the static block.
	 */
	public static final H3.B1_2 fieldAccessorTable = new H3.B1_2(descriptor, new String[0]);
	/**
	 * msgDescriptor and listAccessorTable create nothing new; they refer to the same objects as
	 * descriptor and listTable.
	 */
	public static final H3.S0_2 msgDescriptor = descriptor;
	public static final H3.B1_2 listAccessorTable = listTable;
	/**
	 * This descriptor is built independently of fileDescriptor and has a different type, so
	 * firstDescriptor and licenseDescriptor are separate constants even though both are read at
	 * index 0.
	 */
	public static final protobuf.FileDescriptor fileDescriptors =
		protobuf.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {""}, new protobuf.FileDescriptor[0]);
	public static final protobuf.Descriptor firstDescriptor = (protobuf.Descriptor) fileDescriptors.getMessageTypes().get(0);
}
