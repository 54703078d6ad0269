package com.google.android.gms.internal.measurement;

import app.licensing.RemoteStorageClient;
import app.storage.RemoteFolder;

import com.dratalia.net.storage.errors.StorageException;

/**
 * Finds folders of the Access server's storage by name and by path.
 */
public final class W1_2 {

    private W1_2() {
    }

    /**
     * The folder at a path such as "/Projects/Site/Tracks" below the storage root; missing folders
     * are made when create is set, else the result is null.
     */
    public static RemoteFolder a(RemoteStorageClient client, String path, boolean create) throws StorageException {
        RemoteFolder folder = client.getRoot(true);
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            RemoteFolder child = b(folder, name);
            if (child == null) {
                if (!create) {
                    return null;
                }
                child = client.addFolder(folder, name);
            }
            folder = child;
        }
        return folder;
    }

    /** The folder's subfolder of that name, ignoring case, or null. */
    public static RemoteFolder b(RemoteFolder folder, String name) {
        for (RemoteFolder child : folder.getFolders()) {
            if (child.getName().equalsIgnoreCase(name)) {
                return child;
            }
        }
        return null;
    }
}
