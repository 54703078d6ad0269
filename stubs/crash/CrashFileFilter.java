// Stands in for the crash reporter's crash file filter (crashlytics) under the used name: the files of crash reports.
package crash;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts crash report files (".cls" ones). */
public final class CrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".cls");
    }
}
