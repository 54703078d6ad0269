/*
 * Builds one protobuf file descriptor on top of three dependency descriptors, then publishes fifty
 * message descriptors from it as static constants, each picked by its position 0 through 49. Each
 * descriptor is paired with a FieldAccessorTable built from that descriptor and a list of names.
 * All of this runs during class initialization: the first access to any member runs every static
 * initializer in textual order. That order starts with the file descriptor that every later field
 * reads and ends with the static block. After that the constants are only read, and the indices
 * and name lists must stay in step with the message types held by the file descriptor.
 */
package app.messages;

/**
 * Has only static members, and being abstract it cannot be created with new, so callers reach the
 * constants as TrackerDescriptors.name.
 */
public abstract class TrackerDescriptors
{
 /**
  * This must stay the first static field. Java runs static initializers top to bottom, so a
  * descriptor field moved above it would read null here and make class initialization fail with an
  * ExceptionInInitializerError. Reading the three fileDescriptors fields in the dependency array
  * also forces those classes to initialize before this file descriptor is built.
  */
 public static final protobuf.FileDescriptor fileDescriptors = protobuf.FileDescriptor.internalBuildGeneratedFileFrom( new String[] { "" }, new protobuf.FileDescriptor[] {
   ListDescriptors.fileDescriptors,
   UserServiceProto.fileDescriptors,
   StorageProto.fileDescriptors,
 });

 /**
  * Message types are looked up by position, so index 0 means the first message type in the file
  * descriptor's list. Inserting or reordering types there shifts every index below and binds these
  * constants to different types without any error. The cast is checked at run time, so a wrong
  * element type throws ClassCastException during class initialization.
  */
 public static final protobuf.Descriptor rootService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(0);

 /**
  * These 37 names follow protobuf's accessor-table convention of one name per member of the
  * message, in the message's own order. The pairing is positional: "Shutdown" is the second slot,
  * so it belongs to the message's second member, and swapping two entries swaps which members they
  * reach.
  */
 public static final protobuf.FieldAccessorTable rootMethods = new protobuf.FieldAccessorTable(
     rootService, new String[] {
     "Type",
     "Shutdown",
     "GetConfig",
     "GetCustomers",
     "SetCustomer",
     "AddCustomer",
     "UpdateCustomer",
     "GetServers",
     "AddServer",
     "DeleteServer",
     "GetStorepaths",
     "AddStorepath",
     "DeleteStorepath",
     "GetLog",
     "GetEvents",
     "GetFilestore",
     "SetFilestore",
     "CopyProject",
     "DetectOrphans",
     "GetApps",
     "UpdateApp",
     "Announcement",
     "CreateLicense",
     "LicenseHandle",
     "UpdLicense",
     "GetLicenses",
     "GetUsers",
     "LicenseUser",
     "CustomerUser",
     "RunReport",
     "XferLicense",
     "XferUser",
     "FindCustomer",
     "FindUsersPattern",
     "ConvertDcl",
     "LicenseLogRange",
     "StreamControl" });

 /**
  * Index 1 is the second message type. Its table lists 20 names against the 37 of index 0, so each
  * table's length follows its own message and not any shared layout.
  */
 public static final protobuf.Descriptor dataTypes = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(1);

 public static final protobuf.FieldAccessorTable dataTypeFields = new protobuf.FieldAccessorTable(
     dataTypes, new String[] {
     "Deleted",
     "Customers",
     "Customer",
     "Servers",
     "Server",
     "Storepaths",
     "Storepath",
     "Config",
     "Log",
     "Events",
     "Filestore",
     "Apps",
     "AnnounceList",
     "Announcement",
     "License",
     "LicenseList",
     "UserList",
     "File",
     "ServerStatus",
     "CommLog" });

 /**
  * Indices rise by one from 0 to 49 with no gaps. A type appended at the end of the file
  * descriptor would be reached with index 50, while one inserted earlier shifts every later
  * constant here.
  */
 public static final protobuf.Descriptor stateService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(2);

