/*
 * Accepts names whose lower-cased form ends with one of the extensions and rejects hidden names
 * starting with a dot; extensions must be set, and given in lower case, before accept is called.
 */
package app.project;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {
    public String[] extensions;

    @Override
    public final boolean accept(File dir, String name) {
        String lower = name.toLowerCase();
        if (name.length() > 0 && name.charAt(0) == '.') {
            return false;
        }
        for (String ext : this.extensions) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
