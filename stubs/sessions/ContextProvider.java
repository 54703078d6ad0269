// Stands in for an injected context provider of the Firebase libraries (library code under a changed name).
package sessions;

import android.content.Context;

/** Gives the application context it was made with. */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
