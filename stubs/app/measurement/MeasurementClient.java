// Stands in for the measurement SDK's upload client (Google Analytics for Firebase), a host that can't be had: it
// keeps the outcome of the last upload instead of sending anything.
package app.measurement;

import java.io.IOException;
import java.util.Map;

/** The upload side of the measurement service. */
public class MeasurementClient {
    public String lastUrl;
    public int lastStatus;
    public IOException lastError;
    public byte[] lastBody;

    public void handleNetworkResult(String url, int status, IOException exception, byte[] body, Map headers) {
        lastUrl = url;
        lastStatus = status;
        lastError = exception;
        lastBody = body;
    }
}
