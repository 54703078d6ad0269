/*
 * Builds the file descriptor for the project messages when the class loads, and exposes a
 * descriptor and a field accessor table for each message type. The static block first builds
 * fileDescriptor with StorageProto.fileDescriptor as its one dependency. It then takes each
 * message descriptor from fileDescriptor.g() by position and pairs it with a table of field names.
 * Every other field here reads fileDescriptor, so the static block has to run first. The two
 * declarations after the block depend on their textual position to see fileDescriptor already
 * assigned.
 */
package app.messages;

import H3.Descriptor;
import H3.FieldAccessorTable;
import H3.FileDescriptor;

public abstract class ProjectDescriptors {

    /**
     * Root of all descriptors below; it is assigned once in the static block.
     */
    public static final FileDescriptor fileDescriptor;
    /**
     * Each Descriptor field is followed by its FieldAccessorTable, which is built from that
     * descriptor and a list of names in the descriptor's field order.
     */
    public static final Descriptor requestTypeDescriptor;
    public static final FieldAccessorTable requestTypeAccessors;
    public static final Descriptor projectsResponseDescriptor;
    public static final FieldAccessorTable projectsResponseAccessors;
    public static final Descriptor statusDescriptor;
    public static final FieldAccessorTable statusAccessors;
    public static final Descriptor projectDescriptor;
    public static final FieldAccessorTable projectAccessors;
    public static final Descriptor projectRequestDescriptor;
    public static final FieldAccessorTable projectRequestAccessors;
    public static final Descriptor handleRequestDescriptor;
    public static final FieldAccessorTable handleRequestAccessors;
    public static final Descriptor deleteRequestDescriptor;
    public static final FieldAccessorTable deleteRequestAccessors;
    public static final Descriptor archiveRequestDescriptor;
    public static final FieldAccessorTable archiveRequestAccessors;
    public static final Descriptor archiveProgressDescriptor;
    public static final FieldAccessorTable archiveProgressAccessors;
    public static final Descriptor journalEntriesDescriptor;
    public static final FieldAccessorTable journalEntriesAccessors;
    public static final Descriptor projectInfoDescriptor;
    public static final FieldAccessorTable projectInfoAccessors;
    public static final Descriptor costCodeDescriptor;
    public static final FieldAccessorTable costCodeAccessors;
    public static final Descriptor journalQueryDescriptor;
    public static final FieldAccessorTable journalQueryAccessors;
    public static final Descriptor projectEventDescriptor;
    public static final FieldAccessorTable projectEventAccessors;
    public static final Descriptor extractRequestDescriptor;
    public static final FieldAccessorTable extractRequestAccessors;

    static {
        // StorageProto.fileDescriptor is read here, so loading this class triggers StorageProto's
        // static setup first.
        fileDescriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
                new H3.a1_2[] {
                    StorageProto.fileDescriptor
                });

        // Index 0 of g() is taken as the request type message, and each later block uses the next
        // index up to 14, so inserting or reordering a message in the descriptor pairs each later
        // name list with the wrong descriptor.
        requestTypeDescriptor = (Descriptor) fileDescriptor.g().get(0);
        // The names are matched to the descriptor's fields by position, so their order must follow
        // field declaration order; when ensureFieldAccessorsInitialized runs, each name is
        // resolved against the message and builder classes.
        requestTypeAccessors = new FieldAccessorTable(requestTypeDescriptor,
                new String[] { "Type", "GetProjects", "AddProject", "UpdateProject", "DeleteProject", "ArchiveProject", "RestoreProject", "CostCode", "CostCodeQuery", "JournalEntries", "JournalProject", "ExtractEntries" });

        projectsResponseDescriptor = (Descriptor) fileDescriptor.g().get(1);
        projectsResponseAccessors = new FieldAccessorTable(projectsResponseDescriptor,
                new String[] { "Projects", "Project", "Deleted", "ArchiveProgress", "CostCode", "JournalEntries" });

