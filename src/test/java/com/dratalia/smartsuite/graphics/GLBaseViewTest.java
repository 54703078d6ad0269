/*
 * Drives the main screen through pause, resume and destroy and watches its render thread's paused
 * and exited flags, which the thread and the lifecycle calls share under the
 * GLBaseView.THREAD_MANAGER monitor.
 */
package com.dratalia.smartsuite.graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.survey3.SurveyActivity;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GLBaseViewTest {
    /**
     * Waits on the shared monitor, waking on notify or every 100 ms, until the flag matches, the
     * thread exits or 5 seconds pass; on timeout it returns quietly, and the caller's assertion
     * then fails.
     */
    private static void await(RenderThread thread, boolean paused) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        synchronized (GLBaseView.THREAD_MANAGER) {
            while (thread.paused != paused && !thread.exited && System.currentTimeMillis() < end) {
                GLBaseView.THREAD_MANAGER.wait(100);
            }
        }
    }

    @After
    public void tearDown() {
        SurveyActivity.fileListShown = false;
    }

    /** The main screen's pause waits for its render thread to answer; its resume wakes the thread, and closing it ends it. */
    @Test
    public void screenPausesResumesAndEndsItsRenderThread() throws Exception {
        ActivityController<SmartDirtActivity> main = Robolectric.buildActivity(SmartDirtActivity.class).setup();
        RenderThread thread = main.get().glView.renderThread;
        main.pause();
        assertTrue(thread.paused);
        main.resume();
        // Resume only wakes the thread, so the flag clears some time later and has to be awaited
        // before it is checked.
        await(thread, false);
        assertFalse(thread.paused);
        main.pause().stop().destroy();
        thread.join(5000);
        assertTrue(thread.exited);
    }
}
