package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.elevation.MapPointFragment;
import app.geometry.Point3;

import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import tabs.AdvancedFragment;

/**
 * Choosing the alignment method from the main menu: the site opened on the main screen has two distinct
 * benchmarks, so both methods are offered on a FIXED fix; the chosen one turns the main screen's alignment on
 * (mode 5) and computes it, so that a shot over BM1 reads BM1, and the panel shows its elevation and the fill to the
 * design (the job's surfaces put the map in mode 0 as they load, which leaves the alignment applied). Without two
 * benchmarks a FIXED fix skips (2), and the main screen stays in plain survey.
 * The update check of the settings opened here goes back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SmartDirtAlignmentActivityTest {

    @Test
    public void methodChosenOnTheLoadedBenchmarksTurnsTheAlignmentOn() throws Exception {
        AlignedSite site = new AlignedSite();
        SmartDirtAlignmentActivity screen = site.openAlignment();
        assertEquals(3, site.alignmentRequest.requestCode);
        // the file opened on the main screen brought its two benchmarks and its measured alignment
        assertTrue(screen.secondMethodButton.isEnabled());
        assertEquals(100, site.screen.project.getElevationData().verticalOffset, 0);
        // the screen's Open reads them again, in their place
        site.loadFromAlignment();
        assertEquals(2, site.screen.project.points.size());
        assertTrue(screen.secondMethodButton.isEnabled());

        site.fixedShot(400);
        assertTrue(screen.firstMethodButton.isEnabled());
        screen.secondMethodButton.performClick();
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("*result*AlignMethod", -1));
        site.returnAlignment();
        assertEquals(5, site.screen.viewMode);
        assertTrue(((SurveyAlignmentController) site.screen.project).alignmentEnabled);
        site.fixedShot(400);
        Point3 shot = site.screen.project.getCurrentPosition();
        assertEquals(1000, shot.x, 1e-6);
        assertEquals(2000, shot.y, 1e-6);
        assertEquals(100, shot.z, 1e-6);
        MapPointFragment panel = (MapPointFragment) site.screen.getFragmentManager().findFragmentByTag(SmartDirtActivity.PANEL_TAG);
        assertEquals("100.000 m", panel.rtkShotInfoView.fixView.getText().toString());
        assertEquals("Fill 0.700 m", panel.cutFillView.valueView.getText().toString());
    }

    @Test
    public void fixedFixWithoutTwoBenchmarksSkips() throws Exception {
        AlignedSite site = new AlignedSite(1);
        site.screen.setMode(5);
        SmartDirtAlignmentActivity screen = site.openAlignment();
        site.fixedShot(400);
        assertTrue(screen.isFinishing());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("*result*AlignMethod", -1));
        site.returnAlignment();
        assertEquals(2, site.screen.viewMode);
    }

    /** The update check asked for in the settings opened from this screen reaches the main screen, which asks. */
    @Test
    public void updateCheckOfItsSettingsGoesBackToTheMainScreen() throws Exception {
        AlignedSite site = new AlignedSite();
        SmartDirtAlignmentActivity screen = site.openAlignment();
        shadowOf(screen).clickMenuItem(R.id.settings);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        SmartDirtTabbedSettingsActivity settings = Robolectric.buildActivity(SmartDirtTabbedSettingsActivity.class, request.intent).setup().get();
        settings.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        ((AdvancedFragment) settings.getFragmentManager().findFragmentByTag("Advanced")).checkUpdateButton.performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        assertTrue(screen.isFinishing());
        site.returnAlignment();
        SharedPreferences prefs = (SharedPreferences) Binder.settings.prefs;
        site.settle();
        assertTrue(prefs.getLong("settings*version*check*time", 0L) != 0L);
    }
}
