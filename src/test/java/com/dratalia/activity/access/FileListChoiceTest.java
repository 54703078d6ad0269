package com.dratalia.activity.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import app.filelist.FileItem;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The file list (opened and chosen from in OpenProjectTest): which job files it lists. */
@RunWith(RobolectricTestRunner.class)
public class FileListChoiceTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
    }

    /** A fresh project manager with the job file of that name saved into the project North (handle 12). */
    public static ProjectRecord savedProject(String file) throws Exception {
        ProjectManager.instance = null;
        ProjectRecord project = new ProjectRecord();
        project.name = "North";
        project.handle = 12;
        ProjectManager.getDefaultInstance().addFileToProject(null, project, file, "Job Files");
        return project;
    }

    /** Job files saved into a project folder are listed after the loose ones; a saved file since deleted leaves the list and the table. */
    @Test
    public void listShowsSavedJobFilesAndDropsDeletedOnes() throws Exception {
        ProjectRecord project = savedProject("Base.adf");
        ProjectManager manager = ProjectManager.getDefaultInstance();
        manager.addFileToProject(null, project, "Gone.adf", "Job Files");
        new File(manager.accessDir, "North/Base.adf").createNewFile();
        new File(manager.rootDir, "Pad 3.adf").createNewFile();
        File gone = new File(manager.accessDir, "North/Gone.adf");
        assertNotNull(manager.getCachedFile(gone));

        // the file list that the main menu's Projects item opens
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (started.requestCode != 0) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        ListView files = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get().findViewById(R.id.file_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.getCount(); i++) {
            names.add(((FileItem) files.getItemAtPosition(i)).file.getName());
        }
        assertEquals(List.of("Pad 3.adf", "Base.adf"), names);
        assertNull(manager.getCachedFile(gone));
    }
}
