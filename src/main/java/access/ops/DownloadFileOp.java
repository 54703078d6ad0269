package access.ops;

import android.content.Context;
import android.util.Log;

import com.dratalia.access.AccessException;
import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import app.common.Pair;
import app.database.SqlTableHelper;
import app.project.CacheFile;
import app.project.ProjectManager;
import app.licensing.RemoteStorageClient;
import app.licensing.ServerConnection;
import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.Format;
import java.util.List;

/**
 * Downloads either a project file, skipped when the cached copy is current, or a single cached
 * file found by name in its project group folder.
 */
public final class DownloadFileOp extends AccessOperation {

    public final File localFile;

    public String errorMessage;
    public Context context;
    public CacheFile remoteFile;
    public RemoteItem project;

    public DownloadFileOp(String message, RemoteItem project) {
        super(message, 5);
        this.project = project;
        localFile = ProjectManager.getDefaultInstance().getProjectFile(this.project);
    }

    public DownloadFileOp(String message, String errorMessage, CacheFile remoteFile) {
        super(message, 101);
        this.remoteFile = remoteFile;
        localFile = remoteFile;
        this.errorMessage = errorMessage;
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws AccessException, StorageException, IOException {
        ProjectManager projectManager = ProjectManager.getDefaultInstance();
        // connection must not be null; there is no null check before opening the session.
        RemoteStorageClient storageClient = connection.openSession();

        File file = localFile;
        // Breaking out of this block skips the project download and falls through to the
        // remoteFile path below.
        projectDownload:
        if (project != null) {
            File f = projectManager.getProjectFile(project);
            if (f.exists()) {
                Pair databases = projectManager.databases;
                CacheFile cacheFile = ((SqlTableHelper) databases.first).findCacheFile(project.getId(),
                        (SqlTableHelper) databases.second);
                // The cached copy counts as current only if its stored time equals the server's
                // last-modified time exactly and the file still exists.
                if (cacheFile != null
                        && cacheFile.lastModifiedTime == project.getLastModified().getTimeInMillis()
                        && cacheFile.exists()) {
                    // the cached copy is current, so the project file is not downloaded again
                    break projectDownload;
                }
            }
            storageClient.downloadFile(project, file);
            // Stamping the server time on the local file is what makes the next comparison match.
            file.setLastModified(project.getLastModified().getTimeInMillis());
            projectManager.registerFile(null, project, file);
            Format dateFormat = DateFormat.getDateInstance();
            Format timeFormat = DateFormat.getTimeInstance();
            String tag = DownloadFileOp.class.getName();
            long lastModifiedMillis = project.getLastModified().getTimeInMillis();
            Log.d(tag, "DL uncached local  file " + dateFormat.format(lastModifiedMillis)
                    + " " + timeFormat.format(lastModifiedMillis));
            return connection;
        }
        // After a cache hit on a project, remoteFile must also be set, or an AccessException is
        // thrown.
        CacheFile cacheFile = remoteFile;
        if (cacheFile == null) {
            throw new AccessException(context.getString(2131755057));
        }
        RemoteFolder folder = W1_2.b(storageClient.getRoot(true), "Projects");
        folder = W1_2.b(folder, cacheFile.project.name);
        folder = W1_2.b(folder, cacheFile.groupName);
        List<RemoteItem> children = folder.getChildren();
        String name = cacheFile.getName();
        RemoteItem item = null;
        // The first child with an exactly equal name is used.
        for (RemoteItem remoteItem : children) {
            String itemName = remoteItem.getName();
            if (itemName.equals(name)) {
                item = remoteItem;
                break;
            }
        }

        if (item == null) {
            throw new AccessException(errorMessage);
        }
        storageClient.downloadFile(item, file);
        long lastModifiedMillis = item.getLastModified().getTimeInMillis();
        CacheFile registered = projectManager.registerFile(context, item, cacheFile);
        // The server's time is stored so a later CheckFileOp sees the file as unchanged.
        registered.setLastModified(lastModifiedMillis);
        projectManager.resaveAttributes(registered);
        Format dateFormat = DateFormat.getDateInstance();
        Format timeFormat = DateFormat.getTimeInstance();
        String tag = DownloadFileOp.class.getName();
        Log.d(tag, "DL cached file " + dateFormat.format(lastModifiedMillis)
                + " " + timeFormat.format(lastModifiedMillis) + " did setLM() true");
        return connection;
    }
}
