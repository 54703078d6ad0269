package app.storage.remote;

/** A file of the storage tree. */
public final class RemoteFile extends RemoteEntry {
    public String summary;
    public long size;
}
