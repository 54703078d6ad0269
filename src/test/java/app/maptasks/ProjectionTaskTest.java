package app.maptasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.design.DesignProjectController;
import app.geometry.BoundingBox;
import app.project.ProjectManager;
import app.survey3.MapInteractionTest;
import app.survey3.SurveyActivity;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J27: a new project on the main screen is placed at its first GPS fix, in the state-plane zone of that point. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionTaskTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        LocationManager.instance = null;
    }

    @Test
    public void firstFixOfANewProjectProjectsItWithItsZonesEpsgDefinition() {
        ProjectManager.instance = null;
        LocationManager.instance = null;
        MapInteractionTest.gpsOn();
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        // a new project, as the file list answers with a file name that does not exist yet
        shadowOf(screen).clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        while (list.requestCode != 0) {
            list = shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen).receiveResult(list.intent, Activity.RESULT_OK,
                new Intent().putExtra("Choice", new File(screen.getFilesDir(), "New.adf").getPath()));
        for (int i = 0; i < 2; i++) { // its load, then the surface task that the opened project starts, without a grid
            tasks.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(screen.getFragmentManager().findFragmentByTag("Error dialog"));
        DesignProjectController project = screen.project;
        PausedExecutorService projections = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(projections);

        // Los Angeles: state plane zone 405 (California 5, EPSG 26945 in metres, 2229 in US feet)
        MapInteractionTest.fix(34.05, -118.25, 1000);
        projections.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // a new project works in metres: cs2cs EPSG:4269 -> EPSG:2229 gives 6485936.6698 1840672.3179 US feet
        assertEquals(1976917.45, project.defaultEasting, 0.01);
        assertEquals(561038.04, project.defaultNorthing, 0.01);
        BoundingBox bounds = project.getBounds();
        assertEquals(project.defaultEasting - 1000, bounds.min.x, 1e-6);
        assertEquals(project.defaultNorthing + 1000, bounds.max.y, 1e-6);
    }
}
