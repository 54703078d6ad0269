package app.storage.remote;

import app.storage.RemoteItem;

import java.util.Calendar;

/**
 * One entry of a storage listing, as the server describes it; a RemoteFile or a RemoteDirectory.
 */
public abstract class RemoteEntry implements RemoteItem {
    public int id;
    /** The decimal text of the id. */
    public String key;
    /** The last-modified time that names this version of the entry on the server. */
    public long version;
    public String path;
    public String name;
    public int parentId;
    public String access;
    public String summary = "";
    public Calendar modified;
    public long size;
    public RemoteDirectory parent;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return summary == null || summary.isEmpty() ? name : summary;
    }

    @Override
    public String getContent() {
        return summary;
    }

    @Override
    public Calendar getLastModified() {
        return modified;
    }

    @Override
    public Calendar getModifiedTime() {
        return modified;
    }

    @Override
    public String getLink() {
        return access;
    }

    @Override
    public RemoteDirectory getParent() {
        return parent;
    }
}
