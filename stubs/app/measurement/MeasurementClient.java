// Stands in for the measurement SDK's upload client (Google Analytics for Firebase), a host that can't be had;
// nothing creates one here.
package app.measurement;

import java.io.IOException;
import java.util.Map;

/** The upload side of the measurement service. */
public abstract class MeasurementClient {
    public abstract void handleNetworkResult(String url, int status, IOException exception, byte[] body, Map headers);
}