 public static final protobuf.FieldAccessorTable stateMethods = new protobuf.FieldAccessorTable(
     stateService, new String[] {
     "Restart",
     "NewState" });

 public static final protobuf.Descriptor idleService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(3);

 /**
  * Seven messages get an empty name array: indices 3, 4, 10, 13, 18, 22 and 25. They still get a
  * table, so every descriptor from 0 to 49 has a table constant beside it.
  */
 public static final protobuf.FieldAccessorTable idleMethods = new protobuf.FieldAccessorTable(
     idleService, new String[] {});

 public static final protobuf.Descriptor clientService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(4);

 public static final protobuf.FieldAccessorTable clientMethods = new protobuf.FieldAccessorTable(
     clientService, new String[] {});

 public static final protobuf.Descriptor defaultService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(5);

 public static final protobuf.FieldAccessorTable defaultMethods = new protobuf.FieldAccessorTable(
     defaultService, new String[] {
     "" });

 public static final protobuf.Descriptor serverInfoService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(6);

 /**
  * Seven names for message type 6. "Handle" fills slot one here, and it also appears in other
  * tables at different slots, so a name's meaning is fixed only together with the descriptor its
  * table is built on.
  */
 public static final protobuf.FieldAccessorTable serverInfoFields = new protobuf.FieldAccessorTable(
     serverInfoService, new String[] {
     "Handle",
     "Name",
     "Hostname",
     "State",
     "Version",
     "Time",
     "Comment" });

 public static final protobuf.Descriptor customerInfoService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(7);

 /**
  * Nine names for message type 7, with "Description" at zero-based slot 1 and "Storepath" at slot
  * 3. Compare the customer record table further down, where the same names sit at slots 2 and 5.
  */
 public static final protobuf.FieldAccessorTable customerInfoFields = new protobuf.FieldAccessorTable(
     customerInfoService, new String[] {
     "",
     "Description",
     "Dbhost",
     "Storepath",
     "MaxUsers",
     "HasAccess",
     "HasLicense",
     "HasEnterprise",
     "HasTracks" });

 public static final protobuf.Descriptor userService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(8);

 public static final protobuf.FieldAccessorTable userFields = new protobuf.FieldAccessorTable(
     userService, new String[] {
     "",
     "Customer",
     "Password",
     "Role",
     "Firstname",
     "Lastname",
     "Phone",
     "Email" });

 public static final protobuf.Descriptor customerKeyService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(9);

 /**
  * A single name, so this table covers exactly one member of message type 9.
  */
 public static final protobuf.FieldAccessorTable customerKeyFields = new protobuf.FieldAccessorTable(
     customerKeyService, new String[] {
     "Customer" });

 public static final protobuf.Descriptor storeListService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(10);

 public static final protobuf.FieldAccessorTable storeListFields = new protobuf.FieldAccessorTable(
     storeListService, new String[] {});

 public static final protobuf.Descriptor serverHostService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(11);

 public static final protobuf.FieldAccessorTable serverHostFields = new protobuf.FieldAccessorTable(
     serverHostService, new String[] {
     "Host" });

 public static final protobuf.Descriptor storepathHandleService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(12);

 public static final protobuf.FieldAccessorTable storepathHandleFields = new protobuf.FieldAccessorTable(
     storepathHandleService, new String[] {
     "Handle" });

 public static final protobuf.Descriptor logService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(13);

 public static final protobuf.FieldAccessorTable logFields = new protobuf.FieldAccessorTable(
     logService, new String[] {});

 public static final protobuf.Descriptor storepathDirService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(14);

 public static final protobuf.FieldAccessorTable storepathDirFields = new protobuf.FieldAccessorTable(
     storepathDirService, new String[] {
     "Directory" });

 public static final protobuf.Descriptor filestoreService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(15);

