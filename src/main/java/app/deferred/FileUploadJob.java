/*
 * Uploads a staged local file to remote storage and then repoints the local cache at the uploaded
 * copy. arg1 names the target: either a colon-separated project path resolved against the server's
 * project list, or a plain storage path. arg2 is the remote file name. Execution resolves the
 * folder, notifies listeners, uploads through a second session with the progress object, and only
 * then touches ProjectManager's cache.
 */
package app.deferred;

import android.util.Log;

import com.dratalia.net.storage.errors.StorageException;
import com.google.android.gms.internal.measurement.W1_2;

import app.licensing.RemoteStorageClient;
import app.licensing.ServerConnection;
import app.licensing.ServerOperations;
import app.project.CacheFile;
import app.project.ProjectManager;
import app.storage.RemoteFolder;
import app.storage.remote.RemoteDirectory;
import app.storage.remote.RemoteFile;
import app.project.ProjectEntry;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public final class FileUploadJob extends DeferredJob {
    public MarkerFile progressListener;
    public RemoteFolder remoteFile;

    public FileUploadJob(int type, long when, File file, String jobType, String arg1, String arg2) {
        super(type, when, file, jobType, arg1, arg2);
    }

    public FileUploadJob(String jobType, int type, long when, File file, String arg1, String arg2, String arg3) {
        super(jobType, type, when, file, arg1, arg2, arg3);
    }

    @Override
    public boolean execute(ServerConnection job, Vector in, MarkerFile p2) throws StorageException {
        String file;
        ProjectEntry entry;
        RemoteStorageClient session = job.openSession();
        String path = this.arg1;
        int id;
        // For ":42:Site:Tracks", tokens are ["", "42", "Site", "Tracks"]. A project matches by id,
        // or by name ignoring case when the id is -1. If no project matches, the job fails with a
        // StorageException before anything is uploaded.
        if (path.startsWith(":")) {
            // Only tokens 1 to 3 are read, so a project name containing a colon shifts the
            // subfolder token. A non-numeric id throws NumberFormatException.
            String[] tokens = path.split(":");
            id = Integer.parseInt(tokens[1]);
            String pname = tokens[2];
            ServerOperations operations = new ServerOperations(job);
            Iterator searchPrj = operations.getProjects().iterator();
            while (true) {
                if (!searchPrj.hasNext()) {
                    file = null;
                    break;
                }

                entry = (ProjectEntry) searchPrj.next();
                if (entry.handle == id || id == -1 && entry.name.equalsIgnoreCase(pname)) {
                    // The project's stored folder is refreshed, then searched case-insensitively
                    // for the subfolder, which is created when absent, so repeated uploads reuse
                    // one folder.
                    RemoteDirectory folder = session.findStoredFolder(entry.folderId);
                    session.refreshFolder(folder, false);
                    this.remoteFile = null;

                    String subFolder = tokens[3];
                    Iterator folderEnum = folder.folders.iterator();
                    while (true) {
                        if (!folderEnum.hasNext()) {
                            break;
                        }

                        RemoteFolder remoteFolder = (RemoteFolder) folderEnum.next();
                        if (remoteFolder.getName().equalsIgnoreCase(subFolder)) {
                            this.remoteFile = remoteFolder;
                            break;
                        }
                    }

                    if (this.remoteFile == null) {
                        this.remoteFile = session.addFolder(folder, subFolder);
                    }

                    // This path is used only in the log line below; the upload target is
                    // remoteFile.
                    file = "/Projects/" + entry.name + "/" + subFolder;
                    break;
                }
            }
            if (file == null) {
                throw new StorageException(1, "No project matches " + path, (Throwable) null);
            }
        } else {
            this.remoteFile = W1_2.a(session, path, true);
            file = path;
        }
        Log.d("x0.l", "Processing : " + controlFile().getName() + " -> " + file);
        // Sets status 3 and reports zero progress to the listeners in the Vector before the
        // transfer starts.
        notifyListeners(in);
        this.progressListener = p2;
        RemoteStorageClient gridSS = job.openSession();
        gridSS.readOnly = true;
        // The file is stored in remoteFile under the name in arg2, with progress sent to p2.
        RemoteFile resultFile = gridSS.uploadFile(this.remoteFile, this.arg2, this.file, this.progressListener);
        ProjectManager instance = ProjectManager.getDefaultInstance();
        try {
            // If the source file was cached, its local copy is removed and the entry is registered
            // against the uploaded file. An IOException at that step is only logged, and the
            // upload still counts as done.
            CacheFile cacheFile = instance.getCachedFile(this.file);
            if (cacheFile != null) {
                try {
                    instance.removeFile(instance.getLocalFile(cacheFile));
                    instance.registerFile(null, resultFile, cacheFile);
                } catch (IOException ex) {
                    Log.e("O0.f", "Error updating a cached file");
                }
            }
            // Status becomes 4 only when no outer IOException occurred; that case is rethrown as
            // StorageException with code 1.
            this.status = 4;
            return true;
        } catch (IOException ex) {
            throw new StorageException(1, "Error updating the file cache", ex);
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public String getFileName() {
        // Returns the remote file name instead of the staged local name that the base class gives.
        String fileName = this.arg2;
        return fileName;
    }
}
