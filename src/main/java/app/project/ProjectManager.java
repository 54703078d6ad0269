/*
 * Keeps a local cache of project folders and their files in step with a database made of a file
 * table (JobStore source), a project table (encoder) and a key-value status table (statusFilter).
 * The single instance creates the root and cache directories, deletes old leftover files,
 * registers the project folders it finds on disk, drops rows for missing files and saves
 * attributes synthesized while loading. It also registers a token listener and starts a
 * CleanerThread. Names are resolved under their base folder with resolveChild. Connection errors
 * trigger a throttled, quiet project refresh.
 */
package app.project;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import access.ops.AccessManager;
import access.ops.AsyncAccessTask;
import access.ops.CloseConnectionOp;
import access.ops.Connection;
import access.ops.GetProjectsOp;
import access.ops.ListenerRegistration;

import app.licensing.ServerConnection;

import firebase.sessions.JobStore;

import app.graphql.TokenHolder;

import app.database.SqlTableHelper;

import app.storage.RemoteFolder;
import app.storage.RemoteItem;

import app.util.Strings;

import versioning.ProjectsCallback;

import app.util.TokenResponseListener;

public final class ProjectManager implements Connection {
    /**
     * Set by whichever of getInstance or getDefaultInstance runs first; later calls return this
     * same object whatever context they pass.
     */
    public static ProjectManager instance;
    /**
     * Cache directory holding one subfolder per project name, plus README.TXT and .nomedia.
     */
    public final File accessDir;
    public final JobStore database;
    /** The database's file table (first) and project table (second). */
    public final app.common.Pair databases;
    /**
     * Stands for handle 0 and for empty project names, and owns the files that sit directly in the
     * root directory.
     */
    public final ProjectRecord defaultProject;
    /**
     * Time in milliseconds at which onConnectionError last started a refresh, used for its
     * ten-second throttle.
     */
    public long lastRefreshTime;
    public final Vector pending;
    public final File rootDir;
    /**
     * Starts at 0 and takes the connection's session id on each refresh; project lookups and
     * deletions are scoped to it.
     */
    public int sessionId;

