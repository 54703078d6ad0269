package app.storage;

import java.util.List;

/** A folder in the Access server's storage. */
public interface RemoteFolder extends RemoteItem {
    /** Its subfolders, then its files. */
    List<RemoteItem> getChildren();
}
