package app.storage.remote;

import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import java.util.ArrayList;
import java.util.List;

/** A folder of the storage tree with the subfolders and files loaded under it. */
public final class RemoteDirectory extends RemoteEntry implements RemoteFolder {
    public ArrayList<RemoteDirectory> folders = new ArrayList<>();
    public ArrayList<RemoteFile> files = new ArrayList<>();

    @Override
    public List<RemoteItem> getChildren() {
        var children = new ArrayList<RemoteItem>(folders);
        children.addAll(files);
        return children;
    }
}
