/*
 * Holds static descriptors and field accessor tables for the messages of one protobuf file.
 * fileDescriptor is built first, and each message descriptor is then fetched by position from
 * fileDescriptor.g(). Each B1_2 table pairs a descriptor with the names of its fields. Message
 * classes and builders read these fields; for example, MessageBuilder uses getFileDescriptor and
 * getFileType. A second file descriptor from protobuf.FileDescriptor is kept alongside, with
 * firstDescriptor as its first message type.
 */
package app.messages;

import H3.B1_2;
import H3.S0_2;
import H3.a1_2;

public abstract class StorageProto {

   /**
    * Static fields initialize in textual order, so this must stay above every field that calls
    * fileDescriptor.g().
    */
   public static final a1_2 fileDescriptor = a1_2.i(new String[]{ "" }, new a1_2[ 0 ] );
   /**
    * Indices 0 to 23 must match the order of messages in the file. Shifting one index attaches a
    * descriptor and its field names to a different message, and an index past the end fails during
    * class initialization.
    */
   public static final S0_2 requestDescriptor = ( S0_2 ) fileDescriptor.g().get ( 0 );
   /**
    * Name arrays are positional: entry n names field n of the descriptor. Adding, removing or
    * reordering entries changes which field each accessor reaches.
    */
   public static final B1_2 requestType = new B1_2(requestDescriptor, new String[]{ "Type", "GetTree", "AddFolder", "DelFolder", "GetFile", "FileData", "GetVersion", "GetVersions", "AddFile", "DelFile", "Move", "Rename", "SetDescription", "SetAccess", "GetAcctInfo", "GetStoredFile", "FileDataStream" } );
   public static final S0_2 itemDescriptor = ( S0_2 ) fileDescriptor.g().get ( 1 );
   public static final B1_2 itemType =  new B1_2( itemDescriptor, new String[]{ "Item", "Items", "Url", "AcctInfo", "", "Data", "Size", "", "StreamSupported" } );
   public static final S0_2 treeRequestDescriptor = ( S0_2 ) fileDescriptor.g().get ( 2 );
   public static final B1_2 treeRequestType = new B1_2( treeRequestDescriptor, new String[]{ "Root", "Recurse" } );
   public static final S0_2 addFolderDescriptor = ( S0_2 ) fileDescriptor.g().get ( 3 );
   public static final B1_2 addFolderType = new B1_2( addFolderDescriptor, new String[]{ "Parent", "Name" } );
   public static final S0_2 getFileDescriptor = ( S0_2 ) fileDescriptor.g().get ( 4 );
   public static final B1_2 getFileType =   new B1_2( getFileDescriptor, new String[]{ "Handle" } );
   public static final S0_2 fileDataDescriptor = ( S0_2 ) fileDescriptor.g().get ( 5 );
   public static final B1_2 fileDataType =   new B1_2( fileDataDescriptor, new String[]{ "Handle" } );
   public static final S0_2 getVersionDescriptor = ( S0_2 ) fileDescriptor.g().get ( 6 );
   public static final B1_2 getVersionType =     new B1_2( getVersionDescriptor, new String[]{ "Handle", "Lastmod" } );
   public static final S0_2 getVersionsDescriptor = ( S0_2 ) fileDescriptor.g().get ( 7 );
   public static final B1_2 getVersionsType =   new B1_2( getVersionsDescriptor, new String[]{ "Handle" } );
   public static final S0_2 addFileDescriptor = ( S0_2 ) fileDescriptor.g().get ( 8 );
   public static final B1_2 addFileType =    new B1_2( addFileDescriptor, new String[]{ "Path", "Handle" } );
   public static final S0_2 delFileDescriptor = ( S0_2 ) fileDescriptor.g().get ( 9 );
   public static final B1_2 delFileType =    new B1_2( delFileDescriptor, new String[]{ "", "", "", "" } );
   public static final S0_2 moveDescriptor = ( S0_2 ) fileDescriptor.g().get ( 10 );
   public static final B1_2 moveType = new B1_2( moveDescriptor, new String[]{ "", "Data", "Sequence", "LastSeq", "" } );
   public static final S0_2 renameDescriptor = ( S0_2 ) fileDescriptor.g().get ( 11 );
   public static final B1_2 renameType = new B1_2( renameDescriptor, new String[]{ "Parent", "Name", "Size", "", "Lastmod", "RequestStream" } );
   public static final S0_2 setDescriptionDescriptor = ( S0_2 ) fileDescriptor.g().get ( 12 );
   public static final B1_2 setDescriptionType = new B1_2( setDescriptionDescriptor, new String[]{ "Handle" } );
   public static final S0_2 setAccessDescriptor = ( S0_2 ) fileDescriptor.g().get ( 13 );
   public static final B1_2 setAccessType =  new B1_2( setAccessDescriptor, new String[]{ "Handle", "Destination" } );
   public static final S0_2 getAcctInfoDescriptor = ( S0_2 ) fileDescriptor.g().get ( 14 );
   public static final B1_2 getAcctInfoType =  new B1_2( getAcctInfoDescriptor, new String[]{ "Handle", "Name" } );
   public static final S0_2 getStoredFileDescriptor = ( S0_2 ) fileDescriptor.g().get ( 15 );
   public static final B1_2 getStoredFileType =  new B1_2( getStoredFileDescriptor, new String[]{ "Handle", "Description" } );
   public static final S0_2 fileItemDescriptor = ( S0_2 ) fileDescriptor.g().get ( 16 );
   public static final B1_2 fileItemType = new B1_2( fileItemDescriptor, new String[]{ "Handle", "Public" } );
   public static final S0_2 emptyDescriptor = ( S0_2 ) fileDescriptor.g().get ( 17 );
   /**
    * A zero-length name array gives this table no field names.
    */
   public static final B1_2 emptyType = new B1_2( emptyDescriptor, new String[ 0 ] );
   public static final S0_2 acctInfoDescriptor = ( S0_2 ) fileDescriptor.g().get ( 18 );
   public static final B1_2 acctInfoType = new B1_2( acctInfoDescriptor, new String[]{ "Item", "More" } );
   public static final S0_2 storedFileDescriptor = ( S0_2 ) fileDescriptor.g().get ( 19 );
   public static final B1_2 storedFileType = new B1_2( storedFileDescriptor, new String[]{ "Type", "Handle", "Parent", "Name", "Description", "Url", "User", "Lastmod", "Size", "ExtendedAttributes" } );
   public static final S0_2 accountDescriptor = ( S0_2 ) fileDescriptor.g().get ( 20 );
   public static final B1_2 accountType = new B1_2( accountDescriptor, new String[]{ "User", "TotalSpace", "UsedSpace" } );
 

