package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.elevation.ElevationFragment;
import app.geometry.ElevationData;

import com.dratalia.smartdirt.model.SmartDirtApplication;
import com.dratalia.smartsuite.R.id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The elevation tab (J15) of the main menu's Preferences: a 15-shot measurement and a second one 1 m higher give
 * an offset of -1; confirmed and applied, it is the height shift of the alignment that the project saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ElevationTabTest {

    @Test
    public void measuredOffsetIsAppliedToTheProjectsAlignment() throws Exception {
        AlignedSite site = new AlignedSite();
        while (shadowOf(site.screen).getNextStartedActivityForResult() != null) {
            // what the start and the file list opened
        }
        shadowOf(site.screen).clickMenuItem(R.id.menu_preferences);
        SmartDirtTabbedSettingsActivity settings = Robolectric.buildActivity(SmartDirtTabbedSettingsActivity.class,
                shadowOf(site.screen).getNextStartedActivityForResult().intent).setup().get();
        settings.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        ElevationFragment tab = (ElevationFragment) settings.getFragmentManager().findFragmentByTag("Elevation");
        tab.getView().findViewById(id.btnElevation).performClick();

        site.fixedShot(400);
        tab.measureButton.performClick();
        for (int i = 0; i < 15; i++) {
            site.fixedShot(400);
        }
        tab.resetButton.performClick();
        for (int i = 0; i < 15; i++) {
            site.fixedShot(401);
        }
        assertEquals("-1.000", tab.differenceField.getText().toString());
        tab.confirmButton.performClick();
        tab.applyButton.performClick();

        assertTrue(settings.isFinishing());
        ElevationData saved = site.screen.project.alignment;
        assertTrue(saved.shiftEnabled);
        assertEquals(1.0, saved.heightShift, 1e-6);
    }
}
