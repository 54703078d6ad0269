// Stands in for Firebase's analytics connector listener under the used name: told of analytics messages.
package contexts;

import android.os.Bundle;

/** Receives analytics messages by id. */
public interface ContextListener {
    void onAnalyticsEvent(int id, Bundle extras);
}
