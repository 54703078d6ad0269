package app.storage.remote;

/**
 * A file in the server's storage.
 */
public class RemoteFile extends RemoteEntry {
}
