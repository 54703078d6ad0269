// Stands in for the crash reporter's report coordinator (crashlytics SessionReportingCoordinator), whose files
// app.support.TaggedHolder deletes when consent is withdrawn.
package crashfiles;

import app.crash.CrashFiles;

import java.io.File;
import java.util.List;

/**
 * The crash reports kept in a file store.
 */
public final class CrashFileManager {
    public CrashFiles crashFiles;

    /** Deletes the files and folders of the list, folders with what they hold. */
    public static void deleteFiles(List files) {
        for (Object file : files) {
            File[] children = ((File) file).listFiles();
            if (children != null) {
                deleteFiles(CrashFiles.toList(children));
            }
            ((File) file).delete();
        }
    }
}
