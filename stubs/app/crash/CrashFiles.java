// Stands in for the crash reporter library's file store (crashlytics FileStore): the folders of crash files and
// markers that app.deferred.MarkerFile writes and app.support.TaggedHolder clears (there as crashfiles.CrashFiles).
package app.crash;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crash reporter's folders under one root.
 */
public final class CrashFiles {
    public Object filesDir;
    public Object nativeDirectory;
    public Object invalidFilesDirectory;
    public Object openSessionsDirectory;

    /** The files of a listing, none when the folder could not be listed. */
    public static List toList(File[] files) {
        return files == null ? new ArrayList() : new ArrayList(Arrays.asList(files));
    }
}
