/*
 * Lists the files in one subfolder of a project on remote storage, keeping only the names that
 * filter accepts. project, folderName and filter must be set before execute. If the project folder
 * or the subfolder cannot be found, files is left as it was and the connection is returned.
 */
package access.ops;

import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import app.project.ProjectEntry;
import app.project.ExtensionFilter;
import app.licensing.RemoteStorageClient;
import app.licensing.ServerConnection;
import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import java.util.List;

public final class ListFilesOp extends AccessOperation {

    public RemoteItem[] files;
    public ProjectEntry project;
    public String folderName;
    public ExtensionFilter filter;

    public ListFilesOp(String message, int type) {
        super(message, type);
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        RemoteFolder subfolder;
        RemoteStorageClient client = connection.openSession();
        RemoteFolder folder = W1_2.a(client, "/Projects/" + project.name
                + "/", false);
        if (folder != null) {
            subfolder = W1_2.b(folder, folderName);
            if (subfolder != null) {
                // Refreshed before listing so the children reflect the server and not an earlier
                // listing.
                client.refreshFolder(subfolder, true);
                List<RemoteItem> items = subfolder.getChildren();
                RemoteItem[] f = new RemoteItem[items.size()];
                int index = 0;
                for (RemoteItem item : items) {
                    String name = item.getName();
                    // The filter is called with a null directory, so only the name decides.
                    if (filter.accept(null, name)) {
                        f[index++] = item;
                    }
                }
                // Compacts the accepted items in their original order: 5 children with 2 accepted
                // gives a scratch array of 5 and files of length 2.
                files = new RemoteItem[index];
                System.arraycopy(f, 0, files, 0, index);
                return connection;
            }
        }

        return connection;
    }
}
