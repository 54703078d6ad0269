package com.dratalia.smartdirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.dratalia.smartdirt.model.SmartDirtApplication;

/**
 * Set elevation (J14): when the shots are averaged (message 2 of the screen's handler) the measured
 * height fills the known elevation; save waits for the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartDirtApplication.class)
public class SetElevationActivityTest {

    @Test
    public void averagedShotFillsTheKnownElevationAndSaveWaitsForTheNewOne() {
        SetElevationActivity screen = Robolectric.buildActivity(SetElevationActivity.class).setup().get();
        screen.collecting = true;
        screen.progressDialog = new ProgressDialog(screen);
        screen.progressDialog.show();
        screen.heightOffset.z = 101.25;

        Message done = screen.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("msg code", 2);
        done.setData(data);
        screen.handler.sendMessage(done);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("101.250", screen.firstEdit.getText().toString());
        assertEquals(101.25, screen.startHeight, 1e-9);
        assertFalse(screen.collecting);
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(screen.saveButton.isEnabled());

        screen.secondEdit.setText("102.5");
        assertTrue(screen.saveButton.isEnabled());
        assertEquals(1.25, screen.endHeight - screen.startHeight, 1e-9);
    }
}
