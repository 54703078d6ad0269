package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTaskTest {
    @Test
    public void aFinishedStepLeavesTheRunningListAndIsTimedOnce() {
        ProgressTask.tasks = new Vector();
        ProgressTask.timings = new Vector();
        ProgressTask render = ProgressTask.mark("Read2Render");
        ProgressTask mesh = ProgressTask.start("Creating 3D Mesh");
        assertEquals(2, ProgressTask.tasks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        render.finish();
        render.end();
        assertFalse(render.running);
        assertTrue(mesh.running);
        assertEquals(1, ProgressTask.tasks.size());
        assertEquals(1, ProgressTask.timings.size());
        assertEquals("Read2Render: 1500 ms", ProgressTask.timings.get(0));
    }
}
