// Stands in for the measurement SDK's network callback (Google Analytics for Firebase) under the used name.
package app.measurement;

import java.io.IOException;
import java.util.Map;

/** Told how an upload request ended: its status, or the error, and the answer. */
public interface NetworkResultCallback {
    void onNetworkResult(String url, int status, IOException exception, byte[] body, Map headers);
}
