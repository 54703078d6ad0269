package com.dratalia.activity.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.filelist.FileItem;
import app.geometry.Grid;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.project.ProjectRecord;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J3: the main screen's open menu lists the project files; the one clicked comes back and is opened. */
@RunWith(RobolectricTestRunner.class)
public class FileListChoiceTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
    }

    @Test
    public void fileListReturnsTheChosenFile() throws Exception {
        ProjectManager.instance = null;
        File chosen = new File(DocumentUris.getLocalCacheDir(), "Pad 3.adf");
        C1_2 writer = new C1_2(chosen);
        writer.g(new Grid(true, new String[] {"Pad"}));
        writer.c();
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        ShadowActivity main = shadowOf(screen);
        while (main.getNextStartedActivityForResult() != null) { } // the licence screen of the start

        main.clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult started = main.getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        TabbedFilelistActionBar list = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get();
        ListView files = list.findViewById(R.id.file_list);
        shadowOf(files).performItemClick(shadowOf(files).findIndexOfItemContainingText("Pad 3.adf"));

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(chosen.getCanonicalPath(), result.getStringExtra("Choice"));
        main.receiveResult(started.intent, Activity.RESULT_OK, result);
        for (int i = 0; i < 10; i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.projectLoaded);
        assertEquals(chosen.getCanonicalFile(), screen.project.projectFile.getCanonicalFile());
        assertEquals("Pad", screen.project.currentGrid.name);
    }

    /** Job files saved into a project folder are listed after the loose ones; a saved file since deleted leaves the list and the table. */
    @Test
    public void listShowsSavedJobFilesAndDropsDeletedOnes() throws Exception {
        ProjectManager.instance = null;
        ProjectManager manager = ProjectManager.getDefaultInstance();
        ProjectRecord project = new ProjectRecord();
        project.name = "North";
        project.handle = 12;
        manager.addFileToProject(null, project, "Base.adf", "Job Files");
        manager.addFileToProject(null, project, "Gone.adf", "Job Files");
        new File(manager.accessDir, "North/Base.adf").createNewFile();
        new File(manager.rootDir, "Pad 3.adf").createNewFile();
        File gone = new File(manager.accessDir, "North/Gone.adf");
        assertNotNull(manager.getCachedFile(gone));

        ListView files = Robolectric.buildActivity(TabbedFilelistActionBar.class).setup().get().findViewById(R.id.file_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.getCount(); i++) {
            names.add(((FileItem) files.getItemAtPosition(i)).file.getName());
        }
        assertEquals(List.of("Pad 3.adf", "Base.adf"), names);
        assertNull(manager.getCachedFile(gone));
    }
}
