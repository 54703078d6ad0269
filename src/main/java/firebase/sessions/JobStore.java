/*
 * Serves several unrelated roles, picked by the constructor and kept in type, with the generic
 * fields holding different objects in each role. Types 0 and 2 are dagger factories whose get()
 * builds a SessionInitializer or a Dispatcher. Type 1 turns events into TransportEvents in send
 * and runs them on the dispatcher's executor. Type 3 opens cpm_sqll.db and creates or migrates its
 * file, projects, last_used and costcode tables. Type 4 keeps the jobs table's column list and
 * status filters. The job methods read and write that table through database, and readJob maps
 * each row back to a DeferredJob.
 */
package firebase.sessions;

import android.content.ContentValues;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.deferred.DeferredJob;
import app.deferred.JobDatabaseHelper;
import app.transport.Encoding;
import app.transport.ErrorCallback;
import app.transport.Event;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class JobStore implements Factory, ops.Operation {
    /**
     * Set once by each constructor. get() builds a SessionInitializer only for 0 and otherwise
     * reads the fields the way constructor type 2 stores them.
     */
    public final int type;
    /**
     * Per role: the Settings factory (0), the backend name (1), the SessionLoader-style lazy read
     * by get() as an Uploader (2), or the file table helper (3).
     */
    public Object source;
    /**
     * Per role: the statuses getActiveJobs excludes (4), the payload Transformer (1), the lazy
     * that get() reads as an Executor (2), or the last_used table helper (3).
     */
    public final Object statusFilter;
    /**
     * Per role: the AppInfo factory (0), the Backends (1), the Provider of the event Store (2),
     * the open cpm_sqll.db (3), or the writable jobs database the job methods query (4).
     */
    public Object database;
    /**
     * Per role: the jobs column list whose order readJob depends on (4), the payload Encoding (1),
     * the CoroutineContext factory (0), or the projects table helper (3).
     */
    public final Object encoder;
    public final Object sentStatus;
    /** Type 3: the cost-code table's helper, the one that sentStatus holds there. */
    public Object costCodeTable;
    /** The job database's open helper (JobDatabaseHelper); callers keep its writable database in database. */
    public Object helper;

    /**
     * Type 0: the five providers are stored so that get() unwraps them in the order AppInfo,
     * Settings, SessionLoader, SessionSettings, CoroutineContext.
     */
    public JobStore(Factory database2, Factory logMessage, com.google.android.datatransport.runtime.dagger.Lazy temporaryFile, com.google.android.datatransport.runtime.dagger.Lazy deleteFile, Factory deleteFile2) {
        this.type = 0;
        this.database = database2;
        this.source = logMessage;
        this.statusFilter = temporaryFile;
        this.sentStatus = deleteFile;
        this.encoder = deleteFile2;
    }

    /**
     * Type 4: database stays null here, so the job methods work only after a writable database has
     * been stored in it.
     */
    public JobStore(ContextWrapper c) {
        this.type = 4;
        // Cursor indices follow this order: 0 jobid, 1 user, 2 token, 3 jobtime, 4 type, 5 status,
        // 6 notified, 7 src, 8 size, 9 arg1, 10 arg2, 11 arg3.
        this.encoder = new String[]{"jobid", "user", "token", "jobtime", "type", "status", "notified", "src", "size", "arg1", "arg2", "arg3"};
        this.statusFilter = new String[]{"Sent", "Deleted"};
        this.sentStatus = new String[]{"Sent"};
        this.helper = new JobDatabaseHelper(c, "deferred_operations_v4.db", null, 2);
    }

    /**
     * Type 1: keeps everything send needs, namely the backend name, the encoding and transformer
     * for the payload, and the Stores that supply the clocks and the dispatcher.
     */
    public JobStore(transport.runtime.Backends backends,
            String str,
            Encoding encoding,
            Transformer payloadTransformer,
            transport.runtime.Stores stores) {
        this.type = 1;
        this.database = backends;
        this.source = str;
        this.encoder = encoding;
        this.statusFilter = payloadTransformer;
        this.sentStatus = stores;
    }

    /**
     * Type 2: the five lazies are unwrapped by get() into the Dispatcher's executor, clock, store,
     * uploader and checker.
     */
    public JobStore(com.google.android.datatransport.runtime.dagger.Lazy wallClock, com.google.android.datatransport.runtime.dagger.Lazy dispatcher, Provider monotonicClock, com.google.android.datatransport.runtime.dagger.Lazy transportEvent,
            com.google.android.datatransport.runtime.dagger.Lazy eventBuilder) {
        this.type = 2;
        this.statusFilter = wallClock;
        this.sentStatus = dispatcher;
        this.database = monotonicClock;
        this.source = transportEvent;
        this.encoder = eventBuilder;
    }

    public JobStore(File cacheDir) {
        this.type = 3;
        File dbFile = new File(cacheDir, "cpm_sqll.db");
        this.database = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, 0x10000000);
        int oldVersion = ((SQLiteDatabase) this.database).getVersion();
        // All four helpers wrap the same SQLiteDatabase, so every table lives in one file;
        // costCodeTable is just a second reference to sentStatus.
        this.source = new app.database.SqlTableHelper((SQLiteDatabase) this.database);
        this.encoder = new app.database.SqlTableHelper((SQLiteDatabase) this.database);
        this.statusFilter = new app.database.SqlTableHelper((SQLiteDatabase) this.database);
        this.sentStatus = new app.database.SqlTableHelper((SQLiteDatabase) this.database);
        this.costCodeTable = this.sentStatus;

        // A new database file reports version 0, so all four tables are created and the version is
        // set to 1. Each creation failure is only logged, so the remaining tables are still
        // attempted.
        if (oldVersion == 0) {
            // New database: create every table.
            app.database.SqlTableHelper fileHelper = (app.database.SqlTableHelper) this.source;
            try {
                // The file table gets eight columns ending in projecthandle. Unlike the other
                // three statements this one has no "if not exists", so an existing table raises an
                // SQLiteException that is logged.
                fileHelper.database.execSQL("create table file (id text primary key, name text, project text, subfolder text, lastmodified long, path text, extattr text, projecthandle int )");
            } catch (SQLiteException e) {
                Log.e("P0.a", "Error creating table", e);
            }
            app.database.SqlTableHelper projectsHelper = (app.database.SqlTableHelper) this.encoder;
            try {
                projectsHelper.database.execSQL("create table if not exists projects (name text not null, description text default '', handle int default 0, custid int default 0, globid int primary key default 0, timezone text default '', codelist int default 0, folderhandle int default 0 )");
            } catch (SQLiteException e) {
                Log.e("P0.a", "Error creating table", e);
            }
            app.database.SqlTableHelper lastUsedHelper = (app.database.SqlTableHelper) this.statusFilter;
            try {
                lastUsedHelper.database.execSQL("create table if not exists last_used (name text primary key not null, id text default '', type text default '' )");
            } catch (SQLiteException e) {
                Log.e("P0.a", "Error creating table", e);
            }
            app.database.SqlTableHelper costCodeHelper = (app.database.SqlTableHelper) this.sentStatus;
            try {
                costCodeHelper.database.execSQL("create table if not exists costcode (handle int default 0, codelist int default 0, custid text default 0, code text default '', description text default '', primary key( handle, code, custid ) )");
            } catch (SQLiteException e) {
                Log.e("P0.a", "Error creating table", e);
            }
            ((SQLiteDatabase) this.database).setVersion(1);
        } else if (((SQLiteDatabase) this.database).needUpgrade(1)) {
            ((SQLiteDatabase) this.database).setVersion(1);
        }

        // Bring older table layouts up to date by inspecting their columns.
        SQLiteDatabase db = ((app.database.SqlTableHelper) this.encoder).database;
        Cursor cursor = db.rawQuery("PRAGMA table_info(projects)", null);
        int count = 0;
        int ixIncludingFolderHandle = 1;
        int ixIncludingGlobId = 1;
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            if (name.equals("folderhandle"))
                ixIncludingFolderHandle = 0;
            if (name.equals("globid"))
                ixIncludingGlobId = 0;
            count++;
        }
        cursor.close();
        // A count of 1 means projects holds only its name column, so every later column is added.
        // Otherwise only the missing folderhandle or globid is added; for example, a table with
        // folderhandle but no globid gets one ALTER.
        if (count == 1) {
            Log.i("P0.a", "CPM upgrading table Projects");
            db.execSQL("alter table projects " +
                    "add column description text default ''  ");
            db.execSQL("alter table projects add column handle int default 0  ");
            db.execSQL("alter table projects add column custid int default 0  ");
            db.execSQL("alter table projects add column timezone text default ''  ");
            db.execSQL("alter table projects add column codelist int default 0");
            db.execSQL("alter table projects add column folderhandle int default 0");
            db.execSQL("alter table projects add column globid int default 0");
        } else {
            if (ixIncludingFolderHandle != 0)
                db.execSQL("alter table projects add column folderhandle int default 0");
            if (ixIncludingGlobId != 0)
                db.execSQL("alter table projects add column globid int default 0");
        }
        db = ((app.database.SqlTableHelper) this.source).database;
        cursor = db.rawQuery("PRAGMA table_info(file)", null);
        count = 0;
        while (cursor.moveToNext())
            count++;
        cursor.close();
        // Seven columns means the table predates projecthandle, the eighth column in the create
        // statement. The column is added with default 0 and then filled from the projects whose
        // names match each file's project.
        if (count == 7) {
            Log.i("P0.a", "CPM upgrading table File");
            db.execSQL("alter table file add column projecthandle int default 0  ");
            app.database.SqlTableHelper fileHelper = (app.database.SqlTableHelper) this.source;
            app.database.SqlTableHelper projectsHelper = (app.database.SqlTableHelper) this.encoder;
            ArrayList projectList = projectsHelper.getAllProjects();
            SQLiteDatabase fileDb = fileHelper.database;
            // Keyed by project name; if two projects share a name, the one listed later wins.
            HashMap nameToProject = new HashMap();

            for (Object projectObj : projectList) {
                app.project.ProjectEntry project = (app.project.ProjectRecord) projectObj;
                nameToProject.put(project.name, project);
            }

            Cursor fileCursor = null;
            try {
                fileCursor = fileHelper.database.query("file",
                        app.database.SqlTableHelper.FILE_COLUMNS,
                        null,
                        null,
                        null,
                        null,
                        null);

                // Fill in the project handle of files that do not have one yet.
                while (fileCursor.moveToNext()) {
                    // Positions follow FILE_COLUMNS as read here: 0 id, 1 name, 2 project, 3
                    // subfolder, 4 lastmodified, 5 path, 6 extattr, 7 projecthandle.
                    int projectHandle = fileCursor.getInt(7);
                    // Only files still at handle 0 whose project name matches a known project are
                    // rewritten; all others keep their handle.
                    if (projectHandle == 0) {
                        String projectName = fileCursor.getString(2);
                        app.project.ProjectEntry project = (app.project.ProjectRecord) nameToProject.get(projectName);
                        if (project != null) {
                            String fileId = fileCursor.getString(0);
                            String fileName = fileCursor.getString(1);
                            String subfolder = fileCursor.getString(3);
                            long lastmodified = fileCursor.getLong(4);
                            String path = fileCursor.getString(5);
                            String extattr = fileCursor.getString(6);

                            String[] whereArgs = new String[]{fileId};

                            // The values rebuild the whole row with the project's handle. Because
                            // id is the primary key, the replace insert that follows the update
                            // leaves a single row for this id.
                            ContentValues values = new ContentValues();
                            values.put("id", fileId);
                            values.put("name", fileName);
                            values.put("project", project.name);
                            values.put("subfolder", subfolder);
                            values.put("lastmodified", lastmodified);
                            values.put("projecthandle", project.handle);
                            values.put("path", path);
                            values.put("extattr", extattr);

                            fileDb.update("file",
                                    values,
                                    "id = ?",
                                    whereArgs);

                            fileDb.insertWithOnConflict("file",
                                    null,
                                    values,
                                    SQLiteDatabase.CONFLICT_REPLACE);
                        }
                    }
                }
            } finally {
                if (fileCursor != null)
                    fileCursor.close();
            }
        }

        db = ((app.database.SqlTableHelper) this.statusFilter).database;
        cursor = db.rawQuery("PRAGMA table_info(last_used)", null);
        count = 0;
        while (cursor.moveToNext())
            count++;
        cursor.close();
        // table_info returns no rows for a missing table, so an older database without last_used
        // gets the table here.
        if (count == 0) {
            try {
                db.execSQL("create table if not exists last_used (" +
                        "name text primary key not null, " +
                        "id text default '', " +
                        "type text default '' )");
            } catch (SQLiteException e) {
                Log.e("P0.a", "Error creating table", e);
            }
        }

        db = ((app.database.SqlTableHelper) this.sentStatus).database;
        cursor = db.rawQuery("PRAGMA table_info(costcode)", null);
        count = 0;
        while (cursor.moveToNext())
            count++;
        cursor.close();
        // Same check for costcode: zero rows from table_info means the table is absent and is
        // created.
        if (count == 0) {
            try {
                db.execSQL("create table if not exists costcode (" +
                        "handle int default 0, " +
                        "codelist int default 0, " +
                        "custid text default 0, " +
                        "code text default '', " +
                        "description text default '', " +
                        "primary key( handle, code, custid ) )");
            } catch (SQLiteException e) {
                Log.e("P0.a", "Error creating table", e);
            }
        }
    }

    public final void deleteJob(DeferredJob persistedJob) {
        // The jobid column holds the job's type field, which is the same key updateJob matches on.
        String[] whereArgs = new String[] { String.valueOf(persistedJob.type) };
        ((SQLiteDatabase) this.database).delete("jobs", "jobid = ?", whereArgs);
    }

    public final DeferredJob getJobByTime(long endTime) {
        Cursor cursor = null;
        try {
            String[] whereArgs = new String[] { String.valueOf(endTime) };
            // Matches jobtime exactly and no order is requested, so when several jobs share a time
            // only the first row returned is read. The finally block closes the cursor even when
            // returning early.
            cursor = ((SQLiteDatabase) this.database).query("jobs",
                (String[])this.encoder,
                "jobtime = ?",
                whereArgs,
                null,
                null,
                null);
            cursor.moveToFirst();
            // An empty result leaves the cursor after the last row, so the method returns null.
            if (!cursor.isAfterLast()) {
                DeferredJob persistedJob = JobStore.readJob(cursor);
                return persistedJob;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public final java.util.ArrayList getActiveJobs() {
        // Returns every job whose status is neither "Sent" nor "Deleted"; a "Waiting" or "Failed"
        // job is included.
        return this.queryJobs("status <> ? and status <> ?", (String[])this.statusFilter);
    }

    public final java.util.ArrayList queryJobs(String condition, String[] argArray) {
        ArrayList list = new ArrayList();
        // Selecting the encoder columns keeps the indices readJob expects. Rows come back oldest
        // jobtime first, and a null condition returns every job.
        Cursor cursor = ((SQLiteDatabase) this.database).query("jobs",
            (String[])this.encoder,
            condition,
            argArray,
            null,
            null,
            "jobtime asc");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(JobStore.readJob(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }


    public final void updateJob(DeferredJob persistedJob) {
        ContentValues persistedJob2 = new ContentValues();
        // The jobid column takes the job's type field and also serves as the WHERE key below, so
        // the update rewrites that job's existing row.
        persistedJob2.put("jobid", persistedJob.type);
        persistedJob2.put("user", persistedJob.label);
        persistedJob2.put("token", persistedJob.detail);
        persistedJob2.put("jobtime", persistedJob.when);
        persistedJob2.put("type", persistedJob.jobType);
        // Status is stored as its name; readJob maps these names back to the numbers 1 to 7.
        persistedJob2.put("status", app.util.Strings.statusToString(persistedJob.status));
        // Stores paused as 1 or 0 in the notified column, which readJob turns back into a boolean.
        persistedJob2.put("notified", persistedJob.paused ? 1 : 0);
        persistedJob2.put("src", persistedJob.file.getPath());
        persistedJob2.put("size", persistedJob.length());
        persistedJob2.put("arg1", persistedJob.arg1);
        persistedJob2.put("arg2", persistedJob.arg2);
        persistedJob2.put("arg3", persistedJob.arg3);
        String[] argArray = new String[1];
        argArray[0] = String.valueOf(persistedJob.type);
        ((SQLiteDatabase) this.database).update("jobs", (ContentValues)persistedJob2, "jobid = ?", (String[])argArray);
    }

    public void send(Event logMessage, ErrorCallback temporaryFile) {
        transport.runtime.Backends backends = (transport.runtime.Backends) this.database;
        String backendName = (String) this.source;
        Transformer transformer = (Transformer) this.statusFilter;
        // A missing transformer fails here, before any event is built or scheduled.
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoding encoding = (Encoding) this.encoder;
        transport.runtime.Stores stores = (transport.runtime.Stores) this.sentStatus;
        // The backend comes from forBackend, called with the event's priority.
        transport.runtime.Backends eventBackend = backends.forBackend(logMessage.priority);
        transport.runtime.EventBuilder builder = new transport.runtime.EventBuilder();
        builder.extras = new HashMap();
        // Each event is stamped with both the wall-clock time and the monotonic uptime taken from
        // Stores.
        builder.eventMillis = stores.wallClock.getTime();
        builder.uptimeMillis = stores.monotonicClock.getTime();
        builder.backendName = backendName;
        // The payload bytes come from applying the transformer to the event's payload and are
        // paired with the configured encoding.
        builder.payload = new transport.runtime.EncodedPayload(
                encoding,
                (byte[]) transformer.apply(logMessage.payload)
        );
        builder.code = null;
        transport.runtime.TransportEvent event = builder.build();
        transport.scheduling.Dispatcher dispatcher = (transport.scheduling.Dispatcher) stores.dispatcher;
        tasks.SendTask sendTask = new tasks.SendTask(dispatcher, eventBackend, temporaryFile, event, 1);
        // Delivery runs on the dispatcher's executor, so send returns before the event is sent;
        // the callback travels with the SendTask.
        dispatcher.executor.execute(sendTask);
    }

    @Override
    public final Object get() {
        switch(this.type) {
            case 0: {
                // Each call builds a new SessionInitializer from whatever the providers return at
                // that moment.
                appinfo.AppInfo appInfo = (appinfo.AppInfo)((Factory)this.database).get();
                settings.Settings dataCollectionArbiter = (settings.Settings)((Factory)this.source).get();
                loader.SessionLoader firebaseInstallations = (loader.SessionLoader)((com.google.android.datatransport.runtime.dagger.Lazy)this.statusFilter).get();
                SessionSettings settingsProvider = (SessionSettings)((com.google.android.datatransport.runtime.dagger.Lazy)this.sentStatus).get();
                kotlin.coroutines.CoroutineContext backgroundDispatcher = (kotlin.coroutines.CoroutineContext)((Factory)this.encoder).get();
                return new SessionInitializer(appInfo, dataCollectionArbiter, firebaseInstallations, settingsProvider, backgroundDispatcher);
            }
            default: {
                // Every type other than 0 ends up here and builds a Dispatcher.
                Executor executor = (Executor)((com.google.android.datatransport.runtime.dagger.Lazy)this.statusFilter).get();
                Clock uploader = (Clock)((com.google.android.datatransport.runtime.dagger.Lazy)this.sentStatus).get();
                transport.store.Store eventStore = (transport.store.Store)((Provider)this.database).get();
                transport.upload.Uploader workScheduler = (transport.upload.Uploader)((com.google.android.datatransport.runtime.dagger.Lazy)this.source).get();
                transport.check.Checker ready = (transport.check.Checker)((com.google.android.datatransport.runtime.dagger.Lazy)this.encoder).get();
                return new transport.scheduling.Dispatcher(executor, uploader, eventStore, workScheduler, ready);
            }
        }
    }

    public static DeferredJob readJob(Cursor c) {

        // The arguments are taken from type (4), user (1), token (2), jobid (0), jobtime (3), src
        // as a File (7), and arg1 to arg3 (9 to 11).
        DeferredJob persistedJob = app.tracking.TrackMapper.create(c.getString(4), c.getString(1), c.getString(2), c.getInt(0), c.getLong(3), new File(c.getString(7)), c.getString(9), c.getString(10), c.getString(11));
        // The stored size (column 8) is fed back through onProgress.
        persistedJob.onProgress(c.getLong(8));
        String s = c.getString(5);
        // A null status column aborts the read with a NullPointerException.
        if(s == null) {
            throw new NullPointerException("Name is null");
        }

        int statusEntry;
        // Status names map to 1 Unknown, 2 Waiting, 3 Sending, 4 Sent, 5 Paused, 6 Deleted and 7
        // Failed; for example "Paused" gives 5.
        if (s.equals("Unknown")) {
            statusEntry = 1;
        } else if (s.equals("Waiting")) {
            statusEntry = 2;
        } else if (s.equals("Sending")) {
            statusEntry = 3;
        } else if (s.equals("Sent")) {
            statusEntry = 4;
        } else if (s.equals("Paused")) {
            statusEntry = 5;
        } else if (s.equals("Deleted")) {
            statusEntry = 6;
        } else {
            if (!s.equals("Failed")) {
                // Any other status string throws an IllegalArgumentException that names the value.
                throw new IllegalArgumentException("No enum constant com.dratalia.access.deferred.JobBase.JobStatus."
                        .concat(s));
            }
            statusEntry = 7;
        }

        persistedJob.status = statusEntry;
        // A non-zero notified column marks the job as paused.
        boolean z = c.getInt(6) != 0;
        persistedJob.paused = z;
        return persistedJob;
    }
}
