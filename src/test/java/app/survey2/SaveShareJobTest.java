package app.survey2;

import static app.net.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import access.ops.AccessManager;
import app.alignment.SurveyAlignmentController;
import app.archive.ProjectArchive;
import app.licensing.ServerConnection;
import app.project.CacheFile;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.scene.DismissListener;
import app.scene.Project;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;
import com.google.android.gms.internal.measurement.C1_2;

import dialogs.ProgressDialog2;

import java.io.File;

import layers.LayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save and share (J19): confirming the save on the main screen writes the open survey as the job
 * file in the project's folder, lists it with the project and queues its upload to "Job Files".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SaveShareJobTest {
    @Test
    public void confirmedSaveWritesTheJobFileAndQueuesItsUpload() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        // the project as the screen makes it for a file being opened
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.drawContext = project.viewState;
        project.layerManager = new LayerManager(screen, new Project(), false, project);
        project.record = new ProjectRecord();
        project.record.handle = 7;
        project.record.name = "Site";
        File jobFile = new File(new File(DocumentUris.getRootDir(), "Site"), "Site.adf");
        project.projectFile = jobFile;
        screen.setProject(project);
        // the user logged in to the Access server
        ServerConnection session = new ServerConnection(34015, "client", "127.0.0.1");
        session.userName = "surveyor";
        session.token = "secret";
        AccessManager.instance.connection = session;

        ProgressDialog2 confirm = ProgressDialog2.newConfirmDialog("Save", "Save and share the job?");
        confirm.onClick(null, DialogInterface.BUTTON_POSITIVE);
        new DismissListener(screen, confirm, null, 0).onDismiss(null);
        Dialog saving = ShadowDialog.getLatestDialog();
        await(() -> !saving.isShowing());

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
}
