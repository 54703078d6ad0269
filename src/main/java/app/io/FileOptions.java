/*
 * Holds one shared zero-length OpenOption array, created once in the static initializer and usable
 * wherever an OpenOption array with no options is expected.
 */
package app.io;

import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.StandardOpenOption;

public abstract class FileOptions {
    public static final OpenOption[] emptyOptions;

    static {
        StandardOpenOption create = StandardOpenOption.CREATE;
        StandardOpenOption truncate = StandardOpenOption.TRUNCATE_EXISTING;
        StandardOpenOption append = StandardOpenOption.APPEND;
        LinkOption noFollow = LinkOption.NOFOLLOW_LINKS;
        emptyOptions = new OpenOption[0];
    }
}