 public static final protobuf.FieldAccessorTable filestoreFields = new protobuf.FieldAccessorTable(
     filestoreService, new String[] {
     "Handle" });

 public static final protobuf.Descriptor logTailService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(16);

 /**
  * The three names map to message type 16's members in order. "Lines" is the third slot, so an
  * accessor looked up by that name resolves to the third member.
  */
 public static final protobuf.FieldAccessorTable logTailFields = new protobuf.FieldAccessorTable(
     logTailService, new String[] {
     "Log",
     "Location",
     "Lines" });

 public static final protobuf.Descriptor eventCountService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(17);

 public static final protobuf.FieldAccessorTable eventCountFields = new protobuf.FieldAccessorTable(
     eventCountService, new String[] {
     "Count" });

 public static final protobuf.Descriptor orphanScanService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(18);

 public static final protobuf.FieldAccessorTable orphanScanFields = new protobuf.FieldAccessorTable(
     orphanScanService, new String[] {});

 public static final protobuf.Descriptor filestoreSetService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(19);

 public static final protobuf.FieldAccessorTable filestoreSetFields = new protobuf.FieldAccessorTable(
     filestoreSetService, new String[] {
     "Filestore" });

 public static final protobuf.Descriptor copyProjectService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(20);

 /**
  * Four names for message type 20. "SrcCustomer" and "DstCustomer" are separate slots, so each is
  * resolved independently by position.
  */
 public static final protobuf.FieldAccessorTable copyProjectFields = new protobuf.FieldAccessorTable(
     copyProjectService, new String[] {
     "SrcCustomer",
     "SrcProject",
     "DstCustomer",
     "Email" });

 public static final protobuf.Descriptor announceService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(21);

 public static final protobuf.FieldAccessorTable announceFields = new protobuf.FieldAccessorTable(
     announceService, new String[] {
     "Customer",
     "Email" });

 public static final protobuf.Descriptor appListService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(22);

 public static final protobuf.FieldAccessorTable appListFields = new protobuf.FieldAccessorTable(
     appListService, new String[] {});

 public static final protobuf.Descriptor appService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(23);

 public static final protobuf.FieldAccessorTable appFields = new protobuf.FieldAccessorTable(
     appService, new String[] {
     "App" });

 public static final protobuf.Descriptor eventService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(24);

 public static final protobuf.FieldAccessorTable eventFields = new protobuf.FieldAccessorTable(
     eventService, new String[] {
     "Event" });

 public static final protobuf.Descriptor serverListService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(25);

 public static final protobuf.FieldAccessorTable serverListFields = new protobuf.FieldAccessorTable(
     serverListService, new String[] {});

 public static final protobuf.Descriptor batchReportService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(26);

 /**
  * Three names for message type 26, ending with "Customer". The same name appears in other tables,
  * but each table binds it only to the member of its own descriptor.
  */
 public static final protobuf.FieldAccessorTable batchReportFields = new protobuf.FieldAccessorTable(
     batchReportService, new String[] {
     "Batch",
     "Total",
     "Customer" });

 public static final protobuf.Descriptor customerRecordService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(27);

 /**
  * This is the largest record table, with 13 names for message type 27. "Description" is at
  * zero-based slot 2 and "Storepath" at slot 5, against slots 1 and 3 in the nine-name table for
  * type 7. So tables with overlapping names cannot be swapped between descriptors.
  */
 public static final protobuf.FieldAccessorTable customerRecordFields = new protobuf.FieldAccessorTable(
     customerRecordService, new String[] {
     "Handle",
     "",
     "Description",
     "Dbhost",
     "Dbname",
     "Storepath",
     "Status",
     "MaxUsers",
     "HasAccess",
     "HasLicense",
     "HasEnterprise",
     "HasTracks",
     "IsActive" });

 public static final protobuf.Descriptor serverRecordService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(28);

