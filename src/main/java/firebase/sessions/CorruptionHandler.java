/*
 * Handles a DataStore CorruptionException by writing a warning that names the current process,
 * then returns a new MutablePreferences for the store to use instead.
 */
package firebase.sessions;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import prefs.MutablePreferences;

/** Logs a corrupted sessions DataStore and supplies replacement preferences. */
public final class CorruptionHandler extends Lambda implements Function1 {
    /**
     * Shared instance created with arity 1, since invoke takes the single exception argument.
     */
    public static final CorruptionHandler INSTANCE = new CorruptionHandler(1);

    @Override
    public final Object invoke(Object value) {
        CorruptionException ex = (CorruptionException) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        StringBuilder sbAppend = new StringBuilder("CorruptionException in sessions DataStore in ");
        int i = Build.VERSION.SDK_INT;
        String myProcessName;
        // Above SDK 33 the name comes from Process.myProcessName(). From 28 to 33
        // Application.getProcessName() is tried first. Below 28, or when that returns null,
        // ProcessNameHolder is asked, and an empty string is the last fallback. For example, SDK
        // 30 with a null getProcessName falls through to the holder.
        if (i > 33) {
            myProcessName = android.os.Process.myProcessName();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(myProcessName, "myProcessName()");
        } else if (i < 28 || (myProcessName = Application.getProcessName()) == null) {
            myProcessName = process.ProcessNameHolder.currentProcessName();
            if (myProcessName == null) {
                myProcessName = "";
            }
        }
        Log.w("FirebaseSessionsRepo", sbAppend.append(myProcessName).append('.').toString(), ex);
        return new MutablePreferences(true);
    }

    public CorruptionHandler(int i) {
        super(i);
    }
}
