package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.dratalia.smartdirt.model.SmartDirtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Choosing the alignment method (J11): the screen shows each fix through its handler, and a FIXED
 * fix without two points to align on ends it with result 2 (skip).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SmartDirtAlignmentActivityTest {

    @Test
    public void showsTheFixAndSkipsOnAFixedFixWithoutTwoPoints() {
        SmartDirtAlignmentActivity screen = Robolectric.buildActivity(SmartDirtAlignmentActivity.class).setup().get();

        screen.onLocationChanged(fix("FLOAT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FLOAT: 9", screen.statusView.getText().toString());
        assertFalse(screen.firstMethodButton.isEnabled());
        assertFalse(screen.isFinishing());

        screen.onLocationChanged(fix("FIXED"));
        assertTrue(screen.isFinishing());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("*result*AlignMethod", -1));
    }

    private static Location fix(String fixType) {
        Location location = new Location("gps");
        Bundle extras = new Bundle();
        extras.putString("FixType", fixType);
        extras.putString("Satellites", "9");
        location.setExtras(extras);
        return location;
    }
}
