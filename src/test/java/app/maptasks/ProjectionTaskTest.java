package app.maptasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.alignment.SurveyAlignmentController;
import app.geometry.BoundingBox;
import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.project.DocumentUris;

import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectionTaskTest {
    /** Los Angeles: state plane zone 405 (California 5, EPSG 26945 in metres, 2229 in US feet). */
    private static final Coordinate3 LOS_ANGELES = Coordinate3.fromLatLonAlt(34.05, -118.25, 0);
    private Application app;

    @Before
    public void copyShapeFiles() {
        app = RuntimeEnvironment.getApplication();
        SmartDirtActivity activity = Robolectric.buildActivity(SmartDirtActivity.class).get();
        String dir = DocumentUris.getDataDirectory().getPath() + "/";
        new SpatialSetupTask(activity, dir).doInBackground(new String[0]);
        for (String suffix : new String[]{".dbf", ".sbx", ".shp", ".shx"}) {
            assertEquals(true, new File(dir + "spcszn83" + suffix).exists());
        }
    }

    private SpatialSetupTask zoneTask(SurveyAlignmentController project) {
        SpatialSetupTask task = new SpatialSetupTask(100);
        task.contextRef = new WeakReference<>(app);
        task.payload = project;
        return task;
    }

    @Test
    public void positionGivesTheEpsgCodeOfItsZone() {
        SurveyAlignmentController project = new SurveyAlignmentController();
        assertEquals("26945", zoneTask(project).doInBackground(new Coordinate3[]{LOS_ANGELES}));
        project.useUsFeet = true;
        assertEquals("2229", zoneTask(project).doInBackground(new Coordinate3[]{LOS_ANGELES}));
        // no zone holds a position at sea: no datum
        assertNull(zoneTask(project).doInBackground(new Coordinate3[]{Coordinate3.fromLatLonAlt(0, -30, 0)}));
    }

    @Test
    public void startPointIsProjectedWithItsZonesEpsgDefinition() {
        SurveyAlignmentController project = new SurveyAlignmentController();
        project.useUsFeet = true;
        ProjectionTask task = new ProjectionTask(5);
        task.contextRef = new WeakReference<>(app);
        task.controller = project;
        Point3 origin = (Point3) task.doInBackground(new Coordinate3[]{LOS_ANGELES});
        // cs2cs EPSG:4269 -> EPSG:2229 gives 6485936.6698 1840672.3179
        assertEquals(6485936.67, origin.x, 0.01);
        assertEquals(1840672.32, origin.y, 0.01);
        BoundingBox bounds = project.getBounds();
        assertEquals(origin.x - 1000, bounds.min.x, 1e-6);
        assertEquals(origin.y + 1000, bounds.max.y, 1e-6);
        assertEquals(origin.x, project.defaultEasting, 0);
    }
}
