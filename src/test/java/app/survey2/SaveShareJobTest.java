package app.survey2;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.os.Looper;

import access.ops.AccessManager;
import access.server.AccessProtocol;
import access.server.AccessServer;
import app.survey3.OpenProjectTest;
import app.survey3.SurveyActivity;
import com.dratalia.activity.license.LicenceKeysTest;
import com.dratalia.activity.license.TabbedLicenseActivity;
import app.archive.ProjectArchive;
import app.license.LicenseListFragment;
import app.project.CacheFile;
import app.project.DocumentUris;
import app.project.ProjectManager;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save and share: confirming the save that back offers on the main screen writes the open survey as the job
 * file in the project's folder, lists it with the project and queues its upload to "Job Files".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SaveShareJobTest {
    SmartDirtActivity screen;
    File jobFile;

    /** The main screen with the project Site open, as the screen makes it for a file being opened. */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    AccessServer server;

    /** The main screen with the job file Site.adf sent to it open. */
    @Before
    public void openProject() throws Exception {
        // the token file and login of an earlier test's storage are gone
        DocumentUris.tokenFile = null;
        AccessManager.instance = null;
        screen = OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(OpenProjectTest.designJob("Site.adf"))));
        // the save's tasks run in the background
        ShadowPausedAsyncTask.reset();
        jobFile = screen.project.projectFile;
    }

    @After
    public void logOut() throws Exception {
        if (server != null) {
            server.stop();
        }
        AccessManager.instance = null;
        SurveyActivity.fileListShown = false;
    }

    /** Back on the main screen asks to save and share the job first: Yes runs the save to its end. */
    private void saveAndShare() throws Exception {
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.save_job_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the save's progress (a licence error dialog of the start may come after it)
        Dialog saving = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
        await(() -> !saving.isShowing());
    }

    /** The stand-in Access server, which the app's setting points at. */
    private void startServer() throws Exception {
        server = new AccessServer(folder.getRoot(), 0, "ann", "secret");
        server.start(new AccessProtocol(server));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("access_server", "127.0.0.1:" + server.port()).commit();
    }

    @Test
    public void confirmedSaveWritesTheJobFileAndQueuesItsUpload() throws Exception {
        // the user logged in on the licence screen that the start opened, at the stand-in Access server
        startServer();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().equals(TabbedLicenseActivity.class.getName())) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        TabbedLicenseActivity licence = Robolectric.buildActivity(TabbedLicenseActivity.class, started.intent).setup().get();
        LicenceKeysTest.submit(licence, "ann", "secret");
        LicenseListFragment keys = (LicenseListFragment) licence.getFragmentManager().findFragmentByTag("keys");
        await(() -> !keys.errorMessage.isEmpty()); // this site has no keys
        // the file as it was sent, dated long ago: the save writes it anew
        jobFile.setLastModified(0);
        saveAndShare();

        assertTrue(jobFile.lastModified() > 0);
        ProjectArchive saved = new ProjectArchive(jobFile);
        saved.readInfo(saved.zip.getEntry(ProjectArchive.INFO));
        assertEquals(C1_2.VERSION, saved.info.getProperty("Version"));
        CacheFile listed = ProjectManager.getDefaultInstance().getCachedFile(jobFile);
        // a job sent by another app belongs to the default project (handle 0, no name), whose folder is the root
        assertEquals(new File(DocumentUris.getRootDir(), "Site.adf"), jobFile);
        assertEquals(0, listed.project.handle);
        assertEquals("Job Files", listed.groupName);
        Intent upload = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals("job.upload", upload.getStringExtra("com.dratalia.access.service.type"));
        assertEquals(":0::Job Files", upload.getStringExtra("com.dratalia.access.service.arg1"));
        assertEquals("Site.adf", upload.getStringExtra("com.dratalia.access.service.arg2"));
    }

    /**
     * Without a login the upload can't be queued: the saved file stays and the user is asked to log in (error
     * 301); OK shows the Access login, and after it the save runs again and queues the upload.
     */
    @Test
    public void saveWithoutLoginKeepsTheFileAndAsksToLogInThenSavesAgain() throws Exception {
        startServer();
        saveAndShare();
        assertTrue(jobFile.exists());
        assertNull(shadowOf(screen.getApplication()).getNextStartedService());

        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.login_title), shadowOf(login).getTitle().toString());
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        jobFile.setLastModified(0);
        LicenceKeysTest.submit(screen, "ann", "secret");
        await(() -> shadowOf(screen.getApplication()).peekNextStartedService() != null);
        assertTrue(jobFile.lastModified() > 0);
        Intent upload = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals("Site.adf", upload.getStringExtra("com.dratalia.access.service.arg2"));
    }
}
