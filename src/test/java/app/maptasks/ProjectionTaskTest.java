package app.maptasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.design.DesignProjectController;
import app.geometry.BoundingBox;
import app.project.ProjectManager;
import app.survey3.MapInteractionTest;
import app.survey3.SurveyActivity;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Locale;

/**
 * A new project named in the file list opens on the main screen and is placed at its first GPS fix, in the
 * state-plane zone of that point.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectionTaskTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        SurveyActivity.fileListShown = false;
        LocationManager.instance = null;
    }

    @Test
    public void newProjectsNamedInTheFileListArePlacedAtTheirFirstFix() {
        PausedExecutorService tasks = new PausedExecutorService();
        SmartDirtActivity screen = startMainScreen(tasks);
        TabbedFilelistActionBar files = openFileList(screen);
        files.findViewById(R.id.file_list_new).performClick(); // no name yet: the list stays and asks for one
        assertEquals("Enter a name", ((EditText) files.findViewById(R.id.file_list_new_name)).getError().toString());
        assertFalse(files.isFinishing());
        placeNewProject(screen, files, tasks, "North pad", 1000);
        // the next new project of the session is placed at its own first fix too
        placeNewProject(screen, openFileList(screen), tasks, "South pad", 2000);
    }

    /** A device that writes decimal commas places the new project in the same spot. */
    @Test
    public void newProjectsArePlacedAtTheirFirstFixInACommaLocale() {
        Locale.setDefault(Locale.GERMANY);
        PausedExecutorService tasks = new PausedExecutorService();
        SmartDirtActivity screen = startMainScreen(tasks);
        placeNewProject(screen, openFileList(screen), tasks, "Nordplatz", 1000);
    }

    /** The main screen started with GPS on and no project manager yet, its background tasks held in tasks. */
    private static SmartDirtActivity startMainScreen(PausedExecutorService tasks) {
        ProjectManager.instance = null;
        LocationManager.instance = null;
        MapInteractionTest.gpsOn();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        return Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
    }

    /** The file list that the main menu's Projects item opens. */
    static TabbedFilelistActionBar openFileList(SmartDirtActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        while (list.requestCode != 0) {
            list = shadowOf(screen).getNextStartedActivityForResult();
        }
        return Robolectric.buildActivity(TabbedFilelistActionBar.class, list.intent).setup().get();
    }

    /** Names a new project in the file list, opens it on the main screen and checks its placement at a fix in Los Angeles. */
    static void placeNewProject(SmartDirtActivity screen, TabbedFilelistActionBar files, PausedExecutorService tasks, String name, long time) {
        ((EditText) files.findViewById(R.id.file_list_new_name)).setText(name);
        files.findViewById(R.id.file_list_new).performClick();
        shadowOf(screen).receiveResult(files.getIntent(), shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        for (int i = 0; i < 2; i++) { // its load, then the surface task that the opened project starts, without a grid
            tasks.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(screen.getFragmentManager().findFragmentByTag("Error dialog"));
        DesignProjectController project = screen.project;
        assertEquals(name + ".adf", project.projectFile.getName());

        // Los Angeles: state plane zone 405 (California 5, EPSG 26945 in metres, 2229 in US feet)
        MapInteractionTest.fix(34.05, -118.25, time);
        tasks.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // a new project works in metres: cs2cs EPSG:4269 -> EPSG:2229 gives 6485936.6698 1840672.3179 US feet
        assertEquals(1976917.45, project.defaultEasting, 0.01);
        assertEquals(561038.04, project.defaultNorthing, 0.01);
        BoundingBox bounds = project.getBounds();
        assertEquals(project.defaultEasting - 1000, bounds.min.x, 1e-6);
        assertEquals(project.defaultNorthing + 1000, bounds.max.y, 1e-6);
    }
}
