package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import app.elevation.SettingsScreen;
import app.geometry.Contour;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.mesh.TriangleIndex;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.tasks.TaskNotifier;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J4 into J3: a project file sent by another app opens on the main screen, copied into the project root. */
@RunWith(RobolectricTestRunner.class)
public class OpenProjectTest {

    /** The program's start state for the tests after these: no file opened yet. */
    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
    }

    @Test
    public void projectFileSentByAnotherAppOpens() throws Exception {
        File sent = designJob("Job 7.adf");

        SmartDirtActivity screen = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent)));
        assertTrue(screen.projectLoaded);
        assertEquals(new File(DocumentUris.getLocalCacheDir(), "Job 7.adf"), screen.project.projectFile);
        assertEquals("Site", screen.project.currentGrid.name);
        assertEquals("Design", screen.project.getReferenceAnnotation().name);
        assertFalse(screen.mapLoading);
        assertNull(screen.getFragmentManager().findFragmentByTag("Error dialog"));
        // the tool panel shows the opened job, and the task notifier names it
        assertSame(screen.project, ((SettingsScreen) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG)).controller);
        assertEquals("Job 7", TaskNotifier.getInstance().title);
        assertTrue(screen.fileListShown);
    }

    /** A damaged file shared as content:// is copied and read, and its read error is shown instead of a project. */
    @Test
    public void damagedContentIsReported() throws Exception {
        Uri shared = Uri.parse("content://mail.attachments/7");
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // the sending app's provider: one row naming the attachment
        resolver.setCursor(shared, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1; }
            @Override public String getString(int column) { return "Broken.adf"; }
            @Override public void close() { }
        });
        resolver.registerInputStream(shared, new ByteArrayInputStream("not a zip".getBytes()));

        SmartDirtActivity screen = open(new Intent(Intent.ACTION_VIEW, shared));

        assertTrue(new File(DocumentUris.getLocalCacheDir(), "Broken.adf").exists());
        assertNull(screen.project);
        assertFalse(screen.projectLoaded);
        // the task's error, then the load's verdict on the file
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof AlertDialog
                && screen.getString(R.string.mb_title_bad_file_format).equals(shadowOf((AlertDialog) shown).getTitle().toString())));
    }

    /** A job file of the name given, in a new folder: the grid "Site" with the design surface "Surface". */
    public static File designJob(String name) throws Exception {
        Grid grid = new Grid(true, new String[] {"Site"});
        Layer design = new Layer();
        design.name = "Design";
        design.type = 2;
        design.points = new LinkedFeature();
        Contour surface = new Contour("Surface", false, null, design.points, true);
        surface.triangleIndex = new TriangleIndex(new double[] {0, 0, 1, 10, 0, 2, 10, 10, 3, 0, 10, 4}, new int[] {0, 1, 2, 0, 2, 3});
        design.addContour(surface);
        grid.addLayer(design);
        File file = new File(File.createTempFile("mail", "").getPath() + ".d", name);
        file.getParentFile().mkdirs();
        C1_2 writer = new C1_2(file);
        writer.g(grid);
        writer.c();
        return file;
    }

    /** Starts the main screen with the intent, then runs its loads as they come, as they do when reading takes longer than showing the screen. */
    public static SmartDirtActivity open(Intent intent) {
        // each test has its own storage, so the project manager of an earlier one is not kept
        ProjectManager.instance = null;
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
