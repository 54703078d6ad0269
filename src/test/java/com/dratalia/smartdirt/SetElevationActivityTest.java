package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.geometry.ElevationData;

import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Set elevation from the main menu on the site aligned by the alignment screen's first method: fifteen FIXED
 * shots give the known elevation 100; saving 102.5 raises BM1, placed by GPS, and moves the measurement of BM2 the
 * other way, and re-aligns, so that the next shot at the same place reads 102.5 in the alignment the project saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SetElevationActivityTest {

    @Test
    public void savedElevationReAlignsTheProjectOnTheEnteredHeight() throws Exception {
        AlignedSite site = new AlignedSite();
        site.align(0);

        shadowOf(site.screen).clickMenuItem(R.id.menu_set_elevation);
        SetElevationActivity screen = Robolectric.buildActivity(SetElevationActivity.class,
                shadowOf(site.screen).getNextStartedActivity()).setup().get();
        site.fixedShot(400);
        assertTrue(screen.startButton.isEnabled());
        screen.startButton.performClick();
        for (int i = 0; i < 15; i++) {
            site.fixedShot(400);
        }
        assertEquals("100.000", screen.firstEdit.getText().toString());
        assertFalse(screen.saveButton.isEnabled());
        screen.secondEdit.setText("102.5");
        screen.saveButton.performClick();
        assertTrue(screen.isFinishing());

        ElevationData saved = site.screen.project.alignment;
        assertSame(saved, site.screen.project.getElevationData());
        assertEquals(102.5, saved.firstBenchmark.position.z, 1e-9);
        assertEquals(400, saved.startJob.position.z, 1e-9);
        assertEquals(397.5, saved.endJob.position.z, 1e-9);
        site.fixedShot(400);
        assertEquals(102.5, site.screen.project.getCurrentPosition().z, 1e-6);
    }
}
