package util;

import android.os.SystemClock;

/**
 * Throughput of a repeated job (a surface's triangles, a mesh's lines): how many items were
 * done since the last reset and in how many milliseconds.
 */
public final class Profiler {
    public final String name;
    public final String unit;
    public long count;
    public long startMillis;
    /** Milliseconds from the reset to the last record. */
    public long elapsed;

    public Profiler(String name, String unit) {
        this.name = name;
        this.unit = unit;
        reset(this);
    }

    /** Starts p's count and clock again. */
    public static void reset(Profiler p) {
        p.count = 0;
        p.startMillis = SystemClock.elapsedRealtime();
    }

    /** Adds items done items to the count. */
    public void record(long items) {
        count += items;
        elapsed = SystemClock.elapsedRealtime() - startMillis;
    }

    @Override
    public String toString() {
        return name + ": " + count + " " + unit + " in " + elapsed + " ms";
    }
}
