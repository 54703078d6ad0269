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
import android.os.Looper;

import access.ops.AccessManager;
import app.alignment.SurveyAlignmentController;
import app.archive.ProjectArchive;
import app.licensing.ServerConnection;
import app.project.CacheFile;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.scene.Project;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;

import layers.LayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save and share (J19): confirming the save that back offers on the main screen writes the open survey as the job
 * file in the project's folder, lists it with the project and queues its upload to "Job Files".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SaveShareJobTest {
    SmartDirtActivity screen;
    File jobFile;

    /** The main screen with the project Site open, as the screen makes it for a file being opened. */
    @Before
    public void openProject() {
        // the project folders, token file and login of an earlier test's storage are gone
        ProjectManager.instance = null;
        DocumentUris.tokenFile = null;
        if (AccessManager.instance != null) {
            AccessManager.instance.connection = null;
        }
        screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.drawContext = project.viewState;
        project.layerManager = new LayerManager(screen, new Project(), false, project);
        project.record = new ProjectRecord();
        project.record.handle = 7;
        project.record.name = "Site";
        jobFile = new File(new File(DocumentUris.getRootDir(), "Site"), "Site.adf");
        project.projectFile = jobFile;
        screen.setProject(project);
    }

    @After
    public void logOut() {
        AccessManager.instance.connection = null;
    }

    /** Back on the main screen asks to save and share the job first: Yes runs the save to its end. */
    private void saveAndShare() throws Exception {
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.save_job_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog saving = ShadowDialog.getLatestDialog();
        await(() -> !saving.isShowing());
    }

    @Test
    public void confirmedSaveWritesTheJobFileAndQueuesItsUpload() throws Exception {
        // the user logged in to the Access server
        ServerConnection session = new ServerConnection(34015, "client", "127.0.0.1");
        session.userName = "surveyor";
        session.token = "secret";
        AccessManager.instance.connection = session;
        saveAndShare();

        ProjectArchive saved = new ProjectArchive(jobFile);
        saved.readInfo(saved.zip.getEntry(ProjectArchive.INFO));
        assertEquals(C1_2.VERSION, saved.info.getProperty("Version"));
        CacheFile listed = ProjectManager.getDefaultInstance().getCachedFile(jobFile);
        assertEquals("Site", listed.project.name);
        assertEquals("Job Files", listed.groupName);
        Intent upload = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals("job.upload", upload.getStringExtra("com.dratalia.access.service.type"));
        assertEquals(":7:Site:Job Files", upload.getStringExtra("com.dratalia.access.service.arg1"));
        assertEquals("Site.adf", upload.getStringExtra("com.dratalia.access.service.arg2"));
    }

    /**
     * Without a login the upload can't be queued: the saved file stays and the user is asked to log in (error
     * 301); a login starts the save again.
     */
    @Test
    public void saveWithoutLoginKeepsTheFileAndAsksToLogInThenSavesAgain() throws Exception {
        saveAndShare();
        assertTrue(jobFile.exists());
        assertNull(shadowOf(screen.getApplication()).getNextStartedService());

        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.login_title), shadowOf(login).getTitle().toString());
        int shown = ShadowDialog.getShownDialogs().size();
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the save runs again (its progress dialog), and without a login asks again
        assertTrue(ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()).stream()
                .anyMatch(dialog -> dialog instanceof ProgressDialog));
    }
}
