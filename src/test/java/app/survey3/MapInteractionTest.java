package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.geometry.GeometryItem;
import app.geometry.Point3;
import app.geometry.Vertex;

import com.dratalia.activity.access.TabbedFilelistActionBar;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.view.AutoPanView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Map interaction on a project file opened on the main screen: taps select in the plan view
 * only (with no job open they do nothing), a long press over the project's items offers them, the expand button cycles the background
 * map behind the GL map, and auto-pan follows the GPS position until its indicator is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MapInteractionTest {

    /** The program's start state for the tests after these. */
    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
        AutoPanView.autoPanEnabled = true;
        LocationManager.instance = null;
    }

    @Test
    public void tapSelectsInPlanViewOnly() throws Exception {
        SmartDirtActivity screen = openJob();

        shadowOf(screen).clickMenuItem(R.id.zoom2_off);
        assertTrue(screen.glView.viewState.threeD);
        assertTrue(screen.optionsMenu.findItem(R.id.zoom2_on).isVisible());
        tap(screen, 40, 60);
        assertEquals(0, screen.project.selections.size());

        shadowOf(screen).clickMenuItem(R.id.zoom2_on);
        assertFalse(screen.glView.viewState.threeD);
        tap(screen, 40, 60);
        assertEquals(1, screen.project.selections.size());
        Vertex tapped = screen.glView.viewState.screenToWorld(40, 60);
        assertEquals(tapped.x, ((Point3) screen.project.selections.get(0).point).x, 1e-9);
    }

    /** Back in the file list leaves the main screen with no job: a tap on the map does nothing. */
    @Test
    public void tapWithNoJobDoesNothing() throws Exception {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        ShadowActivity main = shadowOf(screen);
        while (main.getNextStartedActivityForResult() != null) { } // the licence screen of the start
        main.clickMenuItem(R.id.zoom1_select);
        ShadowActivity.IntentForResult started = main.getNextStartedActivityForResult();
        TabbedFilelistActionBar list = Robolectric.buildActivity(TabbedFilelistActionBar.class, started.intent).setup().get();
        list.onBackPressed();
        main.receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        tap(screen, 40, 60);
        assertNull(screen.project);
    }

    /** A long press inside the alignment's loop opens the chooser with its name; picking it selects it. */
    @Test
    public void longPressOverAnItemOpensTheChooser() throws Exception {
        SmartDirtActivity screen = openJob();
        long now = SystemClock.uptimeMillis();
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 60, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ListView list = (ListView) shadowOf(chooser).getView();
        assertEquals(1, list.getCount());
        assertEquals("Pad", list.getItemAtPosition(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        GeometryItem selected = screen.glView.itemRenderer.selectedItem;
        assertEquals("Pad", selected.getName());
        assertSame(screen.project.currentGrid.items.get(0), selected);
        assertFalse(chooser.isShowing());
    }

    /** The background map lies behind the GL map; the expand button steps it through no map, road map and satellite. */
    @Test
    public void expandButtonCyclesTheBackgroundMap() throws Exception {
        SmartDirtActivity screen = openJob();
        ViewGroup parent = (ViewGroup) screen.glView.getParent();
        assertTrue(parent.indexOfChild(screen.mapView) < parent.indexOfChild(screen.glView));
        View expand = screen.glView.buttonBar.findViewById(1003);
        assertEquals(1, screen.mapView.displayMode);
        for (int mode : new int[] {2, 3, 1}) {
            expand.performClick();
            assertEquals(mode, screen.displayMode);
            assertEquals(mode, screen.mapView.displayMode);
        }
    }

    /** While auto-pan is on, a fix centres the map on the position; after a tap on the indicator the map stays. */
    @Test
    public void autoPanFollowsThePositionUntilToggledOff() throws Exception {
        gpsOn();
        SmartDirtActivity screen = openJob();

        fix(48.1173, 11.5167, 1000);
        fix(48.1174, 11.5167, 2000);
        assertTrue(screen.followMode);
        Point3 position = screen.project.getCurrentPosition();
        assertEquals(position.x, screen.glView.viewState.camera2d.getOrigin().x, 1e-6);
        assertEquals(position.y, screen.mapView.center.y, 1e-6);

        screen.autoPan.performClick();
        assertFalse(screen.followMode);
        assertFalse(screen.mapView.followMode);
        fix(48.1180, 11.5167, 3000);
        assertEquals(position.y, screen.glView.viewState.camera2d.getOrigin().y, 1e-6);
    }

    /** The built-in GPS allowed and turned on. */
    public static void gpsOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /** A fix of the built-in GPS, handled on the main thread. */
    public static void fix(double latitude, double longitude, long time) {
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen showing a job file sent to it: grid "Site" and the alignment "Pad", a closed
     * loop around the whole view.
     */
    public static SmartDirtActivity openJob() throws Exception {
        File job = new File(File.createTempFile("mail", "").getPath() + ".d", "Pad.adf");
        job.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(job))) {
            zip.putNextEntry(new ZipEntry("Grid.txt"));
            zip.write("Site\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("Alignments.txt"));
            zip.write(("Pad\n5\n-1e7 -1e7 0\n1e7 -1e7 0\n1e7 1e7 0\n-1e7 1e7 0\n-1e7 -1e7 0\n").getBytes(StandardCharsets.UTF_8));
        }
        LocationManager.instance = null;
        return OpenProjectTest.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(job)));
    }

    public static void tap(SmartDirtActivity screen, float x, float y) {
        long now = SystemClock.uptimeMillis();
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
