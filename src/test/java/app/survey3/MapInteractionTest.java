package app.survey3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.alignment.SurveyAlignmentController;
import app.geometry.Point3;
import app.geometry.Vertex;
import app.ui.tree.SettingsPanelTest;

import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Map interaction (J5): while the menu has the map in 3D a tap selects nothing; back in the plan
 * view a tap selects the tapped point.
 */
@RunWith(RobolectricTestRunner.class)
public class MapInteractionTest {

    @Test
    public void tapSelectsInPlanViewOnly() {
        SmartDirtActivity screen = Robolectric.buildActivity(SmartDirtActivity.class).setup().get();
        SurveyAlignmentController project = SettingsPanelTest.openProject(screen);
        screen.setProject(project);

        shadowOf(screen).clickMenuItem(R.id.zoom2_off);
        assertTrue(screen.glView.viewState.threeD);
        assertTrue(screen.optionsMenu.findItem(R.id.zoom2_on).isVisible());
        tap(screen, 40, 60);
        assertEquals(0, project.selections.size());

        shadowOf(screen).clickMenuItem(R.id.zoom2_on);
        assertFalse(screen.glView.viewState.threeD);
        tap(screen, 40, 60);
        assertEquals(1, project.selections.size());
        Vertex tapped = screen.glView.viewState.screenToWorld(40, 60);
        assertEquals(tapped.x, ((Point3) project.selections.get(0).point).x, 1e-9);
    }

    public static void tap(SmartDirtActivity screen, float x, float y) {
        long now = SystemClock.uptimeMillis();
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.glView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