 public static final protobuf.FieldAccessorTable serverRecordFields = new protobuf.FieldAccessorTable(
     serverRecordService, new String[] {
     "Server" });

 public static final protobuf.Descriptor serverHandleService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(29);

 public static final protobuf.FieldAccessorTable serverHandleFields = new protobuf.FieldAccessorTable(
     serverHandleService, new String[] {
     "Handle",
     "Host" });

 public static final protobuf.Descriptor storepathRecordService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(30);

 public static final protobuf.FieldAccessorTable storepathRecordFields = new protobuf.FieldAccessorTable(
     storepathRecordService, new String[] {
     "Storepath" });

 public static final protobuf.Descriptor storepathSpaceService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(31);

 /**
  * Four names for message type 31. "TotalSpace" and "FreeSpace" take slots 3 and 4 after "Handle"
  * and "Directory", and keeping that order keeps each name bound to the matching member.
  */
 public static final protobuf.FieldAccessorTable storepathSpaceFields = new protobuf.FieldAccessorTable(
     storepathSpaceService, new String[] {
     "Handle",
     "Directory",
     "TotalSpace",
     "FreeSpace" });

 public static final protobuf.Descriptor logLineService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(32);

 public static final protobuf.FieldAccessorTable logLineFields = new protobuf.FieldAccessorTable(
     logLineService, new String[] {
     "Line" });

 public static final protobuf.Descriptor eventRecordService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(33);

 public static final protobuf.FieldAccessorTable eventRecordFields = new protobuf.FieldAccessorTable(
     eventRecordService, new String[] {
     "",
     "Timestamp",
     "Description" });

 public static final protobuf.Descriptor fileVersionService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(34);

 public static final protobuf.FieldAccessorTable fileVersionFields = new protobuf.FieldAccessorTable(
     fileVersionService, new String[] {
     "Size",
     "Versions" });

 public static final protobuf.Descriptor appRecordService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(35);

 /**
  * This has the same single name, "App", as the table for message type 23, but it is built on
  * message type 35. Identical name lists on different descriptors still give distinct tables that
  * are not interchangeable.
  */
 public static final protobuf.FieldAccessorTable appRecordFields = new protobuf.FieldAccessorTable(
     appRecordService, new String[] {
     "App" });

 public static final protobuf.Descriptor appVersionService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(36);

 public static final protobuf.FieldAccessorTable appVersionFields = new protobuf.FieldAccessorTable(
     appVersionService, new String[] {
     "",
     "Version",
     "Url",
     "Locked",
     "Description" });

 public static final protobuf.Descriptor licenseService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(37);

 /**
  * Ten names for message type 37, the license message. Reordering this list would bind names such
  * as "ExpireTime" and "TimedExpire" to each other's members.
  */
 public static final protobuf.FieldAccessorTable licenseFields = new protobuf.FieldAccessorTable(
     licenseService, new String[] {
     "CustomerId",
     "Type",
     "NumUsers",
     "MaxCheckoutPeriod",
     "ExpireTime",
     "Products",
     "TimedProducts",
     "TimedExpire",
     "NumPeriods",
     "PeriodLength" });

 public static final protobuf.Descriptor licenseCommentService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(38);

 public static final protobuf.FieldAccessorTable licenseCommentFields = new protobuf.FieldAccessorTable(
     licenseCommentService, new String[] {
     "Handle",
     "Comment" });

 public static final protobuf.Descriptor licenseNoteService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(39);

 public static final protobuf.FieldAccessorTable licenseNoteFields = new protobuf.FieldAccessorTable(
     licenseNoteService, new String[] {
     "License",
     "Comment" });

 public static final protobuf.Descriptor licenseUserNoteService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(40);

 public static final protobuf.FieldAccessorTable licenseUserNoteFields = new protobuf.FieldAccessorTable(
     licenseUserNoteService, new String[] {
     "License",
     "User",
     "Comment" });

