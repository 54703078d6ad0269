package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.elevation.ElevationFragment;
import app.geometry.ElevationData;

import com.dratalia.smartdirt.model.SmartDirtApplication;
import com.dratalia.smartsuite.R.id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The elevation tab of the main menu's Preferences: a 15-shot measurement and a second one 1 m higher give
 * an offset of -1; confirmed and applied, it is the height shift of the alignment that the project saves. An offset
 * typed in changes the alignment's vertical offset only when its confirm dialog is accepted, and the field can be
 * reached on a small screen. With no job open the tab measures the GPS height as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class ElevationTabTest {

    @Test
    public void measuredOffsetIsAppliedToTheProjectsAlignment() throws Exception {
        AlignedSite site = new AlignedSite();
        SmartDirtTabbedSettingsActivity settings = openSettings(site);
        ElevationFragment tab = elevationTab(settings);

        measure(site, tab, 400);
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

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void typedOffsetChangesTheAlignmentOnlyWhenAccepted() throws Exception {
        AlignedSite site = new AlignedSite();
        ElevationFragment tab = elevationTab(openSettings(site));
        measure(site, tab, 400);
        tab.confirmButton.performClick();
        assertTrue(tab.offsetField.getHeight() > 0);
        tab.offsetField.requestFocus();
        tab.offsetField.setText("0.35");
        assertTrue(tab.confirmChangeButton.isEnabled());

        ElevationData data = site.screen.project.getElevationData();
        tab.confirmChangeButton.performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(100, data.verticalOffset, 1e-9);
        tab.confirmChangeButton.performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(100.35, data.verticalOffset, 1e-9);
    }

    @Test
    public void measuresTheGpsHeightWithNoJobOpen() throws Exception {
        AlignedSite site = new AlignedSite(0);
        ElevationFragment tab = elevationTab(openSettings(site));
        measure(site, tab, 400);
        assertEquals("400.000", tab.currentElevationField.getText().toString());
    }

    /** The settings screen that the main menu's Preferences opens. */
    private static SmartDirtTabbedSettingsActivity openSettings(AlignedSite site) {
        while (shadowOf(site.screen).getNextStartedActivityForResult() != null) {
            // what the start and the file list opened
        }
        shadowOf(site.screen).clickMenuItem(R.id.menu_preferences);
        return Robolectric.buildActivity(SmartDirtTabbedSettingsActivity.class,
                shadowOf(site.screen).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The settings' Elevation tab, on its elevation check. */
    private static ElevationFragment elevationTab(SmartDirtTabbedSettingsActivity settings) {
        settings.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        ElevationFragment tab = (ElevationFragment) settings.getFragmentManager().findFragmentByTag("Elevation");
        tab.getView().findViewById(id.btnElevation).performClick();
        return tab;
    }

    /** Measure with fifteen FIXED shots at the altitude. */
    private static void measure(AlignedSite site, ElevationFragment tab, double altitude) {
        site.fixedShot(altitude);
        tab.measureButton.performClick();
        for (int i = 0; i < 15; i++) {
            site.fixedShot(altitude);
        }
    }

    /** Answers the confirm dialog of Confirm change with the button. */
    private static void confirm(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
