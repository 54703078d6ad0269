package app.storage.remote;

import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import java.util.Calendar;

/**
 * An entry of the storage tree as the server lists it (MapUtils.convertFileEntry); RemoteStorageClient links
 * it to its parent folder by parentId.
 */
public abstract class RemoteEntry implements RemoteItem {
    public int id;
    /** The id as text. */
    public String key;
    public int version;
    public String path;
    public String name;
    public int parentId;
    public RemoteDirectory parent;
    /** The public access the server granted (RemoteStorageClient.setPublic), or null. */
    public String access;
    public Calendar modified;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Calendar getLastModified() {
        return modified;
    }

    @Override
    public RemoteFolder getParent() {
        return parent;
    }
}
