// Stands in for the archive entry class of an archive library under a changed name; a java.util.zip entry.
package archive;

import java.util.zip.ZipEntry;

/** An entry of an archive read by ArchiveReader. */
public class MigrationFunction extends ZipEntry {
    public MigrationFunction(ZipEntry entry) {
        super(entry);
    }
}
