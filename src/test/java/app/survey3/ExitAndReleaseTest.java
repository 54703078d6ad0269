package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.alignment.SurveyAlignmentController;
import app.deferred.DeferredUploader;
import app.licensing.LicenseManager;
import app.licensing.ServerConnection;
import app.project.ProjectRecord;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Exit (J23) from the main screen, logged in to the stand-in Access server, which refuses every licence. The
 * close operation runs in the test's thread; its observer, which ends the process, is left unrun on the paused
 * main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ExitAndReleaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AccessServer server;
    SmartDirtActivity screen;
    ServerConnection connection;

    @Before
    public void logIn() throws Exception {
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        AccessManager.instance = null;
        screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
        AccessManager manager = AccessManager.instance;
        manager.credentials = new String[] {"ann", "secret"};
        AtomicReference<Throwable[]> login = new AtomicReference<>();
        manager.login(screen, (c, error) -> login.set(new Throwable[] {error}), true);
        for (int i = 0; i < 1200 && login.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(login.get()[0]);
        connection = manager.connection;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // a later screen would otherwise ask for a key with this login, at the stopped server
        AccessManager.instance = null;
    }

    @Test
    public void backWithNoKeyHeldClosesTheConnectionAndFinishes() throws Exception {
        assertNull(LicenseManager.getInstance().getSiteLicense(false));
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertNull(connection.socket);
        for (int i = 0; i < 1200 && !server.clients.isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertTrue(server.clients.isEmpty());
    }

    /** Uploads still waiting: back asks first, and staying keeps the screen and the connection. */
    @Test
    public void backWithUploadsWaitingAsksAndStayKeepsTheScreen() throws Exception {
        ContentValues job = new ContentValues();
        job.put("jobid", 1);
        job.put("jobtime", 1L);
        job.put("type", "job.upload");
        job.put("status", "Waiting");
        job.put("src", folder.newFile("survey.kmz").getPath());
        job.put("arg1", "");
        job.put("arg2", "");
        job.put("arg3", "");
        ((SQLiteDatabase) ((DeferredUploader) AccessManager.instance.getJobService()).dbHelper.database)
            .insert("jobs", null, job);

        screen.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        assertEquals(screen.getString(R.string.action_access_throbber), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertFalse(screen.isFinishing());
        assertNotNull(connection.socket);
    }

    /**
     * With a project open, back first offers to save and share the job; declining it offers the exit choices:
     * leaving without saving exits as back does, and saving the tracks and measures goes to the file list.
     */
    @Test
    public void exitChoicesLeaveWithoutSavingOrSaveAndOpenTheFileList() throws Exception {
        SurveyAlignmentController project = SettingsPanelTest.openProject(screen);
        project.record = new ProjectRecord();
        project.record.name = "Site";
        project.projectDir = folder.getRoot();
        screen.setProject(project);
        // the licence screen that the start opened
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
