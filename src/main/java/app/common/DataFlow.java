package app.common;

import java.util.HashMap;

/**
 * What RemoteStorageClient.loadTree fills while it reads a folder tree page by page (kind 1): the root folder and
 * the folders read so far by their id.
 */
public final class DataFlow {
    public final int kind;
    public Object root;
    public Object byId = new HashMap<>();

    public DataFlow(int kind) {
        this.kind = kind;
    }
}
