package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.elevation.SettingsScreen;
import app.geometry.Contour;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.mesh.TriangleIndex;
import app.project.DocumentUris;
import app.tasks.TaskNotifier;

import com.dratalia.smartdirt.SmartDirtActivity;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J4 into J3: a project file sent by another app opens on the main screen, copied into the project root. */
@RunWith(RobolectricTestRunner.class)
public class OpenProjectTest {

    @Test
    public void projectFileSentByAnotherAppOpens() throws Exception {
        Grid grid = new Grid(true, new String[] {"Site"});
        Layer design = new Layer();
        design.name = "Design";
        design.type = 2;
        design.points = new LinkedFeature();
        Contour surface = new Contour("Surface", false, null, design.points, true);
        surface.triangleIndex = new TriangleIndex(new double[] {0, 0, 1, 10, 0, 2, 10, 10, 3, 0, 10, 4}, new int[] {0, 1, 2, 0, 2, 3});
        design.addContour(surface);
        grid.addLayer(design);
        File sent = new File(File.createTempFile("mail", "").getPath() + ".d", "Job 7.adf");
        sent.getParentFile().mkdirs();
        C1_2 writer = new C1_2(sent);
        writer.g(grid);
        writer.c();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent));
        // the loads run once the screen is up, as they do when reading takes longer than showing the screen
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class, view).setup().get();
        for (int i = 0; i < 20 && (!screen.projectLoaded || screen.mapLoading); i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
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
}
