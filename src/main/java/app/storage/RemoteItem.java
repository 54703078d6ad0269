package app.storage;

import java.util.Calendar;

/** A file or folder in the Access server's storage. */
public interface RemoteItem {
    String getName();

    /** When the file was last changed on the server, or null for a folder. */
    Calendar getLastModified();

    RemoteFolder getParent();
}
