package com.dratalia.activity.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.alignment.SurveyAlignmentController;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Point3;
import app.project.ProjectRecord;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The export of the localization from the main menu: the picked format (UploadDialogListener) opens the save
 * screen, which saves it beside the project file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SaveUploadActivityTest {
    @Test
    public void savesTheLocalizationInThePickedFormat() throws Exception {
        File dir = Files.createTempDirectory("site").toFile();
        SmartDirtActivity main = Robolectric.buildActivity(SmartDirtActivity.class).create().start().get();
        SurveyAlignmentController project = open(main, dir);
        ElevationData data = project.getElevationData();
        data.firstBenchmark = mark("Gate", 1000, 2000, 100);
        data.secondBenchmark = mark("", 1100, 2000, 101);
        data.startJob.position.setLatLonAlt(45.0, 7.0, 300);
        data.endJob.position.setLatLonAlt(45.0, 7.0013, 301);
        data.startJob.hasData = data.endJob.hasData = true;
        data.computeAlignment(false, Coordinate3.fromLatLonAlt(45.0, 7.0, 300), data.startJob, data.endJob, new Point3());

        SaveUploadActivity screen = export(main, 2);
        assertEquals("site", screen.nameField.getText().toString());
        assertEquals(".xml", screen.extension);
        assertTrue(screen.uploadBox.isChecked());
        screen.uploadBox.setChecked(false);
        save(screen);

        File file = new File(dir, "site.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(xml.contains("<Point name=\"Gate\" north=\"2000.0000\" east=\"1000.0000\" elevation=\"100.0000\""));
        assertTrue(xml.contains("<Point name=\"BM2\""));
        assertTrue(xml.contains("longitude=\"7.001300000\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(file.getPath(), shadowOf(screen).getResultIntent().getStringExtra("*param*filename"));
    }

    @Test
    public void keepsTheScreenOpenWithoutAnAlignment() throws Exception {
        File dir = Files.createTempDirectory("site").toFile();
        SmartDirtActivity main = Robolectric.buildActivity(SmartDirtActivity.class).create().start().get();
        open(main, dir);
        SaveUploadActivity screen = export(main, 1);
        assertEquals(".dc", screen.extension);
        save(screen);
        assertFalse(new File(dir, "site.dc").exists());
        assertFalse(screen.isFinishing());
    }

    /** The survey of site.adf in dir (project 7) open on the main screen. */
    private static SurveyAlignmentController open(SmartDirtActivity main, File dir) {
        SurveyAlignmentController project = SettingsPanelTest.openProject(main);
        project.projectFile = new File(dir, "site.adf");
        project.record = new ProjectRecord();
        project.record.handle = 7;
        project.record.name = "Site";
        project.projectDir = dir;
        main.setProject(project);
        return project;
    }

    private static Benchmark mark(String label, double east, double north, double elevation) {
        Benchmark mark = new Benchmark();
        mark.label = label;
        mark.position = new Point3(east, north, elevation);
        return mark;
    }

    /** The save screen that the main menu's export starts for the format at position item. */
    private static SaveUploadActivity export(SmartDirtActivity main, int item) {
        shadowOf(main).clickMenuItem(R.id.job_export);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SaveUploadActivity.class, started).setup().get();
    }

    /** Clicks the Save button, the last view of the form. */
    private static void save(SaveUploadActivity screen) {
        ViewGroup form = (ViewGroup) screen.nameField.getParent();
        View button = form.getChildAt(form.getChildCount() - 1);
        button.performClick();
    }
}
