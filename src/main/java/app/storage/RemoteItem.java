package app.storage;

import java.util.Calendar;

/**
 * A file (or folder) in the Access server's storage.
 */
public interface RemoteItem {
    int getId();

    String getKey();

    String getName();

    /** The name shown for the item: its summary when it has one, else its name. */
    String getTitle();

    /** The item's attribute text (its summary). */
    String getContent();

    Calendar getLastModified();

    Calendar getModifiedTime();

    /** The public link the server gave when the item was made public, or null. */
    String getLink();

    RemoteFolder getParent();
}
