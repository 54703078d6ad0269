package app.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.Menu;

import app.alignment.Binder;
import app.elevation.MapPointFragment;
import app.elevation.MapPointFragmentTest;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.project.ProjectManager;
import app.survey3.MapInteractionTest;
import app.survey3.SurveyActivity;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.graphics.ViewState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Survey points: with the panel's track button on, each fixed point farther than the minimum
 * collection distance extends the survey's segment, and Delete vertex takes the newest vertex off
 * again; a point tapped on the map is picked, and Delete point removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTrackerTest {

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        ProjectManager.instance = null;
        LocationManager.instance = null;
    }

    @Test
    public void trackingExtendsTheSegmentDeleteVertexShortensIt() throws Exception {
        ShadowLocationManager gps = MapPointFragmentTest.gpsOn();
        Binder.settings.setFloat("Minimum Collection Distance", 1.0f);
        SmartDirtActivity screen = MapPointFragmentTest.open("Pad").get();
        // the tracker panel connects the built-in GPS; back to the design-point panel
        shadowOf(screen).clickMenuItem(R.id.menu_tracker);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).clickMenuItem(R.id.menu_measure);
        shadowOf(Looper.getMainLooper()).idle();
        MapPointFragment panel = (MapPointFragment) screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        SurveyTracker tracker = screen.getSurveyTracker();
        for (int i = 0; i < 1200 && tracker.fixedTrack == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(tracker.fixedTrack);

        panel.trackButton.performClick();
        assertTrue(tracker.trackingEnabled);
        fix(gps, 48.1173, 1000);
        fix(gps, 48.1174, 2000);
        // a few centimetres on: within the minimum distance
        fix(gps, 48.1174003, 3000);
        fix(gps, 48.1175, 4000);
        assertEquals(3, tracker.selectionMode);
        Polygon segment = tracker.fixedTrack.aggregate.polygonAt(0);
        assertEquals(3, segment.vertices.size());

        shadowOf(screen).clickMenuItem(R.id.Tracker_Deletepoint);
        assertEquals(2, segment.vertices.size());
        assertEquals(2, tracker.selectionMode);

        // a tap where the newest point shows picks it; after the next fix the menu offers Delete point, which removes it
        Point3 newest = (Point3) segment.vertices.get(1);
        ViewState view = screen.glView.viewState;
        view.update();
        MapInteractionTest.tap(screen, (float) (view.camera.width / 2.0 + (newest.x - view.originX) / view.unitsPerPixel),
                (float) (view.camera.height / 2.0 - (newest.y - view.originY) / view.unitsPerPixel));
        fix(gps, 48.1174, 5000);
        Menu menu = screen.optionsMenu;
        assertTrue(menu.findItem(R.id.Tracker_Delete_Point).isVisible());
        shadowOf(screen).clickMenuItem(R.id.Tracker_Delete_Point);
        assertEquals(1, segment.vertices.size());
        // with nothing selected, Delete vertex is back and enabled
        fix(gps, 48.1174, 6000);
        assertTrue(menu.findItem(R.id.Tracker_Deletepoint).isVisible());
        assertTrue(menu.findItem(R.id.Tracker_Deletepoint).isEnabled());
    }

    /** A FIXED fix of the built-in GPS at the latitude: its GGA sentence, then the location. */
    private static void fix(ShadowLocationManager gps, double latitude, long time) {
        gps.simulateNmeaMessage("$GPGGA,123519,4807.038,N,01131.000,E,4,12,0.9,545.4,M,46.9,M,,*49", time);
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(11.5167);
        location.setAltitude(545.4);
        location.setTime(time);
        gps.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
