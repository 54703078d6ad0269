package app.storage;

import java.util.List;

/**
 * A folder in the Access server's storage.
 */
public interface RemoteFolder extends RemoteItem {
    /** The files directly in this folder. */
    List<RemoteItem> getChildren();

    /** The files directly in this folder, as getChildren. */
    List<RemoteItem> getItems();

    /** The folders directly in this folder. */
    List<RemoteFolder> getFolders();
}
