package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Point3;

import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Set elevation (J14) from the main menu on the site loaded through the alignment screen: fifteen FIXED shots
 * give the known elevation 100; saving 102.5 moves both measured benchmarks and re-aligns, so that a shot at the
 * same place reads 102.5 in the alignment that the project saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SetElevationActivityTest {

    @Test
    public void savedElevationReAlignsTheProjectOnTheEnteredHeight() throws Exception {
        AlignedSite site = new AlignedSite();
        site.openAlignment();
        site.loadFromAlignment();
        site.alignment.onBackPressed();
        site.returnAlignment();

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
        assertEquals(397.5, saved.startJob.position.z, 1e-9);
        assertEquals(397.5, saved.endJob.position.z, 1e-9);
        Point3 shot = new Point3();
        saved.toPoint(shot, Coordinate3.fromLatLonAlt(AlignedSite.LATITUDE, AlignedSite.LONGITUDE, 400));
        assertEquals(102.5, shot.z, 1e-6);
    }
}
