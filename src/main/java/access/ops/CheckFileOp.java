/*
 * Checks whether a cached local file still exists on remote storage and whether the server copy is
 * newer. It walks the folders Projects, then the file's project name, then its group name, and
 * throws AccessException with the formatted message as soon as a level is missing. It then looks
 * for a child with the same name and reports the result through missing and changed, which the
 * caller reads after execute.
 */
package access.ops;

import com.dratalia.access.AccessException;
import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import app.project.CacheFile;
import app.licensing.RemoteStorageClient;
import app.licensing.ServerConnection;
import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import java.util.List;

public final class CheckFileOp extends AccessOperation {

    public final CacheFile localFile;
    public final String messageFormat;
    /**
     * Set when no child has the file's name; changed is then left as it was.
     */
    public boolean missing;
    public boolean changed;

    public CheckFileOp(int type, String message, String messageFormat, CacheFile localFile) {
        super(message, type);
        this.localFile = localFile;
        this.messageFormat = messageFormat;
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws AccessException, StorageException {
        RemoteStorageClient client = connection.openSession();
        // Built before the lookups so every failure uses it: with format "Cannot check %s" and
        // name a.txt it reads "Cannot check a.txt".
        String message = String.format(messageFormat, localFile.getName());
        RemoteFolder folder = W1_2.b(client.getRoot(true),
                "Projects");
        if (folder == null) {
            throw new AccessException(message);
        }

        folder = W1_2.b(folder, localFile.project.name);
        if (folder == null) {
            throw new AccessException(message);
        }

        folder = W1_2.b(folder, localFile.groupName);
        if (folder == null) {
            throw new AccessException(message);
        }

        List<RemoteItem> serverFiles = folder.getChildren();
        String localFileName = localFile.getName();
        RemoteItem serverFile = null;
        for (RemoteItem file : serverFiles) {
            String name = file.getName();
            // Exact, case-sensitive match; the first matching child wins.
            if (name.equals(localFileName)) {
                serverFile = file;
                break;
            }
        }

        if (serverFile == null) {
            missing = true;
            return connection;
        }

        long serverFileLastModified = serverFile.getLastModified().getTimeInMillis();
        long localFileLastModified = localFile.lastModifiedTime;
        // Only a newer server copy counts: local 1000 and server 2000 gives true, and equal times
        // give false.
        changed = localFileLastModified < serverFileLastModified;

        return connection;
    }
}
