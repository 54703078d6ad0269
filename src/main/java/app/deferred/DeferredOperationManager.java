/*
 * Runs queued upload jobs on one background thread. upload and uploadFile copy the caller's file
 * into the data directory, insert a row in the jobs table and call connect, which starts or wakes
 * the worker in run. run claims a timestamp lock file, then keeps taking the first Waiting or
 * Sending job and hands it to processJob. processJob checks or rebuilds the server connection,
 * executes the job and ends it through completeJob or failJob, both of which save the new status
 * and tell the listeners. The object's monitor is shared by the retry back-off wait and by stop
 * and connect, which notify it.
 */
package app.deferred;

import firebase.sessions.JobStore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.util.Log;

import app.licensing.ServerConnection;
import app.project.ProjectRecord;
import app.net.RequestQueueProvider;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.survey.storage.MapUtils;
import app.tasks.TaskNotifier;
import app.util.Strings;

import com.dratalia.access.deferred.RetryException;
import com.dratalia.access.service.AccessService;
import com.dratalia.net.storage.errors.StorageException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Scanner;
import java.util.Vector;

public final class DeferredOperationManager
        implements JobService, Runnable {

    /**
     * Used as the Android context: media scanning, string resources and the default shared
     * preferences all go through it.
     */
    public final AccessService service;
    /**
     * Registered as the first listener in the constructor, and told to stop its operations
     * whenever a run ends.
     */
    public AccessService accessService;
    /**
     * Holds one millisecond timestamp written by run; readLockTime parses it and gives 0 when it
     * is absent.
     */
    public final File lockFile;
    public final File dataDir;
    public final JobStore jobStore;
    /**
     * Sent to every ServerConnection created in connect(String, String).
     */
    public String userAgent;
    /**
     * Fallback credentials used when a job carries none. checkConnection loads both from the token
     * file when either is null, and onConnectionError copies both from an outside connection.
     */
    public String user;
    public String token;
    /**
     * Current server connection, or null when there is none; set by connect(String, String) and
     * cleared by disconnect2.
     */
    public ServerConnection connection;
    /**
     * Non-null while a worker exists. connect starts a new one only when this is null, and run
     * sets it back to null on every exit.
     */
    public Thread thread;
    /**
     * Checked by the run loop only between jobs, so a job already running is finished first; run
     * clears it when it starts.
     */
    public boolean stopRequested;
    /**
     * Doubled after each connection failure up to 900000 ms: 10000 becomes 20000, 40000 and so on
     * until 640000, then 1280000 is capped at 900000. It goes back to 10000 after a successful
     * connection check and at the start of each run.
     */
    public long retryDelay = 10000L; // Start with 10sec delay
    /**
     * Default hosts for connect(String, String); sendCommand replaces secondaryHost, and the
     * access_server preference overrides both.
     */
    public String primaryHost = "primary.example";
    public String secondaryHost = "secondary.example";
    /**
     * Raw Vector whose elements are cast to JobListener whenever progress or errors are reported.
     */
    public final Vector listeners = new Vector();
    public final ArrayList pendingJobs = new ArrayList();
    /**
     * Increments for every job created by this instance and starts at 0, so numbers repeat across
     * instances.
     */
    public int jobCounter;

    public static DeferredOperationManager instance;

    /**
     * Creates the data directory if it is missing, opens the job database, purges old finished
     * rows and starts the worker right away.
     */
    public DeferredOperationManager(AccessService service, String version, File dataDir, AccessService accessService) {
        this.dataDir = dataDir;
        if (!dataDir.exists())
            this.dataDir.mkdir();
        this.lockFile = new File(this.dataDir, "lock.dat");

        // Combines the device serial number, the given version and the app version name, with
        // spaces in the name turned into hyphens.
        userAgent = app.util.Strings.concat("Android Java 2.0.17: ",
                MapUtils.getSerialNumber() + ":" + version + "-DeferredOperation:" +
                MapUtils.getVersionName(service).replace(" ", "-"));

        this.service = service;
        jobStore = new JobStore(service);
        // The database must be opened here because later code casts jobStore.database to
        // SQLiteDatabase and uses it directly.
        jobStore.database = ((JobDatabaseHelper) jobStore.helper).getWritableDatabase();

        // Remove sent or deleted jobs older than 24 hours
        String[] args = { String.valueOf(System.currentTimeMillis() - 24*60*60*1000L), "Sent", "Deleted" };
        ((SQLiteDatabase) jobStore.database).delete("jobs", "jobtime < ? and (status = ? or status = ?)", args);

        this.accessService = accessService;
        this.listeners.add(accessService);
        // The worker this starts reads jobStore and listeners, so both have to be set up before
        // this call.
        this.connect(); // Start refresh now
    }

    @Override
    public void onConnectionError(ServerConnection connection, Throwable error) {
        // Acts only when a connection is given and no error is reported; in any other case it
        // returns without doing anything.
        if (error != null || connection == null)
            return;

        // The outside connection's client id and credentials are copied only while this manager
        // has no connection of its own.
        if (this.connection == null) { // This internal connection was not established
            this.userAgent = Strings.concat(new StringBuilder(), connection.clientId,
                    "-DeferredOperation:");
            this.user = connection.userName;
            this.token = connection.token;
        }
        this.connect();
    }

    @Override
    public void reset() {
        // Only raises the flag; the worker keeps running until its loop next checks it.
        this.stopRequested = true;
    }

    @Override
    public void stop() {
        reset();
        // Wakes a worker blocked in processJob's back-off wait so the pause ends early.
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public boolean hasPendingJobs() {
        // Counts the active jobs in the store, which per the note in run include failed and paused
        // ones.
        return jobStore.getActiveJobs().size() > 0;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void connect() {
        // An existing worker is not restarted; it is only woken by the notifyAll below.
        if (this.thread == null) {
            this.thread = new Thread(this, "DeferredOperationManager");
            this.thread.start();
        }
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public boolean isConnected() {
        // Reports only thread state and the store's active jobs; it does not contact the server.
        return !stopRequested && thread != null && jobStore.getActiveJobs().size() > 0;
    }

    @Override
    public void addListener(JobListener listener) {
        // Duplicates are rejected by equals, so a listener is called once per event.
        if (!this.listeners.contains(listener))
            this.listeners.add(listener);
    }

    @Override
    public void removeListener(JobListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void setConnectionListener(PositionUploadJob listener) {
        throw new UnsupportedOperationException("The embedded defOpMgr doesn't support position upload");
    }

    /**
     * Synchronized, so jobCounter increments and row inserts from concurrent callers do not
     * interleave.
     */
    @Override
    public synchronized void upload(File file, ProjectRecord rec, String user) throws IOException
    {
        // The destination is "/Projects/" plus the record's string form plus "/Tracks".
        String dstDir = "/Projects/"+ rec +"/Tracks";
        // The job refers to this private copy and not the caller's file; completeJob deletes the
        // copy after success.
        File src = copyToUploadFile(file);
        // The creation time in milliseconds becomes the job's time, and processJob later uses it
        // to look the job up with getJobByTime.
        KmzUploadJob job = new KmzUploadJob(jobCounter++, System.currentTimeMillis(), src, dstDir, user);
        this.saveJob(job);
        // Listeners see 0.0 as soon as the row is stored, before the worker touches the job.
        notifyProgress(job, 0.0);
        connect();
    }

    @Override
    public synchronized void uploadFile(File file, ProjectRecord rec, String dstName, String detail) throws IOException
    {
        // The target is "/Projects/", the record's string form, "/" and dstName.
        String dstPath = "/Projects/" + rec + "/" + dstName;
        File src = copyToUploadFile(file);
        FileUploadJob job= new FileUploadJob(jobCounter++, System.currentTimeMillis(), src, "job.upload", dstPath, detail);
        this.saveJob(job);
        notifyProgress(job, 0.0);
        connect();
    }

    /**
     * Picks a name that is not yet taken in dataDir, copies the file there and returns the new
     * file.
     */
    public File copyToUploadFile(File file) throws IOException {
        long tstamp = System.currentTimeMillis();
        String fname = "upload"+ tstamp +".dat";
        File dstFile = new File(dataDir, fname);
        int count = 1;
        // On a name clash the name is padded instead: at time 1234 with count 1 it becomes
        // "upload00000000000000001234_001.dat", and count rises until a free name is found.
        while (dstFile.exists()) {
            String fmt = "%s%020d_%03d%s";
            dstFile = new File(dataDir, String.format(fmt,
            		"upload", tstamp, count++, ".dat"));
        }
        ProjectManager.getDefaultInstance();
        if (this.service != null)
            MediaScannerConnection.scanFile(this.service, new String[]{ dstFile.getAbsolutePath() }, null, null);

        OutputStream dst = new BufferedOutputStream(new FileOutputStream(dstFile));
        InputStream src = new BufferedInputStream(new FileInputStream(file));
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 at end of stream, which ends the loop.
        while ((len = src.read(buffer)) > 0)
            dst.write(buffer, 0, len);
        src.close();
        dst.flush();
        dst.close();
        ProjectManager.getDefaultInstance();
        // A second scan after the copy lets the scanner see the file's full contents.
        if (this.service != null)
            MediaScannerConnection.scanFile(this.service, new String[]{ dstFile.getAbsolutePath() }, null, null);
        return dstFile;
    }

    /**
     * Listeners are called one after another on the calling thread, in the order they were added.
     */
    public void notifyProgress(DeferredJob job, double progress) {
        for (Object listener : listeners)
            ((JobListener) listener).onProgress(job, progress);
    }

    @Override
    public void sendCommand(String cmd) {
        // Takes effect at the next connect(String, String), and only when the access_server
        // preference is unset.
        this.secondaryHost = cmd;
    }

    @Override
    public void run() {
        try {
            try {
                // A failure here is only logged, so the run goes on.
                Looper.prepare();
            } catch (Throwable t) {
                Log.d("x0.g", "Looper prepare threw an exception. Is this still needed?", t);
            }
            // Clears any stop requested before this run began.
            this.stopRequested = false;

            try {
                // check for lock, if none, or it's at least a minute old, then we can continue
                long tstamp = System.currentTimeMillis();
                long dcurrTime = readLockTime();
				// A lock written by someone else less than 60000 ms ago ends the run. A lock at
				// least that old is left in place and the run proceeds without writing its own.
				if (dcurrTime != 0 && dcurrTime != tstamp) {
					// somebody has a current lock, bail
					if (tstamp - dcurrTime < 60000)
						return;
				} else {
					try {
						// initialize lock
						PrintWriter writer = new PrintWriter(this.lockFile);
						writer.println(tstamp);
						writer.close();
					} catch (IOException e) {
						Log.e("x0.g", "Deferred Op Mgr can not put lock!", e);
						return;
					}
					
					// Reading the file back after writing it detects a different writer's
					// timestamp; in that case this run returns.
					dcurrTime = readLockTime();
					if (tstamp != dcurrTime) // failed to take lock, another thread got it
						return;
				}

                TaskNotifier.notifyReady();
                this.retryDelay = 10000; // Start with 10sec delay

                // Jobs are taken one at a time from the store, always the first waiting or sending
                // one (a failed or paused job stays active but is not run again), so a job that
                // neither completes nor fails would be picked again on the next pass.
                while (!this.stopRequested) {
                    // The query runs again on every pass, so jobs saved meanwhile are picked up
                    // and finished ones drop out.
                    ArrayList jobs = jobStore.queryJobs("status = ? or status = ?", new String[] {"Waiting", "Sending"});
                    synchronized (this) {
                        if (jobs.size() == 0)
                            break;
                    }
                    processJob((DeferredJob) jobs.get(0));
                }
                // The run took the lock above, so it gives it back for the next run.
                this.lockFile.delete();
            } catch (Throwable t) {
                Log.e("x0.g", "Uploader.run() didn't handle all exceptions", t);
            }
        } finally {
            // This runs on every exit, including the early lock returns, so a later connect can
            // start a fresh worker.
            this.thread = null;
            if (accessService != null) {
                accessService.stopOperations();
            }
            this.disconnect2();
            this.thread = null;
            synchronized (this) {
                notifyAll();
            }
        }
    }


    /**
     * Runs one job, retrying in place until it completes, fails for good or is no longer in a
     * runnable state.
     */
    public void processJob(DeferredJob job) {
        
    	// A job whose source file is gone is failed with code 301 and its row is deleted.
    	if (!job.file.exists()) {
            failJob(job, new StorageException("Missing job file", 301));
            jobStore.deleteJob(job);
            return;
        }

        // Only general exceptions use up this count: failures 1 to 4 leave 4, 3, 2 and 1 and
        // retry, and the fifth failure fails the job. Retry and connection exceptions loop without
        // limit.
        int retryCount = 5;
        while (true) {
            try {
                // The job is read again by its time, so a status change saved since the query is
                // respected; any other stored status simply returns.
                DeferredJob storedJob = jobStore.getJobByTime(job.when);
                if (storedJob.status == 2 || storedJob.status == 3) {
                    // Make sure we have connection to server
                    checkConnection(storedJob);

                    notifyProgress(storedJob, 0.0);
                    storedJob.execute(this.connection, this.listeners, new MarkerFile(this, storedJob));

                    completeJob(storedJob);
                    notifyProgress(storedJob, 100.0);
                }
                return;

            } catch (RetryException re) {
                // Drops the connection so checkConnection reconnects at once on the next pass,
                // without waiting.
                disconnect2();
            } catch (ConnectionException ce) {
                disconnect2();
                synchronized (this) {
                    this.retryDelay *= 2; // Double retry delay
                    if (this.retryDelay > 900000) // 15 min max delay
                        this.retryDelay = 900000;
                    try {
                        Log.w("x0.g", "Pausing for " + this.retryDelay + " because: " + ce.getMessage());
                        wait(this.retryDelay);
                    } catch (InterruptedException e) {
                        Log.e("x0.g", "Interrupted exception in pause?");
                    }
                }
            } catch (Exception e) {
                if (--retryCount > 0) {
                    Log.w("x0.g", "Retry due to exception: " + e);
                    continue;
                }

                if (e instanceof StorageException) {
                    StorageException se = (StorageException) e;
                    // For code 311 the message is replaced with a string from the service's
                    // resources, keeping the original as the cause.
                    if (se.errorCode == 311) {
                        e = new StorageException(311,
                                this.service.getString(2131755018), se);
                    }
                }

                failJob(job, e);
                disconnect2();
                return;
            }
        }
    }

    /**
     * A null job is ignored. Otherwise the job is marked failed and saved, progress is reported
     * using its attempts value, and each listener gets onError.
     */
    public void failJob(DeferredJob job, Exception e) {
        if (job == null)
            return;
        Log.e("x0.g", "Unrecoverable error job: '" + job.getFileName() + "'", e);
        job.markFailed();
        this.jobStore.updateJob(job);
        this.notifyProgress(job, job.attempts);
        for (Object listener : this.listeners)
            ((JobListener)listener).onError(job, e);
    }

    /**
     * A file that cannot be deleted only logs a warning; the job is still marked done with status
     * 4 and saved, and processJob then reports 100.0.
     */
    public void completeJob(DeferredJob job) {
        if (job.controlFile().exists() && !job.controlFile().delete())
            Log.w("x0.g", "Can't delete control file: "+ job.controlFile());

        File file = job.file;
        if (file.exists() && !file.delete())
            Log.w("x0.g", "Can't delete source file: " + file);

        this.pendingJobs.remove(job);
        job.status = 4;
        this.jobStore.updateJob(job);
        this.notifyProgress(job, job.attempts);
    }
    public void checkConnection(DeferredJob job) throws StorageException {
        // The stored credentials are reloaded only when one is missing. Both are overwritten even
        // when reading fails, so a missing token leaves them null and the next call reads the file
        // again.
        if (user == null || token == null) {
            if (DocumentUris.tokenFile == null)
                DocumentUris.tokenFile = new File(DocumentUris.getDataDirectory(), ".token");
            File tokenFile = DocumentUris.tokenFile;
            String retUser = null;
            String retToken = null;
            if (tokenFile.exists()) {
                try {
                    Properties props = new Properties();
                    FileInputStream input = new FileInputStream(tokenFile);
                    props.load(input);
                    input.close();
                    retUser = props.getProperty("User");

                    // If the token cannot be decoded, it stays null and the user value read above
                    // is kept.
                    try {
                        retToken = RequestQueueProvider.decodeToken(props.getProperty("Token"));
                    } catch (Exception eTokenUnwrap) {
                    }
                } catch (Exception ex) {
                }
            }
            user = retUser;
            token = retToken;
        }
        try {
            // The job's label serves as its user and its detail as its token; empty values fall
            // back to the connection's or the stored ones.
            String currUser = job.label;
            if (currUser == null || currUser.equals(""))
                currUser = (connection == null) ? user : connection.userName;
            String currToken = job.detail;
            if (currToken == null || currToken.equals(""))
                currToken = (connection == null) ? token : connection.token;

            String jobUser;
            if (connection == null) {
                jobUser = user;
            } else {
                jobUser = connection.userName;
            }

            String jobToken;
            if (connection == null) {
                jobToken = token;
            } else {
                jobToken = connection.token;
            }

            // Reconnects when there is no connection or the job's credentials differ from the
            // connection's.
            if (connection == null ||
                    !currUser.equals(jobUser) ||
                    !currToken.equals(jobToken)) {
                connect(currUser, currToken); // reconnect
                // Asking for the server time confirms that the new connection answers.
                connection.getServerTime();
            }
            this.retryDelay = 10000;
        } catch (StorageException e) {
            int code = e.errorCode;
            // Codes below 200 and 1000 to 1004 become a connection error, which leads to a
            // back-off wait; for example 1002 waits, while 311 is rethrown and counts toward the
            // job's retries.
            if (code >= 200 && (code < 1000 || code > 1004))
                throw e; // Other errors cause job failure
            throw new ConnectionException(1000, "Error during network check", e);
        }
    }

    /**
     * Always closes the old connection first, then tries the primary host and then the secondary
     * one; on any failure connection ends up null.
     */
    public void connect(String user, String token) throws ConnectionException {
        if (this.connection != null) {
            try {
                this.connection.disconnect();

            } catch (Throwable t) {
                Log.w("x0.g", "Error (ignored) disconnecting old connection: " + t.getMessage());
            }
        }

        Throwable error = null;
        // The setting access_server (host:port) replaces both hosts and the port.
        String server = android.preference.PreferenceManager.getDefaultSharedPreferences(service).getString("access_server", null);
        String primaryHost = this.primaryHost;
        String secondaryHost = this.secondaryHost;
        int port = 34015;
        // The value is split at its last colon, so "myhost:4000" gives host "myhost" and port 4000
        // for both attempts.
        if (server != null) {
            primaryHost = secondaryHost = server.substring(0, server.lastIndexOf(':'));
            port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
        }
        try {
            this.connection = new ServerConnection(port, userAgent, primaryHost);
            this.connection.connect();
        } catch (Exception e) {
            try {
                Log.w("x0.g", "Deferred connection to primary host failed, using secondary");
                this.connection = new ServerConnection(port, userAgent, secondaryHost);
                this.connection.connect();
            } catch (Exception ex) {
                error = ex;
            }
        }

        if (error == null) {
            try {
                // The token is set on the connection before authenticate is called with the user.
                this.connection.token = token;
                this.connection.authenticate(user, null);
                return;
            } catch (Exception e) {
                error = e;
            }
        }

        String msg = "Error getting connection to Access: " + error.getMessage();
        Log.w("x0.g", msg);
        this.connection = null;
        throw new ConnectionException(msg, 1000);
    }

    /**
     * After this call connection is always null, even when closing it throws.
     */
    public synchronized void disconnect2() {
        try {
            if (this.connection != null)
                this.connection.disconnect();
        } catch (Exception e) {
            Log.w("x0.g", "Ignoring error during disconnection: " + e.getMessage());
        } finally {
            this.connection = null;
        }
    }


    /**
     * Status is stored as text and paused as 0 or 1 in the notified column; jobtime is the key
     * that getJobByTime uses later.
     */
    public void saveJob(DeferredJob job) {
        ContentValues values = new ContentValues();
        values.put("jobid", Integer.valueOf(job.type));
        values.put("user", job.label);
        values.put("token", job.detail);
        values.put("jobtime", Long.valueOf(job.when));
        values.put("type", job.jobType);
        values.put("status", app.util.Strings.statusToString(job.status));
        values.put("notified", Integer.valueOf(job.paused ? 1 : 0));
        values.put("src", job.file.getPath());
        values.put("size", Long.valueOf(job.length()));
        values.put("arg1", job.arg1);
        values.put("arg2", job.arg2);
        values.put("arg3", job.arg3);
        ((SQLiteDatabase) jobStore.database).insert("jobs", null, values);
    }

    /**
     * Reads the lock time from the lock file.
     *
     * @return Zero if the file doesn't exist or can't be read, otherwise the time in ms
     */
    public long readLockTime() {
        Scanner scanner = null;
        try {
            if (!lockFile.exists()) {
                return 0L;
            }
            scanner = new Scanner(lockFile);
            return scanner.nextLong();
        } catch (Throwable t) { // Catching it all! 
            Log.e("x0.g", "Error getting lock value", t);
            return 0L;
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
    }
}