        statusDescriptor = (Descriptor) fileDescriptor.g().get(2);
        statusAccessors = new FieldAccessorTable(statusDescriptor,
                new String[] { "Status" });

        projectDescriptor = (Descriptor) fileDescriptor.g().get(3);
        projectAccessors = new FieldAccessorTable(projectDescriptor,
                new String[] { "Name", "Start", "Description", "NeLat", "NeLon", "SwLat", "SwLon", "Start64", "CodeListHandle", "Timezone" });

        projectRequestDescriptor = (Descriptor) fileDescriptor.g().get(4);
        projectRequestAccessors = new FieldAccessorTable(projectRequestDescriptor,
                new String[] { "Project" });

        handleRequestDescriptor = (Descriptor) fileDescriptor.g().get(5);
        handleRequestAccessors = new FieldAccessorTable(handleRequestDescriptor,
                new String[] { "Handle" });

        deleteRequestDescriptor = (Descriptor) fileDescriptor.g().get(6);
        deleteRequestAccessors = new FieldAccessorTable(deleteRequestDescriptor,
                new String[] { "Handle", "Delete" });

        archiveRequestDescriptor = (Descriptor) fileDescriptor.g().get(7);
        archiveRequestAccessors = new FieldAccessorTable(archiveRequestDescriptor,
                new String[] { "Handle" });

        archiveProgressDescriptor = (Descriptor) fileDescriptor.g().get(8);
        // Five names for the archive progress message; the trailing comma inside the array
        // initializer adds no element.
        archiveProgressAccessors = new FieldAccessorTable(archiveProgressDescriptor,
                new String[] { "CurrentProgress", "TotalProgress", "Complete", "ArchivedProject", "RestoredProject", });

        journalEntriesDescriptor = (Descriptor) fileDescriptor.g().get(9);
        journalEntriesAccessors = new FieldAccessorTable(journalEntriesDescriptor,
                new String[] { "Batch", "Total", "Project" });

        projectInfoDescriptor = (Descriptor) fileDescriptor.g().get(10);
        // The widest table, with fourteen names; adding a field to the project info message means
        // appending its name here in the matching position.
        projectInfoAccessors = new FieldAccessorTable(projectInfoDescriptor,
                new String[] { "Handle", "Name", "Description", "Status", "Start", "BoundsNeLat", "BoundsNeLon", "BoundsSwLat", "BoundsSwLon", "Start64", "TrackCount", "CodeListHandle", "Timezone", "FolderHandle" });

        costCodeDescriptor = (Descriptor) fileDescriptor.g().get(11);
        costCodeAccessors = new FieldAccessorTable(costCodeDescriptor,
                new String[] { "Handle", "Codelist", "Code", "Description" });

        journalQueryDescriptor = (Descriptor) fileDescriptor.g().get(12);
        journalQueryAccessors = new FieldAccessorTable(journalQueryDescriptor,
                new String[] { "ProjectHandle", "ProjectOnly", "HeadersOnly"});

        projectEventDescriptor = (Descriptor) fileDescriptor.g().get(13);
        projectEventAccessors = new FieldAccessorTable(projectEventDescriptor,
                new String[] { "Handle", "Type", "Project", "User", "UserId", "Time", "Object"});

        extractRequestDescriptor = (Descriptor) fileDescriptor.g().get(14);
        // Index 14 is the last position read inside the static block; the flags value descriptor
        // after it uses 15.
        extractRequestAccessors = new FieldAccessorTable(extractRequestDescriptor,
                new String[] { "ExtractFiles", "Email" });
    }

    // Descriptors of further messages of this file.
    public static final H3.S0_2 flagsValueDescriptor = fileDescriptor.g().get(15);
    /**
     * Built with no names, so the table has none to resolve; it fits only a message without
     * fields.
     */
    public static final H3.B1_2 flagsValueAccessorTable = new H3.B1_2(flagsValueDescriptor, new String[0]);
}