   // Descriptors of further messages of this file.
   public static final H3.B1_2 fieldAccessorTable = emptyType;
   /**
    * These are aliases, not copies: storedFileAccessorTable is the same object as storedFileType,
    * just as fieldAccessorTable is emptyType.
    */
   public static final H3.B1_2 storedFileAccessorTable = storedFileType;
   /**
    * Positions 21 to 23 follow the last entry above. Like emptyType, their tables get no field
    * names.
    */
   public static final H3.S0_2 getFileRequestDescriptor = fileDescriptor.g().get(21);
   public static final H3.B1_2 getFileRequestFieldAccessorTable = new H3.B1_2(getFileRequestDescriptor, new String[0]);
   public static final H3.S0_2 intValueDescriptor = fileDescriptor.g().get(22);
   public static final H3.B1_2 intValueAccessorTable = new H3.B1_2(intValueDescriptor, new String[0]);
   public static final H3.S0_2 labeledValueDescriptor = fileDescriptor.g().get(23);
   public static final H3.B1_2 labeledValueAccessorTable = new H3.B1_2(labeledValueDescriptor, new String[0]);
   /**
    * Built apart from fileDescriptor through
    * protobuf.FileDescriptor.internalBuildGeneratedFileFrom with no dependencies. So
    * firstDescriptor below comes from this second descriptor, not from fileDescriptor.
    */
   public static final protobuf.FileDescriptor fileDescriptors =
      protobuf.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {""}, new protobuf.FileDescriptor[0]);
   public static final protobuf.Descriptor firstDescriptor = (protobuf.Descriptor) fileDescriptors.getMessageTypes().get(0);
}
