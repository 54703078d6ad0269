// Stands in for the zip archive input stream of an archive library under a changed name; hands on to java.util.zip.
package archive;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads the entries of a zip archive from a stream, one after the other. */
public class ArchiveReader extends ZipInputStream {
    public ArchiveReader(InputStream in) {
        super(in);
    }

    /** The next entry, or null after the last one. */
    public MigrationFunction nextEntry() throws IOException {
        ZipEntry entry = getNextEntry();
        return entry == null ? null : new MigrationFunction(entry);
    }
}
