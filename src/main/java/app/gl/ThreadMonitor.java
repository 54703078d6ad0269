package app.gl;

import com.dratalia.smartsuite.graphics.RenderThread;

/**
 * The lock of the GL views' render threads: a thread and its host wait on it for each other's
 * state changes (render requests, pause, surface, exit), and every change is announced on it.
 */
public final class ThreadMonitor {
    /** Marks thread as ended and wakes whoever waits for it (a pausing host). */
    public synchronized void threadExiting(RenderThread thread) {
        thread.exited = true;
        notifyAll();
    }
}
