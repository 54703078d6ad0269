/*
 * Acts as the client-side job service that hands uploads to AccessService through Intents instead
 * of running them itself. stageFile first copies a file into a DeferredOperations directory.
 * enqueue then packs the job type, staged path, arguments, server endpoints and credentials into
 * an Upload intent and starts the service. connect sends a Start intent with the same endpoints;
 * it runs on construction when the local JobStore still holds active jobs, and again on each
 * connection error. A broadcast receiver for service updates is registered once and kept in
 * receiver until disconnect removes it.
 */
package app.deferred;

import firebase.sessions.JobStore;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dratalia.access.service.AccessService;

import app.ui.AppEventReceiver;
import app.ui.BaseActivity;
import app.survey3.SurveyActivity;
import app.design.SmartSuiteApp;
import app.project.DocumentUris;
import app.licensing.ServerConnection;
import access.ops.AccessManager;
import app.project.ProjectRecord;
import app.net.RequestQueueProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public final class DeferredUploader implements JobService, SensorEventListener {
    public static final String DATA_EXTENSION = ".dat";
    public AppEventReceiver receiver;

    public final JobStore dbHelper;

    public String primaryHost;
    public int primaryPort;

    public final ContextWrapper context;
    public String secondaryHost;
    public int secondaryPort;
    public final File deferredDir;
    public String appName;
    public final ArrayList listeners;
    /** The service's factory and the job manager it hands out (set by AccessService). */
    public static DeferredUploader instance;
    public JobService manager;

// -----> CONSTRUCTORS <-----------------------------------------------------------------------

    public DeferredUploader(BaseActivity context) {
        // Both endpoints default to fixed hosts on port 34015; sendCommand can later replace the
        // secondary one.
        this(context, "access.primary.example", 34015, "access.secondary.example", 34015);
    }

    public DeferredUploader(ContextWrapper context, String appName) {
        // appName is assigned only after the delegated constructor has run, so any connect()
        // triggered there still carries the survey or default name.
        this(context, "access.primary.example", 34015, "access.secondary.example", 34015);
        this.appName = appName;
    }

    public JobService getManager() {
        return manager;
    }

    public DeferredUploader(ContextWrapper context,
                            String primaryHost, int primaryPort,
                            String secondaryHost, int secondaryPort) {
        super();

        this.context = context;

        this.primaryHost = primaryHost;
        this.primaryPort = primaryPort;

        this.secondaryHost = secondaryHost;
        this.secondaryPort = secondaryPort;

        // A failed mkdir is only logged; stageFile then fails with an IOException when it opens
        // its output file.
        this.deferredDir = new File(DocumentUris.getDataDirectory(), "DeferredOperations");
        if (!deferredDir.exists()) {
            if (!deferredDir.mkdir()) {
                Log.w("x0.i", "Failed to create the deferred directory: " +
                        deferredDir.getPath());
            }
        }

        listeners = new ArrayList();
        System.currentTimeMillis();
        registerReceiver();

        // For a SurveyActivity the name comes from its SmartSuiteApp. In every other case, and
        // when that name is null, it falls back to AccessAndroid.
        if (context instanceof SurveyActivity) {
            appName = ((SmartSuiteApp) ((SurveyActivity) context).getApplication()).appName;
        }

        if (appName == null) {
            appName = "AccessAndroid";
        }

        // Open the local job database
        dbHelper = new JobStore(context);
        // The helper is cast to JobDatabaseHelper to get a writable database. Any active job left
        // in it makes the constructor call connect() at once.
        dbHelper.database = ((JobDatabaseHelper) dbHelper.helper).getWritableDatabase();
        if (dbHelper.getActiveJobs().size() > 0) {
            connect();
        }
    }

    /*
        JobService
    */

    @Override
    public void setConnectionListener(PositionUploadJob job) {
        // Forwards the job's own fields to enqueue. Every failure, including missing credentials
        // or a missing service, is logged and swallowed, so callers get no signal.
        try {
            enqueue(job.jobType, job.when, job.file, job.arg1, job.arg2, job.arg3);
        } catch (Exception ex) {
            Log.e("x0.i", "Error submitting a job", ex);
        }
    }

    @Override
    public boolean isConnected() {
        // Reports false whether or not the service has been started.
        return false;
    }

    @Override
    public void connect() {
        boolean received;

        registerReceiver();

        Context ctx = context;

        // The Start intent carries this context's class name from getName, while enqueue uses
        // getCanonicalName; the two differ for nested classes.
        Intent svc = new Intent(ctx, AccessService.class);
        svc.putExtra("com.dratalia.access.service.method", "Start");
        svc.putExtra("com.dratalia.access.activity.name", ctx.getClass().getName());
        svc.putExtra("com.dratalia.access.app.name", appName);
        svc.putExtra("com.dratalia.access.service.primary.host", primaryHost);
        svc.putExtra("com.dratalia.access.service.primary.port", primaryPort);
        svc.putExtra("com.dratalia.access.service.secondary.host", secondaryHost);
        svc.putExtra("com.dratalia.access.service.secondary.port", secondaryPort);

        // The token file path is created lazily as .token in the data directory and shared through
        // the static DocumentUris.tokenFile.
        if (DocumentUris.tokenFile == null) {
            DocumentUris.tokenFile = new File(DocumentUris.getDataDirectory(), ".token");
        }
        File file = DocumentUris.tokenFile;
        received = file.exists();
        String userId = null;
        String password = null;

        // Any read or decode failure is ignored. userId may already be set while password stays
        // null, and both extras are sent even when null.
        if (received) {
            try {
                Properties props = new Properties();
                FileInputStream stream = new FileInputStream(file);
                props.load(stream);
                stream.close();

                userId = props.getProperty("User");

                password = RequestQueueProvider.decodeToken(props.getProperty("Token"));
            } catch (Exception ignored) {
            }
        }

        svc.putExtra("com.dratalia.access.service.userid", userId);
        svc.putExtra("com.dratalia.access.service.token", password);

        // startService returns null when no matching service component exists, and that case is
        // turned into ActivityNotFoundException.
        ComponentName componentName = ctx.startService(svc);
        if (componentName == null) {
            throw new ActivityNotFoundException("Can't find uploader service, declared in manifest?");
        }

    }

    public void registerReceiver() {
        // Registers only while receiver is null, so repeated connect() calls still leave a single
        // receiver. From API 33 the flag form is required, and the receiver is registered as
        // exported.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dratalia.access.service.update");
            receiver = new AppEventReceiver(2, this); // ServiceReceiver

            int android_version = Build.VERSION.SDK_INT;

            Context ctx = context;
            if (android_version >= Build.VERSION_CODES.TIRAMISU) {
                ctx.registerReceiver(receiver, filter, ctx.RECEIVER_EXPORTED);
            } else {
                ctx.registerReceiver(receiver, filter);
            }
        }
    }

    /** Drops the pending jobs of this session (the user chose to leave without them). */
    @Override
    public void reset() {
        for (Object job : dbHelper.getActiveJobs())
            dbHelper.deleteJob((DeferredJob) job);
    }

    /** Stops the service's job thread, if it runs in this process, and the update receiver. */
    @Override
    public void stop() {
        if (DeferredOperationManager.instance != null)
            DeferredOperationManager.instance.stop();
        disconnect();
    }

    @Override
    public boolean hasPendingJobs() {
        // True while the JobStore still lists active jobs; the same check drives the constructor's
        // connect().
        return dbHelper.getActiveJobs().size() > 0;
    }

    public void enqueue(String jobType, long when, File file, String arg1, String arg2, String arg3) {
        Context ctx = context;

        Intent svc = new Intent(ctx, AccessService.class);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The stored job id, 0 when absent, is sent with this intent. The counter is advanced only
        // after credentials are found: for example, 5 is sent and 6 is stored.
        int job_id = prefs.getInt("com.dratalia.access.service.job_id", 0);

        svc.putExtra("com.dratalia.access.service.method", "Upload");
        svc.putExtra("com.dratalia.access.service.type", jobType);
        svc.putExtra("com.dratalia.access.service.id", job_id);
        svc.putExtra("com.dratalia.access.service.when", when);

        svc.putExtra("com.dratalia.access.service.path", file.getAbsolutePath());

        svc.putExtra("com.dratalia.access.service.arg1", arg1);
        svc.putExtra("com.dratalia.access.service.arg2", arg2);
        svc.putExtra("com.dratalia.access.service.arg3", arg3);

        svc.putExtra("com.dratalia.access.app.name", appName);
        svc.putExtra("com.dratalia.access.service.primary.host", primaryHost);
        svc.putExtra("com.dratalia.access.service.primary.port", primaryPort);
        svc.putExtra("com.dratalia.access.service.secondary.host", secondaryHost);
        svc.putExtra("com.dratalia.access.service.secondary.port", secondaryPort);

        svc.putExtra("com.dratalia.access.activity.name", ctx.getClass().getCanonicalName());

        // Credentials come from the active connection, or else from the token file
        String userName;
        String password;
        // A live connection's token is used as stored, while the token file's Token value passes
        // through decodeToken first.
        ServerConnection res = AccessManager.instance.connection;
        if (res != null) {
            userName = res.userName;
            password = res.token;
        } else {
            if (DocumentUris.tokenFile == null) {
                DocumentUris.tokenFile = new File(DocumentUris.getDataDirectory(), ".token");
            }
            File file1 = DocumentUris.tokenFile;
            if (file1.exists()) {
                try {
                    Properties properties = new Properties();
                    FileInputStream fileInputStream = new FileInputStream(file1);
                    properties.load(fileInputStream);
                    fileInputStream.close();
                    userName = properties.getProperty("User");
                    password = properties.getProperty("Token");
                    password = RequestQueueProvider.decodeToken(password);
                } catch (Exception exception) {
                    userName = null;
                    password = null;
                }
            } else {
                userName = null;
                password = null;
            }
        }

        // Missing credentials abort before the job id is advanced and before the service is
        // started.
        if (userName == null
                || password == null) {
            throw new RuntimeException("No user credentials available, upload failed. Login and retry the operation.");
        }

        svc.putExtra("com.dratalia.access.service.userid", userName);
        svc.putExtra("com.dratalia.access.service.token", password);

        SharedPreferences.Editor editor = prefs.edit();
        job_id++;
        editor.putInt("com.dratalia.access.service.job_id", job_id);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the next enqueue already reads the new id.
        editor.apply();

        ComponentName cn = ctx.startService(svc);
        if (cn == null) {
            throw new ActivityNotFoundException("Can't find uploader service, declared in manifest?");
        }
    }

    @Override
    public synchronized void addListener(JobListener listener) {
        // Listeners are deduplicated by equals, and both listener methods synchronize on this
        // uploader.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(JobListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void disconnect() {
        try {
            if (receiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that case is ignored.
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalArgumentException ignored) {
        }

    }

    @Override
    public void sendCommand(String command) {
        // Replaces the secondary host with the given text and resets its port to 34015. The change
        // reaches the service only with the next connect or enqueue intent.
        this.secondaryHost = command;
        this.secondaryPort = 34015;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            float pressure = event.values[0];
            // each event includes a single value
        } else if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {
            float humidity = event.values[0];
            // each event includes a single value
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public File stageFile(File file, String defaultName) throws IOException {
        // Copy the file into the deferred directory under a unique name
        File staged_file;

        // Names are defaultName plus the milliseconds, such as upload123456.dat. On a clash the
        // time is zero-padded to 20 digits and a counter is added, giving
        // upload00000000000000123456_001.dat, then _002, and so on.
        long offset = System.currentTimeMillis();
        staged_file = new File(deferredDir, defaultName + offset + DATA_EXTENSION);
        if (staged_file.exists()) {
            int num_attempts = 1;
            while (true) {
                String auto_name = String.format("%s%020d_%03d%s", defaultName, offset, num_attempts, DATA_EXTENSION);

                staged_file = new File(deferredDir, auto_name);
                if (staged_file.exists()) {
                    num_attempts++;
                } else {
                    break;
                }
            }
        }

        // This is copy function
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(staged_file));
        // The output file is opened before the source, so a missing source throws
        // FileNotFoundException after an empty staged file already exists.
        BufferedInputStream bif = new BufferedInputStream(new FileInputStream(file));

        byte[] temp_buffer = new byte[4096];

        int read;
        // read returns -1 at the end of the stream, which ends the loop; each chunk of up to 4096
        // bytes is written as it is read.
        while ((read = bif.read(temp_buffer)) > 0) {
            bos.write(temp_buffer, 0, read);
        }

        bif.close();
        bos.flush();
        bos.close();
        return staged_file;
    }

    @Override
    public void upload(File file, ProjectRecord record, String defaultName) throws IOException {
        // arg1 takes the form :handle:name:Tracks, such as :42:Site:Tracks, which FileUploadJob
        // splits on colons to find the project and subfolder.
        String file_path = ":" + record.handle + ":" + record.name + ":" + "Tracks";

        File staged_file = stageFile(file, "uploadKMZ");
        enqueue("job.upload.kmz", System.currentTimeMillis(), staged_file, file_path, defaultName, "");
    }

    @Override
    public void uploadFile(File file, ProjectRecord record, String path, String defaultName) throws IOException {
        // Uses the same layout with a caller-chosen subfolder. Staged files get the upload prefix
        // and the plain job.upload type, with defaultName as arg2.
        String file_path = ":" + record.handle + ":" + record.name + ":" + path;

        File staged_file = stageFile(file, "upload");
        enqueue("job.upload", System.currentTimeMillis(), staged_file, file_path, defaultName, "");
    }

    @Override
    public void onConnectionError(ServerConnection job, Throwable ex) {
        // Any connection error simply re-sends the Start intent.
        connect();
    }
}
