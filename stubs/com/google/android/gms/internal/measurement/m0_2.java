// Stands in for the analytics SDK (obfuscated name kept; a backend that can't run here): events stay in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Takes logging tasks and keeps the events they log. */
public class m0_2 {
    public final List<Z_2> events = new ArrayList<>();

    /** Runs the task that logs an event. */
    public void b(Z_2 task) {
        task.run();
    }
}
