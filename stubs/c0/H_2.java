// Stands in for androidx.fragment's FragmentManager under its R8 name: only the log-level check H(int).
package c0;

import android.util.Log;

public final class H_2 {
    /** Whether FragmentManager messages of the level are logged. */
    public static boolean H(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
