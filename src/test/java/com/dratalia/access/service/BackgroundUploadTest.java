package com.dratalia.access.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.deferred.DeferredJob;
import app.deferred.DeferredOperationManager;
import app.deferred.DeferredUploader;
import app.licensing.ServerConnection;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** J20: an upload sent by DeferredUploader runs in AccessService against the stand-in Access server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    Application app;

    @Before
    public void login() throws Exception {
        new File(folder.getRoot(), "Site A").mkdir();
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.expired = true; // the account flag that enables the server operations of uploads
        server.start(new AccessProtocol(server));
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
        AccessManager.instance = new AccessManager(app, "test");
        ServerConnection connection = new ServerConnection(server.port(), "test", "127.0.0.1");
        connection.connect();
        connection.authenticate("ann", "secret");
        AccessManager.instance.connection = connection;
    }

    @After
    public void stop() throws Exception {
        if (DeferredOperationManager.instance != null)
            DeferredOperationManager.instance.stop();
        DeferredOperationManager.instance = null;
        DeferredUploader.instance = null;
        AccessManager.instance.connection.disconnect();
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
    }

    /** A track file of two unflagged points. */
    File track() throws Exception {
        File file = folder.newFile("track.dat");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(String.format("%-64s", "TRACKFILE1 0 1").getBytes(StandardCharsets.US_ASCII));
            for (int n = 0; n < 2; n++) {
                out.writeByte(0);
                out.writeLong(1000L * n);
                for (int value = 0; value < 5; value++)
                    out.writeDouble(n * 10 + value);
            }
        }
        return file;
    }

    /** Runs the main looper until the job sent at the time given has the status given (or 30 s passed). */
    static DeferredJob await(long when, int status) throws InterruptedException {
        DeferredJob job = null;
        for (int i = 0; i < 1200 && (job == null || job.status != status); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            job = DeferredOperationManager.instance.jobStore.getJobByTime(when);
        }
        return job;
    }

    @Test
    public void uploadIntentIsSavedRunAndReported() throws Exception {
        File file = track();
        new DeferredUploader(app, "test").enqueue("job.upload.position", 5000L, file, "ann", "Site%20A,1", "2");
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(AccessService.class, upload).create().startCommand(0, 1);

        assertEquals(4, await(5000L, 4).status);
        assertFalse(file.exists());
        List<String> lines = Files.readAllLines(new File(folder.getRoot(), "Site A/positions.csv").toPath());
        assertEquals(List.of("ann,0,0.0,1.0,2.0,3.0,4.0", "ann,1000,10.0,11.0,12.0,13.0,14.0"), lines);
        Intent update = shadowOf(app).getBroadcastIntents().stream()
            .filter(i -> i.getAction().equals("com.dratalia.access.service.update")).reduce((a, b) -> b).get();
        assertEquals(0, update.getLongExtra("com.dratalia.access.service.update.when", -1));
    }

    /** A file upload the server can't store fails after its retries: a notification leads back to the sender with the job's id. */
    @Test
    public void failedUploadIsNotifiedWithTheJobToReopen() throws Exception {
        DeferredUploader uploader = new DeferredUploader(app, "test");
        uploader.connect();
        AccessService service = Robolectric.buildService(AccessService.class, shadowOf(app).getNextStartedService())
            .create().startCommand(0, 1).get();
        while (DeferredOperationManager.instance.thread != null)
            Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
        uploader.enqueue("job.upload", 6000L, folder.newFile("a.dat"), ":1:Site A:Job Files", "a.txt", "");
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);

        assertEquals(7, await(6000L, 7).status);
        ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 1200 && (notes.getNotification(1000) == null || notes.getNotification(1000).contentIntent == null); i++)
            Thread.sleep(25);
        Notification note = notes.getNotification(1000);
        Intent reopen = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(app.getClass().getName(), reopen.getComponent().getClassName());
        assertEquals(0, reopen.getLongExtra("com.dratalia.access.service.job_fail", -1));
    }
}
