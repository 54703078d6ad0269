/*
 * Checks that ExtensionFilter, used as a FilenameFilter by File.list, accepts names ending in a
 * listed extension in any case and rejects dot-prefixed names, other extensions and a bare name
 * without the dot.
 */
package app.project;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ExtensionFilterTest {
    /** The file list shows project archives of any letter case and never hidden files. */
    @Test
    public void acceptsListedExtensionsAndSkipsHiddenFiles() throws Exception {
        File dir = Files.createTempDirectory("projects").toFile();
        for (String name : new String[]{"Site.ADF", "road.adf", ".old.adf", "notes.txt", "adf"}) {
            new File(dir, name).createNewFile();
        }
        ExtensionFilter filter = new ExtensionFilter();
        filter.extensions = new String[]{".adf"};
        String[] accepted = dir.list(filter);
        // File.list promises no order, so sort before comparing.
        java.util.Arrays.sort(accepted);
        assertArrayEquals(new String[]{"Site.ADF", "road.adf"}, accepted);
    }
}
