package com.dratalia.smartsuite.graphics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.render.DrawContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GLBaseViewTest {
    private static void await(RenderThread thread, boolean paused) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        synchronized (GLBaseView.THREAD_MANAGER) {
            while (thread.paused != paused && !thread.exited && System.currentTimeMillis() < end) {
                GLBaseView.THREAD_MANAGER.wait(100);
            }
        }
    }

    /** The host's pause (SurveyActivity.onPause) waits for the thread to answer; resume and exit end it. */
    @Test
    public void renderThreadAnswersPauseResumeAndExit() throws Exception {
        GLBaseView view = new GLBaseView(RuntimeEnvironment.getApplication(), null);
        view.setRenderer(new MapRenderer(new DrawContext()));
        RenderThread thread = view.renderThread;
        synchronized (GLBaseView.THREAD_MANAGER) {
            thread.pauseRequested = true;
            GLBaseView.THREAD_MANAGER.notifyAll();
        }
        await(thread, true);
        assertTrue(thread.paused);
        view.onResume();
        await(thread, false);
        assertFalse(thread.paused);
        thread.requestExit();
        thread.join(5000);
        assertTrue(thread.exited);
    }
}
