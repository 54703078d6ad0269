package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.deferred.DeferredUploader;
import app.licensing.LicenseManager;
import app.license.LicenseListFragment;
import app.licensing.ServerConnection;
import app.model.LicenseUser;
import app.model.SiteLicense;
import app.project.DocumentUris;
import app.project.ProjectManager;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.activity.license.LicenceKeysTest;
import com.dratalia.activity.license.TabbedLicenseActivity;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Exit from the main screen, logged in on the licence screen to the stand-in Access server, which refuses every
 * licence. Background operations wait in the test's executor: the last close operation, whose observer ends the
 * process, is left unrun.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ExitAndReleaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    SmartDirtActivity screen;
    ServerConnection connection;
    PausedExecutorService operations = new PausedExecutorService();

    @Before
    public void logIn() throws Exception {
        // each test has its own storage: no project manager of an earlier one
        ProjectManager.instance = null;
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        screen = LicenceKeysTest.startMainScreen(server);
        TabbedLicenseActivity licence = LicenceKeysTest.openLicenceScreen(screen);
        LicenceKeysTest.submit(licence, "ann", "secret");
        LicenseListFragment keys = (LicenseListFragment) licence.getFragmentManager().findFragmentByTag("keys");
        LicenceKeysTest.await(() -> !keys.errorMessage.isEmpty()); // no keys listed: this site has none
        connection = AccessManager.instance.connection;
        ShadowPausedAsyncTask.overrideExecutor(operations);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
        LicenseManager.getInstance().license = null;
        operations.shutdownNow();
    }

    @Test
    public void backWithNoKeyHeldClosesTheConnectionAndFinishes() throws Exception {
        assertNull(LicenseManager.getInstance().getSiteLicense(false));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(operations.runNext()); // the close; its observer is left on the main looper

        assertNull(connection.socket);
        for (int i = 0; i < 1200 && !server.clients.isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertTrue(server.clients.isEmpty());
    }

    /** Uploads still waiting: back asks first; "No" drops them and leaves. */
    @Test
    public void backWithUploadsWaitingAsksAndNoLeavesWithoutThem() throws Exception {
        ContentValues job = new ContentValues();
        job.put("jobid", 1);
        job.put("jobtime", 1L);
        job.put("type", "job.upload");
        job.put("status", "Waiting");
        job.put("src", folder.newFile("survey.kmz").getPath());
        job.put("arg1", "");
        job.put("arg2", "");
        job.put("arg3", "");
        DeferredUploader uploads = (DeferredUploader) AccessManager.instance.getJobService();
        ((SQLiteDatabase) uploads.dbHelper.database).insert("jobs", null, job);

        screen.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.action_access_throbber), shadowOf(ask).getMessage().toString());
        assertFalse(screen.isFinishing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(uploads.hasPendingJobs());
        assertTrue(screen.isFinishing());
    }

    /** A key held: back asks whether to keep it reserved; "Leave now" closes the connection and the app exits. */
    @Test
    public void leaveNowOnTheKeyDialogExits() throws Exception {
        SiteLicense held = new SiteLicense();
        held.status = 4;
        held.type = 1;
        held.siteName = "North";
        held.expiration = System.currentTimeMillis() + 86400000L;
        held.users.add(new LicenseUser("1", "SmartDirt", "ann", null));
        LicenseManager.getInstance().license = held;

        screen.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.action_release_none), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(operations.runNext()); // the close, whose observer exits as exitApp does
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(connection.socket);
        assertTrue(screen.isFinishing());
    }

    /** The file list's Exit button (result -42) ends the app. */
    @Test
    public void fileListExitEndsTheApp() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        TabbedFilelistActionBar list = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get();
        list.findViewById(R.id.file_list_exit).performClick();
        assertEquals(-42, shadowOf(list).getResultCode());

        shadowOf(screen).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    /**
     * With a project open, back first offers to save and share the job; declining it offers the exit choices:
     * leaving without saving exits as back does, and saving the tracks and measures goes to the file list.
     */
    @Test
    public void exitChoicesLeaveWithoutSavingOrSaveAndOpenTheFileList() throws Exception {
        // a job file chosen in the file list
        File job = new File(DocumentUris.getLocalCacheDir(), "Site.adf");
        Files.copy(OpenProjectTest.designJob("Site.adf").toPath(), job.toPath());
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        while (list.requestCode != 0) {
            list = shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("Choice", job.getPath()));
        for (int i = 0; i < 10; i++) {
            operations.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.projectLoaded);
        shadowOf(screen).clearNextStartedActivities();

        exitChoices().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TabbedFilelistActionBar.class.getName(),
            shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(screen.isFinishing());

        exitChoices().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // only the click: the close operation's observer would end the process
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(screen.skipFileSave);
        assertTrue(screen.isFinishing());
        while (operations.runNext()) {
            // the save's tasks, then the close
        }
        assertNull(connection.socket);
    }

    /** The exit choices that back shows once its offer to save and share the job is declined. */
    private AlertDialog exitChoices() {
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.save_job_message), shadowOf(save).getMessage().toString());
        save.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.exit_choice_message), shadowOf(choices).getMessage().toString());
        return choices;
    }
}
