package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.graphql.TokenHolder;
import app.model.CostCode;
import app.project.CacheFile;
import app.project.ProjectEntry;
import app.project.ProjectRecord;

import java.util.ArrayList;

/**
 * One table of the project database (cpm_sqll.db, made by JobStore): the projects, the cached
 * files, the last used project and file, or the cost codes. A file row's id is its CacheFile
 * label; a project row belongs to a company (custid, a ProjectRecord's sessionId).
 */
public final class SqlTableHelper {
    /** The columns of the file table, in the order rows are read. */
    public static final String[] FILE_COLUMNS = {"id", "name", "project", "subfolder", "lastmodified", "path", "extattr", "projecthandle"};
    public static final String[] PROJECT_COLUMNS = {"name", "description", "handle", "custid", "globid", "timezone", "codelist", "folderhandle"};
    /** The columns of the cost code table, in the order fromCursor reads them. */
    public static final String[] COLUMNS = {"handle", "code", "description", "codelist", "custid"};
    public final SQLiteDatabase database;

    public SqlTableHelper(SQLiteDatabase database) {
        this.database = database;
    }

    public ProjectRecord findProjectByName(String name, int companyId) {
        return findProject("name = ? and custid = ?", name, String.valueOf(companyId));
    }

    public ProjectRecord findProjectByHandle(int handle, int companyId) {
        return findProject("handle = ? and custid = ?", String.valueOf(handle), String.valueOf(companyId));
    }

    public ArrayList getAllProjects() {
        ArrayList projects = new ArrayList();
        try (Cursor cursor = database.query("projects", PROJECT_COLUMNS, null, null, null, null, "name")) {
            while (cursor.moveToNext()) {
                projects.add(readProject(cursor));
            }
        }
        return projects;
    }

    public void deleteProject(int handle, int companyId) {
        database.delete("projects", "handle = ? and custid = ?", new String[]{String.valueOf(handle), String.valueOf(companyId)});
    }

    /**
     * Stores the project under its handle and company and returns the row as it was before, so
     * that a caller sees a rename; a new project gets the next global id and is returned itself.
     */
    public ProjectEntry getOrCreateProjectEntry(ProjectRecord project) {
        ProjectRecord stored = findProjectByHandle(project.handle, project.sessionId);
        ContentValues values = new ContentValues();
        values.put("name", project.name);
        values.put("description", project.code);
        values.put("handle", project.handle);
        values.put("custid", project.sessionId);
        values.put("timezone", project.timeZone);
        values.put("codelist", project.codeListId);
        values.put("folderhandle", project.folderId);
        String[] key = {String.valueOf(project.handle), String.valueOf(project.sessionId)};
        if (stored != null) {
            database.update("projects", values, "handle = ? and custid = ?", key);
            return stored;
        }
        try (Cursor cursor = database.rawQuery("select coalesce(max(globid), 0) + 1 from projects", null)) {
            cursor.moveToFirst();
            project.globalId = cursor.getInt(0);
        }
        values.put("globid", project.globalId);
        database.insertOrThrow("projects", null, values);
        return project;
    }

    /** The cached files; each row's project is looked up in the projects table. */
    public ArrayList listFiles(SqlTableHelper projects) {
        return queryFiles(null, null, projects);
    }

    public CacheFile findFile(String canonicalPath, SqlTableHelper projects) {
        return firstFile(queryFiles("path = ?", new String[]{canonicalPath}, projects));
    }

    public CacheFile findCachedFile(int projectHandle, String name, SqlTableHelper projects) {
        return firstFile(queryFiles("projecthandle = ? and name = ?", new String[]{String.valueOf(projectHandle), name}, projects));
    }

    /** The cached file whose row has the id (a downloaded file's server id). */
    public CacheFile findCacheFile(int id, SqlTableHelper projects) {
        return firstFile(queryFiles("id = ?", new String[]{String.valueOf(id)}, projects));
    }

    /** The cost code of a row read with COLUMNS. */
    public static CostCode fromCursor(Cursor cursor) {
        CostCode costCode = new CostCode(cursor.getString(1), cursor.getString(2));
        costCode.id = cursor.getInt(0);
        return costCode;
    }

    /** Writes the file's row, replacing a row of the same id. */
    public void saveFile(CacheFile file) {
        ContentValues values = new ContentValues();
        values.put("id", file.label);
        values.put("name", file.getName());
        values.put("project", file.project.name);
        values.put("subfolder", file.groupName);
        values.put("lastmodified", file.lastModifiedTime);
        values.put("path", file.getPath());
        values.put("extattr", file.attributes);
        values.put("projecthandle", file.project.handle);
        database.insertWithOnConflict("file", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteFile(CacheFile file) {
        database.delete("file", "id = ?", new String[]{file.label});
    }

    /** The last used value of a kind ("lpu" project, "lfu" file): its id column, or null. */
    public TokenHolder getStoredValue(String type) {
        try (Cursor cursor = database.query("last_used", new String[]{"id"}, "type = ?", new String[]{type}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TokenHolder holder = new TokenHolder();
            holder.token = cursor.getString(0);
            return holder;
        }
    }

    /** Makes the named entry the one last used value of its kind. */
    public void setStoredValue(String name, String id, String type) {
        database.delete("last_used", "type = ? or name = ?", new String[]{type, name});
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("id", id);
        values.put("type", type);
        database.insert("last_used", null, values);
    }

    private ProjectRecord findProject(String selection, String... args) {
        try (Cursor cursor = database.query("projects", PROJECT_COLUMNS, selection, args, null, null, null)) {
            return cursor.moveToFirst() ? readProject(cursor) : null;
        }
    }

    private static ProjectRecord readProject(Cursor cursor) {
        ProjectRecord project = new ProjectRecord();
        project.name = cursor.getString(0);
        project.code = cursor.getString(1);
        project.handle = cursor.getInt(2);
        project.sessionId = cursor.getInt(3);
        project.globalId = cursor.getInt(4);
        project.timeZone = cursor.getString(5);
        project.codeListId = cursor.getInt(6);
        project.folderId = cursor.getInt(7);
        return project;
    }

    private ArrayList queryFiles(String selection, String[] args, SqlTableHelper projects) {
        ArrayList files = new ArrayList();
        try (Cursor cursor = database.query("file", FILE_COLUMNS, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                // Folder projects all have handle 0, so their files find them by name.
                int handle = cursor.getInt(7);
                String projectName = cursor.getString(2);
                ProjectRecord project = handle != 0
                        ? projects.findProject("handle = ?", String.valueOf(handle))
                        : projects.findProject("name = ?", projectName);
                if (project == null) {
                    project = new ProjectRecord();
                    project.handle = handle;
                    project.name = projectName;
                }
                CacheFile file = new CacheFile(cursor.getString(5), project, cursor.getString(3), cursor.getString(0), cursor.getLong(4));
                file.parseAttributes(cursor.getString(6));
                files.add(file);
            }
        }
        return files;
    }

    private static CacheFile firstFile(ArrayList files) {
        return files.isEmpty() ? null : (CacheFile) files.get(0);
    }
}