 public static final protobuf.Descriptor customerLicenseService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(41);

 /**
  * Message types 41 and 42 have identical one-name lists. Each table is still tied to its own
  * descriptor, so a caller must choose the table that matches the descriptor it holds.
  */
 public static final protobuf.FieldAccessorTable customerLicenseFields = new protobuf.FieldAccessorTable(
     customerLicenseService, new String[] {
     "CustomerId" });

 public static final protobuf.Descriptor customerLicenseListService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(42);

 public static final protobuf.FieldAccessorTable customerLicenseListFields = new protobuf.FieldAccessorTable(
     customerLicenseListService, new String[] {
     "CustomerId" });

 public static final protobuf.Descriptor logRangeService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(43);

 /**
  * Three names for message type 43, with "DeleteOld" last. Positional binding means it must stay
  * in the slot that matches that member's place in the message.
  */
 public static final protobuf.FieldAccessorTable logRangeFields = new protobuf.FieldAccessorTable(
     logRangeService, new String[] {
     "StartTime",
     "EndTime",
     "DeleteOld" });

 public static final protobuf.Descriptor reportRunService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(44);

 /**
  * Seven names for message type 44, in the order "ReportId" through "AppId". Adding a member to
  * the message means inserting its name here at the matching position, not simply appending it.
  */
 public static final protobuf.FieldAccessorTable reportRunFields = new protobuf.FieldAccessorTable(
     reportRunService, new String[] {
     "ReportId",
     "Customer",
     "Format",
     "Start",
     "End",
     "Timezone",
     "AppId" });

 public static final protobuf.Descriptor licenseTransferService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(45);

 public static final protobuf.FieldAccessorTable licenseTransferFields = new protobuf.FieldAccessorTable(
     licenseTransferService, new String[] {
     "LicenseHandle",
     "NewCustomer" });

 public static final protobuf.Descriptor userTransferService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(46);

 public static final protobuf.FieldAccessorTable userTransferFields = new protobuf.FieldAccessorTable(
     userTransferService, new String[] {
     "UserHandle",
     "NewCustomer" });

 public static final protobuf.Descriptor licenseUserService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(47);

 public static final protobuf.FieldAccessorTable licenseUserFields = new protobuf.FieldAccessorTable(
     licenseUserService, new String[] {
     "LicenseNumber",
     "UserId" });

 public static final protobuf.Descriptor clientControlService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(48);

 /**
  * Two names for message type 48, binding "ClientGUID" to the first member and "Terminate" to the
  * second.
  */
 public static final protobuf.FieldAccessorTable clientControlFields = new protobuf.FieldAccessorTable(
     clientControlService, new String[] {
     "ClientGUID",
     "Terminate" });

 /**
  * Index 49 is the last message type fetched. Any type past it in the file descriptor's list has
  * no constant here.
  */
 public static final protobuf.Descriptor logBundleService = (protobuf.Descriptor) TrackerDescriptors.fileDescriptors.getMessageTypes().get(49);

 /**
  * Three names for the final descriptor. Once this table is built, the static block below is the
  * only initializer left to run.
  */
 public static final protobuf.FieldAccessorTable logBundleFields = new protobuf.FieldAccessorTable(
     logBundleService, new String[] {
     "Server",
     "LogBundle",
     "IsLast" });

 /**
  * Java runs this block once, after every field initializer above, because it comes last in
  * textual order. The three locals are discarded when it ends, so its only lasting effect is the
  * class initialization that reading another class's static field triggers.
  */
 static
 {
   // Touch the dependency classes so their descriptors are initialized.
   protobuf.Descriptor listDescriptor = ListDescriptors.firstDescriptor;
   protobuf.Descriptor userServiceDescriptor = UserServiceProto.firstDescriptor;
   protobuf.Descriptor storageDescriptor = StorageProto.firstDescriptor;
 }

}
