package com.dratalia.access.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.deferred.DeferredOperationManager;
import app.deferred.DeferredUploader;
import app.elevation.MapPointFragmentTest;
import app.elevation.TrackerFragment;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;
import app.tracker.MeasurementTrackerTest;

import com.dratalia.activity.access.FileListChoiceTest;
import com.dratalia.activity.access.TabbedJobsActionBar;
import com.dratalia.activity.license.LicenceKeysTest;
import com.dratalia.activity.license.TabbedLicenseActivity;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A track closed on the main screen is queued, run in AccessService and sent to the stand-in Access server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    Application app;

    @Before
    public void start() throws Exception {
        stopUploads(); // an earlier test's screen may have queued an upload whose sender is still running
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.expired = true; // the account flag that enables the server operations of uploads
        server.start(new AccessProtocol(server));
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
    }

    /** Stops the upload sender and waits for its run to end: a later sender bails while the run's lock is held. */
    static void stopUploads() throws InterruptedException {
        Thread sender = DeferredOperationManager.instance == null ? null : DeferredOperationManager.instance.thread;
        if (DeferredOperationManager.instance != null)
            DeferredOperationManager.instance.stop();
        if (sender != null)
            sender.join(30000);
        DeferredOperationManager.instance = null;
        DeferredUploader.instance = null;
    }

    @After
    public void stop() throws Exception {
        stopUploads();
        if (AccessManager.instance != null && AccessManager.instance.connection != null)
            AccessManager.instance.connection.disconnect();
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
        SurveyActivity.fileListShown = false;
    }

    /** Runs the main looper until the condition holds (or 30 s passed). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The main screen with a project open and a login, where tracker mode's panel records a track of two fixes and closes it. */
    SmartDirtActivity closeTrack() throws Exception {
        return closeTrack(OpenProjectTest.designJob("Site.adf"));
    }

    SmartDirtActivity closeTrack(File design) throws Exception {
        ShadowLocationManager gps = MapPointFragmentTest.gpsOn();
        SmartDirtActivity screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(design)));
        ShadowPausedAsyncTask.reset();
        // logged in on the licence screen that the start opened
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().equals(TabbedLicenseActivity.class.getName())) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        TabbedLicenseActivity licence = Robolectric.buildActivity(TabbedLicenseActivity.class, started.intent).setup().get();
        LicenceKeysTest.submit(licence, "ann", "secret");
        LicenceKeysTest.awaitLists(licence); // the screen's key list ends before the server stops
        shadowOf(screen).clickMenuItem(R.id.menu_tracker);
        shadowOf(Looper.getMainLooper()).idle();
        TrackerFragment panel = (TrackerFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        MeasurementTrackerTest.fix(gps, 45.0, 500);
        panel.trackButton.performClick();
        MeasurementTrackerTest.fix(gps, 45.0, 1000);
        MeasurementTrackerTest.fix(gps, 45.0001, 2000);
        panel.trackButton.performClick();
        assertFalse(screen.surveyTracker.recording);
        return screen;
    }

    /** Starts the upload service with the two jobs the closed track queued (the KMZ is job 0, the positions job 1). */
    AccessService runJobs() {
        AccessService service = Robolectric.buildService(AccessService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        return service;
    }

    /** The opened job is a loose file, of the default project (handle 0, no name): its positions go without a project. */
    @Test
    public void closedTrackIsSent() throws Exception {
        closeTrack();
        runJobs();
        File positions = new File(folder.getRoot(), "positions.csv");
        await(() -> positions.length() > 0);
        List<String> lines = Files.readAllLines(positions.toPath());
        assertEquals(List.of("ann,1000,45.0,-75.0,100.0,0.0,0.0", "ann,2000,45.0001,-75.0,100.0,0.0,0.0"), lines);

        // the KMZ goes to the project's Tracks folder; the stand-in keeps the default project's files in .uploads
        File tracks = new File(folder.getRoot(), ".uploads/Tracks");
        await(() -> tracks.list() != null && tracks.list().length == 1);
        try (ZipFile kmz = new ZipFile(tracks.listFiles()[0])) {
            assertTrue(tracks.list()[0].endsWith(".kmz"));
            assertTrue(new String(kmz.getInputStream(kmz.getEntry("doc.kml")).readAllBytes(), StandardCharsets.UTF_8)
                .contains("-75.0,45.0001,100.0"));
        }
    }

    /** The track of a project saved on the device but not held by the server: the project is added there, and the KMZ goes to its Tracks folder. */
    @Test
    public void trackOfAProjectTheServerLacksGoesToItsNewTracksFolder() throws Exception {
        ProjectRecord project = FileListChoiceTest.savedProject("Base.adf");
        File design = new File(ProjectManager.getDefaultInstance().accessDir, "North/Base.adf");
        design.getParentFile().mkdirs();
        Files.copy(OpenProjectTest.designJob("Base.adf").toPath(), design.toPath());
        closeTrack(design);
        ProjectManager manager = ProjectManager.getDefaultInstance();
        // the project list that the login refreshed (without North) has been read
        await(() -> manager.lastRefreshTime != 0 && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        project.sessionId = manager.sessionId;
        manager.updateProjects(List.of(project)); // listed by the server before it lost the project
        runJobs();
        File tracks = new File(folder.getRoot(), ".uploads/Projects/North/Tracks");
        await(() -> tracks.list() != null && tracks.list().length == 1);
    }

    /** A job whose file is gone (the app's storage was cleared) fails; its notification opens the jobs list. */
    @Test
    public void failedJobsNotificationOpensTheJobsList() throws Exception {
        SmartDirtActivity screen = closeTrack();
        for (File staged : AccessManager.instance.uploader.deferredDir.listFiles((dir, name) -> name.endsWith(DeferredUploader.DATA_EXTENSION)))
            staged.delete();
        runJobs();
        ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        await(() -> notes.getNotification(1000) != null && notes.getNotification(1000).contentIntent != null);
        Notification note = notes.getNotification(1000);
        Intent reopen = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(SmartDirtActivity.class.getName(), reopen.getComponent().getClassName());
        // one main screen: the open one gets the intent, no second screen starts on the design it holds
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(reopen.getComponent(), 0).launchMode);
        screen.onNewIntent(reopen);
        assertEquals(TabbedJobsActionBar.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Jobs queued while the server can't be reached wait; a connectivity change sends them at once. */
    @Test
    public void waitingJobsAreSentWhenTheNetworkComesBack() throws Exception {
        closeTrack();
        int port = server.port();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_server", "127.0.0.1:1").commit();
        runJobs();
        await(() -> DeferredOperationManager.instance.retryDelay > 10000);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_server", "127.0.0.1:" + port).commit();
        long back = System.currentTimeMillis();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        File positions = new File(folder.getRoot(), "positions.csv");
        await(() -> positions.length() > 0);
        // well before the 20 s pause after the failed connection ends
        assertTrue(System.currentTimeMillis() - back < 10000);
    }
}
