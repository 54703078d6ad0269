package app.storage.remote;

import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder in the server's storage with the files and folders loaded under it.
 */
public class RemoteDirectory extends RemoteEntry implements RemoteFolder {
    public ArrayList<RemoteItem> files = new ArrayList<>();
    public ArrayList<RemoteFolder> folders = new ArrayList<>();

    @Override
    public List<RemoteItem> getChildren() {
        return files;
    }

    @Override
    public List<RemoteItem> getItems() {
        return files;
    }

    @Override
    public List<RemoteFolder> getFolders() {
        return folders;
    }
}
