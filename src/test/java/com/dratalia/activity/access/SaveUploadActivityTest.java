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
import app.design.SmartSuiteApp;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Point3;

import com.dratalia.smartdirt.model.SmartDirtApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The export of the localization as UploadDialogListener starts it: saved beside the project file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SaveUploadActivityTest {
    @Test
    public void savesTheLocalizationInThePickedFormat() throws Exception {
        File dir = Files.createTempDirectory("site").toFile();
        SurveyAlignmentController project = open(dir);
        ElevationData data = project.getElevationData();
        data.firstBenchmark = mark("Gate", 1000, 2000, 100);
        data.secondBenchmark = mark("", 1100, 2000, 101);
        data.startJob.position.setLatLonAlt(45.0, 7.0, 300);
        data.endJob.position.setLatLonAlt(45.0, 7.0013, 301);
        data.startJob.hasData = data.endJob.hasData = true;
        data.computeAlignment(false, Coordinate3.fromLatLonAlt(45.0, 7.0, 300), data.startJob, data.endJob, new Point3());

        SaveUploadActivity screen = start(".xml");
        assertEquals("site", screen.nameField.getText().toString());
        assertFalse(screen.uploadBox.isChecked());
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
        open(dir);
        SaveUploadActivity screen = start(".dc");
        save(screen);
        assertFalse(new File(dir, "site.dc").exists());
        assertFalse(screen.isFinishing());
    }

    private static SurveyAlignmentController open(File dir) {
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.projectFile = new File(dir, "site.adf");
        ((SmartSuiteApp) RuntimeEnvironment.getApplication()).project = project;
        return project;
    }

    private static Benchmark mark(String label, double east, double north, double elevation) {
        Benchmark mark = new Benchmark();
        mark.label = label;
        mark.position = new Point3(east, north, elevation);
        return mark;
    }

    /** The screen as UploadDialogListener kind 0 starts it for the project file site.adf. */
    private static SaveUploadActivity start(String extension) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveUploadActivity.class)
                .putExtra("*param*filename", "site")
                .putExtra("*param*projecthandle", 7)
                .putExtra("*param*extension*", extension)
                .putExtra("*param*optionUpload", "Upload XML:false");
        return Robolectric.buildActivity(SaveUploadActivity.class, intent).setup().get();
    }

    /** Clicks the Save button, the last view of the form. */
    private static void save(SaveUploadActivity screen) {
        ViewGroup form = (ViewGroup) screen.nameField.getParent();
        View button = form.getChildAt(form.getChildCount() - 1);
        button.performClick();
    }
}