    public ProjectManager(Context context) {
        File rootDirectory = DocumentUris.getRootDir(context);
        File cacheDir = DocumentUris.getCacheDir();
        this.pending = new Vector();
        this.rootDir = rootDirectory;
        this.sessionId = 0;
        this.defaultProject = new ProjectRecord();
        this.defaultProject.name = "";
        if (!this.rootDir.exists()) {
            DocumentUris.ensureDirectory(this.rootDir);
        }
        this.accessDir = cacheDir;
        if (!this.accessDir.exists()) {
            DocumentUris.ensureDirectory(this.accessDir);
        }
        // A leftover .projectList in the root and a .cacheDB in the cache directory are deleted
        // before the database is opened there; a failed delete is only logged.
        File oldProjectList = new File(this.rootDir, ".projectList");
        if (oldProjectList.exists()) {
            Log.i("O0.f", "Deleting very old .projectList file");
            if (oldProjectList.exists() && !oldProjectList.delete()) {
                Log.w("O0.f", "Failed to delete .projectList");
            }
        }
        File oldCacheDb = new File(this.accessDir, ".cacheDB");
        if (oldCacheDb.exists()) {
            Log.i("O0.f", "Deleting very old .cacheDB file");
            if (!oldCacheDb.delete()) {
                Log.w("O0.f", "Failed to delete .cacheDB");
            }
        }
        this.database = new JobStore(this.accessDir);
        this.databases = new app.common.Pair(this.database.source, this.database.encoder);
        // Register every project folder found on disk
        File[] subdirs = this.accessDir.listFiles();
        // Each subfolder name becomes a project row unless one already exists for session 0.
        // Insert conflict mode 4 is SQLiteDatabase.CONFLICT_IGNORE, so a duplicate row is skipped
        // instead of raising an error.
        for (File subdir : subdirs) {
            if (subdir.isDirectory()) {
                String dirName = subdir.getName();
                SqlTableHelper helper = (SqlTableHelper) this.database.encoder;
                if (helper.findProjectByName(dirName, this.sessionId) == null) {
                    synchronized (helper) {
                        ContentValues cv = new ContentValues();
                        cv.put("name", dirName);
                        helper.database.insertWithOnConflict("projects", null, cv, 4);
                    }
                }
            }
        }
        // Rows whose file is missing are collected and deleted after the scan. Rows for existing
        // files whose attributes were synthesized during loading are saved again, so the
        // synthesized string persists.
        Vector orphaned = new Vector();
        JobStore db = this.database;
        SqlTableHelper fileHelper = (SqlTableHelper) db.source;
        java.util.ArrayList fileList = fileHelper.listFiles((SqlTableHelper) db.encoder);
        for (int i = 0; i < fileList.size(); i++) {
            CacheFile file = (CacheFile) fileList.get(i);
            if (!file.exists()) {
                orphaned.add(file);
            } else if (file.attributesSynthesized) {
                Log.w("O0.f", "Synthetic Attributes need to be saved: " + file.getName());
                fileHelper.saveFile(file);
            }
        }
        for (int i = 0; i < orphaned.size(); i++) {
            removeFile((CacheFile) orphaned.get(i));
        }
        AccessManager accessMgr = AccessManager.instance;
        if (accessMgr != null) {
            TokenResponseListener listener = new TokenResponseListener(this);
            // Registration happens under the access manager's lock and adds the listener only when
            // no existing registration holds the same object.
            synchronized (accessMgr) {
                boolean found = false;
                Iterator listeners = accessMgr.listeners.iterator();
                while (listeners.hasNext()) {
                    if (((ListenerRegistration) listeners.next()).listener == listener) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    accessMgr.listeners.add(new ListenerRegistration(listener, false));
                }
            }
        }
        // The cleaner starts only with a context and only after createReadme returns normally; if
        // it throws, no cleaner runs.
        try {
            createReadme(context);
            if (context != null) {
                new CleanerThread(this, context).start();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException ioException) {
            Log.e("O0.f", "Error creating new ACME directory", ioException);
        }
    }

    /**
     * Reconciles disk and database. Each non-empty folder in the cache and legacy directories that
     * matches a session-0 project has its untracked files added and its tracked files queued for
     * the media scan. Empty folders are deleted. Rows whose file is missing, or whose project
     * folder was not matched, are then removed.
     */
    public static void cleanDB(ProjectManager manager, Context context) throws IOException {
        Log.i("O0.f", "Cleaning the Access directory");
        File accessDir = manager.accessDir;
        File[] projectDirs = accessDir.listFiles();
        File[] legacyDirs = DocumentUris.getLegacyDir().listFiles();
        java.util.ArrayList toDelete = new java.util.ArrayList();
        java.util.ArrayList allFiles = new java.util.ArrayList();
        if (projectDirs != null) {
            java.util.Collections.addAll(allFiles, projectDirs);
        }
        if (legacyDirs != null) {
            java.util.Collections.addAll(allFiles, legacyDirs);
        }
        HashMap dirMap = new HashMap();
        java.util.ArrayList mediaScanPaths = new java.util.ArrayList();
        mediaScanPaths.add(accessDir.getAbsolutePath());
        JobStore db = manager.database;
        SqlTableHelper fileHelper = (SqlTableHelper) db.source;
        for (Iterator it = allFiles.iterator(); it.hasNext(); ) {
            File entry = (File) it.next();
            if (entry.isDirectory()) {
                File[] children = entry.listFiles();
                if (children.length > 0) {
                    SqlTableHelper projHelper = (SqlTableHelper) db.encoder;
                    ProjectRecord proj = projHelper.findProjectByName(entry.getName(), 0);
                    if (proj == null) {
                        continue;
                    }
                    // Only folders with a known project go into dirMap, so later on a row whose
                    // project name is absent from it is removed even if its file exists.
                    dirMap.put(entry.getName(), entry);
                    for (File child : children) {
                        File cached = fileHelper.findCachedFile(proj.handle, child.getName(), projHelper);
                        if (cached != null) {
                            mediaScanPaths.add(cached.getCanonicalPath());
                        } else {
                            Log.i("O0.f", "Adding missing file: " + entry.getName() + "/" + child.getName());
                            try {
                                // Files found on disk without a row are added with an empty
                                // category; a failure is logged and the scan goes on.
                                manager.addFileToProject(context, proj, child.getName(), "");
                            } catch (IOException ioException) {
                                Log.e("O0.f", "Unable to cache missing file", ioException);
                            }
                        }
                    }
                } else {
                    Log.i("O0.f", "Project directory " + entry.getName() + " is empty, removing");
                    if (!entry.delete()) {
                        Log.w("O0.f", "Unable to delete empty project directory: " + entry.getName());
                    }
                }
            }
        }
        SqlTableHelper projHelper = (SqlTableHelper) db.encoder;
        java.util.ArrayList cachedFiles = fileHelper.listFiles(projHelper);
        for (int i = 0; i < cachedFiles.size(); i++) {
            CacheFile cf = (CacheFile) cachedFiles.get(i);
            boolean fileExists = cf.exists();
            ProjectEntry pe = cf.project;
            // Rows without a project are never removed here.
            if (pe != null) {
                File dir = (File) dirMap.get(pe.name);
                if (!fileExists || dir == null) {
                    toDelete.add(cf);
                    Log.i("O0.f", "Missing " + pe.name + "/" + cf.getName() + "(" + cf.label + ")");
                }
            }
        }
        for (int i = 0; i < toDelete.size(); i++) {
            manager.removeFile((CacheFile) toDelete.get(i));
        }
        // On Android a .nomedia file keeps the folder out of media indexing; the cache directory
        // and tracked file paths are still passed to the media scanner when a context exists.
        try {
            File noMedia = new File(accessDir, ".nomedia");
            if (!noMedia.exists()) {
                if (!noMedia.createNewFile()) {
                    Log.w("O0.f", "Can't create the .noMedia file in the accessdir");
                }
            }
            String[] paths = new String[mediaScanPaths.size()];
            if (context != null) {
                MediaScannerConnection.scanFile(context, (String[]) mediaScanPaths.toArray(paths), null, null);
            }
        } catch (Exception e) {
            Log.e("O0.f", "Error performing Media Scan for MTP work around #38282", e);
        }
    }

    public static ProjectManager getDefaultInstance() {
        // With no context the constructor writes no README and starts no cleaner.
        if (instance == null) {
            instance = new ProjectManager(null);
            Log.w("O0.f", "Creating cached project manager singleton using no context. No cleaner will be run");
        }
        return instance;
    }

    public static ProjectManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProjectManager(context);
        }
        return instance;
    }

    /**
     * Maps the stored projects by handle, applies each incoming project that has a positive handle
     * through renameProject, and removes it from the map. Leftovers of the current session are
     * deleted: with stored handles 3, 5 and 8 and incoming 3 and 8, project 5 is deleted if its
     * sessionId equals sessionId. Incoming handles of 0 or less are skipped and logged unless the
     * name is empty.
     */
    public final void updateProjects(Collection projects) {
        HashMap byHandle = new HashMap();
        java.util.ArrayList existing = getAllProjects();
        for (int i = 0; i < existing.size(); i++) {
            ProjectRecord proj = (ProjectRecord) existing.get(i);
            byHandle.put(proj.getHandle(), proj);
        }
        Iterator it = projects.iterator();
        while (it.hasNext()) {
            ProjectRecord proj = (ProjectRecord) it.next();
            if (proj.handle <= 0) {
                if (!proj.name.equals("")) {
                    Log.w("O0.f", "Project '" + proj.name + "' has a zero handle, can't properly update");
                }
            } else {
                renameProject(proj);
                byHandle.remove(proj.getHandle());
            }
        }
        // Projects of this session that were not in the update are deleted
        Iterator keyIt = byHandle.keySet().iterator();
        while (keyIt.hasNext()) {
            ProjectRecord proj = (ProjectRecord) byHandle.get(keyIt.next());
            if (proj.sessionId == this.sessionId && proj.handle > 0) {
                SqlTableHelper helper = (SqlTableHelper) this.database.encoder;
                helper.deleteProject(proj.handle, proj.sessionId);
            }
        }
        byHandle.clear();
    }

    /**
     * The row is deleted before the attributes are rebuilt and saved, so the new row carries the
     * fresh attributes.
     */
    public final void resaveAttributes(CacheFile file) {
        JobStore db = this.database;
        ((SqlTableHelper) db.source).deleteFile(file);
        file.synthesizeAttributes();
        ((SqlTableHelper) db.source).saveFile(file);
    }

    public final void renameProject(ProjectRecord project) {
        JobStore db = this.database;
        // When the stored name differs, the folder is moved and every file row with this project
        // handle gets its path rebuilt under the new folder. An invalid new name or a failed move
        // returns with the rows unchanged. A missing old folder still lets the rows be repointed.
        ProjectEntry entry = ((SqlTableHelper) db.encoder).getOrCreateProjectEntry(project);
        if (entry != null && !entry.name.equals(project.name)) {
            File oldDir = new File(this.accessDir, entry.name);
            File newDir;
            try {
                newDir = resolveChild(this.accessDir, project.name);
            } catch (IOException ioException) {
                Log.e("O0.f", "Invalid project folder name: " + project.name, ioException);
                return;
            }
            if (oldDir.exists() && !oldDir.renameTo(newDir)) {
                Log.w("O0.f", "Project rename failed: " + entry.name + " -> " + newDir.getName());
                return;
            }
            SqlTableHelper helper = (SqlTableHelper) db.source;
            Cursor cursor = null;
            try {
                String[] selArgs = {String.valueOf(project.handle)};
                // Column 0 of each row is used as the row id and column 1 as the file name.
                cursor = helper.database.query("file", SqlTableHelper.FILE_COLUMNS, "projecthandle = ?", selArgs, null, null, null);
                while (cursor.moveToNext()) {
                    // Paths are rebuilt under newDir once the folder has been moved.
                    File fileEntry = new File(newDir, cursor.getString(1));
                    String[] idArgs = {cursor.getString(0)};
                    ContentValues cv = new ContentValues();
                    cv.put("path", fileEntry.getCanonicalPath());
                    helper.database.update("file", cv, "id = ?", idArgs);
                }
            } catch (IOException ioException) {
                Log.e("P0.a", "Unable to rename path for a file in " + project.name, ioException);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        ((SqlTableHelper) db.encoder).findProjectByHandle(project.handle, project.sessionId);
    }

    /**
     * For an item at P/Group/name, the project is looked up by P and the group is Group; the label
     * is the item's title, the time is the remote modified time, and the attributes come from the
     * item's content. The row is saved, and the file is media-scanned when a context is given.
     */
    public final CacheFile registerFile(Context context, RemoteItem item, File file) throws IOException {
        String title = item.getTitle();
        ProjectRecord project = getProjectByName(item.getParent().getParent().getName());
        CacheFile cacheFile = new CacheFile(file.getCanonicalPath(), project, item.getParent().getName(), title, item.getModifiedTime().getTimeInMillis());
        cacheFile.parseAttributes(item.getContent());
        JobStore db = this.database;
        ((SqlTableHelper) db.source).saveFile(cacheFile);
        if (context == null) {
            return cacheFile;
        }
        String[] paths = {cacheFile.getAbsolutePath()};
        MediaScannerConnection.scanFile(context, paths, null, null);
        return cacheFile;
    }

    /**
     * Creates the project folder and project row if needed, then saves a file row. An existing row
     * keeps its label and object; a new one gets the label "project.fileName", with the disk time
     * if the file exists or the current time otherwise.
     */
    public final void addFileToProject(Context context, ProjectRecord project, String fileName, String category) throws IOException {
        String projectName = project.name;
        File projectFolder = resolveChild(this.accessDir, projectName);
        if (!projectFolder.exists()) {
            if (!projectFolder.mkdir()) {
                Log.w("O0.f", "Failed to create folder for " + projectFolder.getPath());
            }
        }
        JobStore db = this.database;
        SqlTableHelper projEncoder = (SqlTableHelper) db.encoder;
        if (getProjectByHandle(project.handle) == null) {
            projEncoder.getOrCreateProjectEntry(project);
        }
        File targetFile = resolveChild(projectFolder, fileName);
        SqlTableHelper fileHelper = (SqlTableHelper) db.source;
        CacheFile existing = fileHelper.findFile(targetFile.getCanonicalPath(), projEncoder);
        String label = existing == null ? Strings.concat(projectName, ".", fileName) : existing.label;
        long modTime = targetFile.exists() ? targetFile.lastModified() : System.currentTimeMillis();
        if (existing == null) {
            existing = new CacheFile(targetFile.getCanonicalPath(), project, category, label, modTime);
        }
        fileHelper.saveFile(existing);
        if (context != null) {
            String[] paths = {existing.getCanonicalPath()};
            MediaScannerConnection.scanFile(context, paths, null, null);
        }
    }

    public final void createReadme(Context context) throws IOException {
        File readme = new File(this.accessDir, "README.TXT");
        // Written only when missing and only with a context, since the text comes from string
        // resources.
        if (!readme.exists() && context != null) {
            FileOutputStream fos = new FileOutputStream(readme);
            PrintWriter writer = new PrintWriter(fos);
            writer.println(context.getString(R.string.readme_line1));
            writer.println(context.getString(R.string.readme_line2));
            writer.println(context.getString(R.string.readme_line3));
            writer.println("");
            writer.println(context.getString(R.string.readme_line4));
            writer.println(context.getString(R.string.readme_line5));
            writer.println("");
            writer.close();
            fos.close();
        }
    }

    public final CacheFile getCachedFile(File file) throws IOException {
        String canonicalPath = file.getCanonicalPath();
        JobStore db = this.database;
        SqlTableHelper fileHelper = (SqlTableHelper) db.source;
        SqlTableHelper projEncoder = (SqlTableHelper) db.encoder;
        CacheFile cacheFile = fileHelper.findFile(canonicalPath, projEncoder);
        // Untracked files directly in the root get a temporary CacheFile under defaultProject
        // labelled "fake.<time>"; untracked files elsewhere give null.
        if (cacheFile == null && file.exists()) {
            // Files directly in the root folder are not tracked; wrap them on the fly
            if (file.getParent().equals(this.rootDir.getPath())) {
                long lastModified = file.lastModified();
                return new CacheFile(file.getPath(), this.defaultProject, "", "fake." + lastModified, lastModified);
            }
            return null;
        }
        if (cacheFile != null) {
            // For tracked files, the disk time is set back to the stored time whenever the two
            // differ.
            if (cacheFile.lastModifiedTime != file.lastModified()) {
                if (!file.setLastModified(cacheFile.lastModifiedTime)) {
                    Log.w("O0.f", "Unable to set last modified on file '" + file.getPath() + "'");
                }
            }
        }
        return cacheFile;
    }

    /** The table's row of the cached file, which may differ from the copy in hand, or the file itself without a row. */
    public final CacheFile getLocalFile(CacheFile file) throws IOException {
        JobStore db = this.database;
        CacheFile stored = ((SqlTableHelper) db.source).findFile(file.getCanonicalPath(), (SqlTableHelper) db.encoder);
        return stored != null ? stored : file;
    }

    public final ProjectRecord getLastUsedProject() {
        JobStore db = this.database;
        SqlTableHelper statusHelper = (SqlTableHelper) db.statusFilter;
        TokenHolder holder = statusHelper.getStoredValue("lpu");
        if (holder == null) {
            return null;
        }
        int handle = -1;
        try {
            // A stored token that is not a number leaves handle at -1 for the lookup.
            handle = Integer.parseInt(holder.token);
        } catch (NumberFormatException e) {
        }
        SqlTableHelper projEncoder = (SqlTableHelper) db.encoder;
        return projEncoder.findProjectByHandle(handle, this.sessionId);
    }

    public final File getProjectFile(RemoteItem item) {
        RemoteFolder project = item.getParent().getParent();
        File projectDir;
        File projectFile;
        try {
            projectDir = resolveChild(this.accessDir, project.getName());
            projectFile = resolveChild(projectDir, item.getName());
        } catch (IOException ioException) {
            // A name that escapes the cache directory is turned into an IllegalArgumentException
            // for the caller.
            throw new IllegalArgumentException("Invalid remote item path: " + item.getName(), ioException);
        }
        if (!projectDir.exists() && !projectDir.mkdir()) {
            Log.e("O0.f", "Failed to create project folder");
        }
        return projectFile;
    }

    /**
     * Rejects names whose canonical path leaves base: with base /a/cache, "P" resolves to
     * /a/cache/P, while "../x" resolves to /a/x and throws. The separator suffix stops /a/cache2
     * from passing as a child of /a/cache. "" or "." resolve to base itself and are allowed.
     */
    private static File resolveChild(File base, String name) throws IOException {
        File child = new File(base, name);
        String basePath = base.getCanonicalPath();
        String childPath = child.getCanonicalPath();
        if (!childPath.equals(basePath) && !childPath.startsWith(basePath + File.separator)) {
            throw new IOException("Path outside of " + basePath + ": " + name);
        }
        return child;
    }

    public final ProjectRecord getProjectByHandle(int handle) {
        if (handle == 0) {
            return this.defaultProject;
        }
        JobStore db = this.database;
        SqlTableHelper helper = (SqlTableHelper) db.encoder;
        int session = this.sessionId;
        return helper.findProjectByHandle(handle, session);
    }

    public final ProjectRecord getProjectByName(String projectName) {
        if (projectName != null && !projectName.equals("")) {
            int session = this.sessionId;
            JobStore db = this.database;
            SqlTableHelper helper = (SqlTableHelper) db.encoder;
            return helper.findProjectByName(projectName, session);
        }
        return this.defaultProject;
    }

    public final java.util.ArrayList getAllProjects() {
        JobStore db = this.database;
        SqlTableHelper helper = (SqlTableHelper) db.encoder;
        return helper.getAllProjects();
    }

    /**
     * Returns the matching root-directory files as temporary "fake0" entries, followed by the
     * tracked files whose names pass the filter. Tracked rows whose file is gone are deleted on
     * the way, and root files whose canonical path fails are skipped.
     */
    public final CacheFile[] getFilesFiltered(ExtensionFilter filter) {
        File root = this.rootDir;
        if (!root.exists() && !root.mkdir()) {
            Log.w("O0.f", "Failed to create " + root.getPath());
        }
        File[] files = null;
        if (root.exists() && root.isDirectory()) {
            files = root.listFiles(filter);
        }
        Vector listFiles = new Vector();
        for (File file : files) {
            String canonicalPath;
            long lastModified;
            try {
                canonicalPath = file.getCanonicalPath();
                lastModified = file.lastModified();
            } catch (Exception e) {
                continue;
            }
            listFiles.add(new CacheFile(canonicalPath, this.defaultProject, "", "fake0", lastModified));
        }
        CacheFile[] listCachedFiles = (CacheFile[]) listFiles.toArray(new CacheFile[listFiles.size()]);
        Vector cachedFiles = new Vector();
        Vector toRemove = new Vector();
        JobStore db = this.database;
        SqlTableHelper helper = (SqlTableHelper) db.source;
        SqlTableHelper projEncoder = (SqlTableHelper) db.encoder;
        java.util.ArrayList fileList = helper.listFiles(projEncoder);
        for (int i = 0; i < fileList.size(); i++) {
            CacheFile cacheFile = (CacheFile) fileList.get(i);
            if (!cacheFile.exists()) {
                toRemove.add(cacheFile);
            } else {
                File parentFile = cacheFile.getParentFile();
                // The filter looks only at the name, so tracked files in any folder are matched by
                // extension.
                if (filter.accept(parentFile, cacheFile.getName())) {
                    cachedFiles.add(cacheFile);
                }
            }
        }
        for (int i = 0; i < toRemove.size(); i++) {
            removeFile((CacheFile) toRemove.get(i));
        }
        CacheFile[] listDbFiles = (CacheFile[]) cachedFiles.toArray(new CacheFile[cachedFiles.size()]);
        CacheFile[] merged = new CacheFile[listCachedFiles.length + listDbFiles.length];
        System.arraycopy(listCachedFiles, 0, merged, 0, listCachedFiles.length);
        System.arraycopy(listDbFiles, 0, merged, listCachedFiles.length, listDbFiles.length);
        return merged;
    }

    public final void removeFile(CacheFile file) {
        ((SqlTableHelper) this.database.source).deleteFile(file);
    }

    /**
     * Renames the copy under files/tracker/<safe handle>/ using ProjectStore's file-safe names. It
     * then deletes the old row and saves a row for newName in the same folder, with the label
     * kept, the default group and the current time.
     */
    public final void renameFile(Context context, CacheFile file, String newName) {
        java.lang.StringBuilder pathBuilder = Strings.builder(context.getFilesDir() + "/tracker/");
        ProjectRecord proj = file.project;
        String safeName = app.survey.storage.ProjectStore.toFileSafeName(String.valueOf(proj.getHandle()));
        pathBuilder.append(safeName).append("/");
        String projectPath = pathBuilder.toString();
        String safeOldName = app.survey.storage.ProjectStore.toFileSafeName(file.getName());
        File oldFile = new File(projectPath, safeOldName);
        String safeNewName = app.survey.storage.ProjectStore.toFileSafeName(newName);
        File newFile = new File(projectPath, safeNewName);
        if (oldFile.renameTo(newFile)) {
            oldFile.delete();
        }
        String parentPath = file.getParent();
        File parentDir = new File(parentPath, newName);
        JobStore db = this.database;
        ((SqlTableHelper) db.source).deleteFile(file);
        SqlTableHelper helper = (SqlTableHelper) db.source;
        long now = System.currentTimeMillis();
        String label = file.label;
        CacheFile newCacheFile = new CacheFile(parentDir.getPath(), proj, null, label, now);
        helper.saveFile(newCacheFile);
    }

    public final void saveLastFileUsed(File file) {
        try {
            // The path relative to the root drops the root path and one separator: with root /r,
            // file /r/P/a.adf gives "P/a.adf". The file's project is saved as well, and any
            // failure is only logged.
            int rootLen = this.rootDir.getCanonicalPath().length();
            String relativePath = file.getCanonicalPath().substring(rootLen + 1);
            CacheFile cacheFile = getCachedFile(file);
            if (cacheFile != null) {
                ProjectRecord project = cacheFile.project;
                if (project != null) {
                    saveLastProjectUsed(project);
                }
                JobStore db = this.database;
                SqlTableHelper helper = (SqlTableHelper) db.statusFilter;
                helper.setStoredValue(relativePath, cacheFile.label, "lfu");
            }
        } catch (Exception e) {
            Log.e("O0.f", "Error saving last file used", e);
        }
    }

    public final void saveLastProjectUsed(ProjectRecord project) {
        JobStore db = this.database;
        // The handle text stored under "lpu" is what getLastUsedProject parses back.
        String value = String.valueOf(project.handle);
        ((SqlTableHelper) db.statusFilter).setStoredValue(project.name, value, "lpu");
    }

    @Override
    public final void onConnectionError(ServerConnection connection, Throwable error) {
        if (connection == null) // a failed login: nothing to refresh, and the next login's refresh is not put off
            return;
        // With errors at 0 ms and 4000 ms, the second is ignored; one at 12000 ms starts a new
        // refresh.
        long now = System.currentTimeMillis();
        // Refresh at most once every ten seconds
        if (now - this.lastRefreshTime < 10000) {
            return;
        }
        this.lastRefreshTime = now;
        // The session id changes only when the throttle lets a refresh through; the current
        // connection is closed and the projects are fetched quietly.
        this.sessionId = connection.session.id;
        AccessManager am = AccessManager.instance;
        CloseConnectionOp closeOp = new CloseConnectionOp(am.connection);
        GetProjectsOp getOp = new GetProjectsOp("CPM hidden project refresh", -2);
        AsyncAccessTask task = new AsyncAccessTask(null, new ProjectsCallback(12, this));
        task.quiet = true;
        task.executeOperations(closeOp, getOp);
    }
}
