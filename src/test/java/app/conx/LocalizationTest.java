package app.conx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.alignment.SurveyAlignmentController;
import app.design.DesignProjectController;
import app.geometry.Benchmark;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Point3;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;

import dialogs.ValueState;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The elevation entry's dismissal runs the localization task on the main screen's alignment. The
 * screen is only created: the test begins behind the licence check of its resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class LocalizationTest {
    @Before
    public void runTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void elevationEntryWritesTheLocalizationInTheChosenFormat() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        File dir = Files.createTempDirectory("site").toFile();
        open(screen, dir);
        ElevationData data = screen.project.getElevationData();
        data.firstBenchmark = new Benchmark();
        data.firstBenchmark.position = new Point3(1000, 2000, 100);
        data.secondBenchmark = new Benchmark();
        data.secondBenchmark.position = new Point3(1100, 2000, 101);
        data.startJob.position.setLatLonAlt(45.0, 7.0, 300);
        data.endJob.position.setLatLonAlt(45.0, 7.0013, 301);
        data.startJob.hasData = data.endJob.hasData = true;
        data.computeAlignment(false, Coordinate3.fromLatLonAlt(45.0, 7.0, 300), data.startJob, data.endJob, new Point3());
        // Method 2 is the DC format (UploadDialogListener's second item).
        screen.defaultAlignMethod = 2;
        ValueState entry = new ValueState();
        entry.cancelled = false;
        entry.value = 12.5;

        new DismissHandler(entry, screen, 1).onDismiss(null);
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File(dir, "site.dc");

        String[] lines = new String(Files.readAllBytes(file.toPath()), "UTF-8").split("\n");
        assertEquals("name,north,east,elevation,latitude,longitude,height", lines[0]);
        assertEquals("BM2,2000.0000,1100.0000,101.0000,45.000000000,7.001300000,301.0000", lines[3]);
        assertEquals("Localization saved as site.dc", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelledEntryStartsNoTask() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).create().get();
        File dir = Files.createTempDirectory("site").toFile();
        open(screen, dir);
        new DismissHandler(new ValueState(), screen, 1).onDismiss(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dir.list().length);
    }

    /** Makes a survey of the file site.adf in dir the main screen's project. */
    private static void open(SmartDirtActivity screen, File dir) {
        DesignProjectController project = new SurveyAlignmentController();
        project.projectFile = new File(dir, "site.adf");
        screen.project = project;
        screen.application.project = project;
    }
}
