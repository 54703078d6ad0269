/*
 * Opens the statistics screen from the main menu before and after a FIXED shot, then checks when
 * its text gains the user's position; each report builds a fresh statistics screen from the intent
 * the main screen started.
 */
package com.dratalia.smartdirt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dratalia.activity.StatisticsActivity;
import com.dratalia.smartdirt.model.SmartDirtApplication;
import com.dratalia.view.StatisticsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The statistics of the main menu report the user's grid and GPS position once there is a fix, and not before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class StatisticsPositionTest {

    @Test
    public void reportsThePositionOnlyAfterAFix() throws Exception {
        AlignedSite site = new AlignedSite();
        assertFalse(report(site).contains("User Location"));

        site.fixedShot(400);
        String text = report(site);
        assertTrue(text, text.contains("User Location"));
        // The latitude is reported in radians, so the expected text converts the site's degree
        // latitude with Math.toRadians.
        assertTrue(text, text.contains("Lat: " + Math.toRadians(AlignedSite.LATITUDE)));
    }

    private static String report(AlignedSite site) {
        shadowOf(site.screen).clickMenuItem(R.id.menu_statistics);
        // Each call starts the activity again, so the text reflects the position at the time of
        // the call.
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class,
                shadowOf(site.screen).getNextStartedActivity()).setup().get();
        return ((StatisticsView) statistics.findViewById(R.id.statsview)).getText().toString();
    }
}
