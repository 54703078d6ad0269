package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.ListView;

import app.alignment.SurveyAlignmentController;
import app.core.RendererHolder;
import app.design.ExecutionMode;
import app.elevation.SettingsScreen;
import app.geometry.Benchmark;
import app.geometry.BoundingGroup;
import app.geometry.Contour;
import app.geometry.FeatureGroup;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.mesh.TriangleIndex;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Polyline;
import app.project.DocumentUris;
import app.project.ProjectManager;
import app.tasks.TaskNotifier;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.view.settings.ViewSettings;
import com.google.android.gms.internal.measurement.C1_2;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A job file chosen in the file list opens with its surfaces, isopach, annotation and benchmarks;
 * A project file sent by another app opens on the main screen, copied into the project root, and stays open when the
 * screen is re-created;
 * The main screen turned or re-created keeps the job and its panel; the job saved opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenProjectTest {

    /** The program's start state for the tests after these: no file opened yet. */
    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
    }

    @Test
    public void jobFileChosenInTheFileListBuildsItsSurfacesAndIsopach() throws Exception {
        ProjectManager.instance = null;
        // a design flat at 0.8 m over ground rising 0.1 m a metre east, each with its stored mesh; a
        // mark of the design's annotation and a benchmark
        SurveyAlignmentController job = new SurveyAlignmentController();
        job.currentGrid = new Grid(true, new String[] {"Pad"});
        Layer design = surface("Design", 2, 0.8, 0);
        design.group = new BoundingGroup(new FeatureGroup(), new LinkedFeature());
        design.group.other.points.add(new Point3(3, 4, 0.8));
        job.currentGrid.addLayer(design);
        job.currentGrid.addLayer(surface("Existing", 1, 0, 0.1));
        Benchmark mark = new Benchmark();
        mark.label = "BM1";
        mark.position = new Point3(1, 2, 3);
        job.benchmarks.add(mark);
        File chosen = new File(DocumentUris.getLocalCacheDir(), "Pad 3.adf");
        C1_2 writer = new C1_2(chosen);
        writer.w(job);
        writer.c();

        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ActivityController<SmartDirtActivity> controller = Robolectric.buildActivity(SmartDirtActivity.class).setup();
        SmartDirtActivity screen = controller.get();
        ShadowActivity main = shadowOf(screen);
        while (main.getNextStartedActivityForResult() != null) { } // the licence screen of the start
        main.clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult started = main.getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        TabbedFilelistActionBar list = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get();
        ListView files = list.findViewById(R.id.file_list);
        shadowOf(files).performItemClick(shadowOf(files).findIndexOfItemContainingText("Pad 3.adf"));
        assertTrue(list.isFinishing());
        assertEquals(chosen.getCanonicalPath(), shadowOf(list).getResultIntent().getStringExtra("Choice"));
        main.receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        run(loads);

        assertTrue(screen.projectLoaded);
        Grid grid = screen.project.currentGrid;
        assertEquals("Design", grid.referenceLayer.surface);
        assertEquals("Existing", grid.differenceLayer.surface);
        assertTrue(grid.isopach.isBuilt());
        assertEquals(1, screen.project.benchmarks.size());
        assertEquals("BM1", ((Benchmark) screen.project.benchmarks.get(0)).label);
        // Auto-Grid: cut/fill from 1.3 down to -1.7, so lines every 0.5 m
        assertEquals(0.5, RendererHolder.binder.getGridIncrement("Grid-Increment"), 1e-6);
        // the settings panel's Annotation tick shows the design's annotation as its group
        main.clickMenuItem(R.id.action_settings);
        ViewSettings tree = screen.settingsView;
        int row = SettingsPanelTest.rowNamed(tree, screen.getString(R.string.annotation));
        tree.performItemClick(tree.getAdapter().getView(row, null, tree), row, tree.getAdapter().getItemId(row));
        run(loads);
        Polyline annotation = (Polyline) screen.project.layerManager.getLayer(ExecutionMode.DANNOTATION);
        assertEquals(3.0, annotation.points.get(0).x, 0);

        // Turning the device keeps the screen; a new start while the application holds the job shows it in its
        // panel, with the active design surface drawn
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertSame(screen, controller.get());
        SurveyAlignmentController held = (SurveyAlignmentController) screen.project;
        controller.recreate();
        run(loads);
        assertSame(held, controller.get().project);
        assertSame(held, ((SettingsScreen) controller.get().getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG)).controller);
        assertTrue(((Drawable2) held.layerManager.getLayer(held.activeLayer)).isVisible());

        // Saved as Back offers, the job chosen again in the file list opens with its isopach
        screen = controller.get();
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(loads);
        main = shadowOf(screen);
        while (main.getNextStartedActivityForResult() != null) { }
        main.clickMenuItem(R.id.zoom1_select);
        started = main.getNextStartedActivityForResult();
        list = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get();
        files = list.findViewById(R.id.file_list);
        shadowOf(files).performItemClick(shadowOf(files).findIndexOfItemContainingText("Pad 3.adf"));
        main.receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        run(loads);
        assertNotSame(held, screen.project);
        assertTrue(screen.project.currentGrid.isopach.isBuilt());
    }

    @Test
    public void projectFileSentByAnotherAppOpens() throws Exception {
        File sent = designJob("Job 7.adf");

        PausedExecutorService loads = new PausedExecutorService();
        ActivityController<SmartDirtActivity> controller = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent)), loads);
        // re-created by the system for night mode, the screen handles the file again while its survey load is pending
        RuntimeEnvironment.setQualifiers("+night");
        controller.recreate();
        run(loads);
        SmartDirtActivity screen = controller.get();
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

    /** A job file of the name given, in a new folder: the grid "Site" with the design surface "Design". */
    public static File designJob(String name) throws Exception {
        return job(name, surface("Design", 2, 1, 0));
    }

    /** The same with the design flat at 0.8 m over the ground "Existing", rising 0.1 m a metre east. */
    public static File cutFillJob(String name) throws Exception {
        return job(name, surface("Design", 2, 0.8, 0), surface("Existing", 1, 0, 0.1));
    }

    private static File job(String name, Layer... surfaces) throws Exception {
        Grid grid = new Grid(true, new String[] {"Site"});
        for (Layer surface : surfaces) {
            grid.addLayer(surface);
        }
        File file = new File(File.createTempFile("mail", "").getPath() + ".d", name);
        file.getParentFile().mkdirs();
        C1_2 writer = new C1_2(file);
        writer.g(grid);
        writer.c();
        return file;
    }

    /** Starts the main screen with the intent, then runs its loads as they come, as they do when reading takes longer than showing the screen. */
    public static SmartDirtActivity open(Intent intent) {
        return start(intent, new PausedExecutorService()).get();
    }

    private static ActivityController<SmartDirtActivity> start(Intent intent, PausedExecutorService loads) {
        // each test has its own storage, so the project manager of an earlier one is not kept
        ProjectManager.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ActivityController<SmartDirtActivity> controller = Robolectric.buildActivity(SmartDirtActivity.class, intent).setup();
        run(loads);
        return controller;
    }

    /** Runs the background tasks and what they post, and the tasks these start, until none is left. */
    private static void run(PausedExecutorService loads) {
        for (int i = 0; i < 10; i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A layer of one surface, the plane z = base + slope x over a 30 m square from (-5, -5), with its mesh. */
    private static Layer surface(String name, int type, double base, double slope) {
        return surface(name, type, -5, -5, 30, base, slope);
    }

    /** The same over the square of the side from (x0, y0). */
    public static Layer surface(String name, int type, double x0, double y0, double side, double base, double slope) {
        Layer layer = new Layer(type, name, new LinkedFeature(), null);
        double[] xyz = new double[12];
        for (int i = 0; i < 4; i++) {
            xyz[i * 3] = i == 1 || i == 2 ? x0 + side : x0;
            xyz[i * 3 + 1] = i < 2 ? y0 : y0 + side;
            xyz[i * 3 + 2] = base + slope * xyz[i * 3];
            layer.points.points.add(new Point3(xyz[i * 3], xyz[i * 3 + 1], xyz[i * 3 + 2]));
        }
        Contour contour = new Contour(name, false, null, layer.points, true);
        layer.addContour(contour);
        contour.triangleIndex = new TriangleIndex(xyz, new int[] {0, 1, 2, 0, 2, 3});
        return layer;
    }
}
