// Stands in for Volley's Request as the response delivery sees it (library code under a changed name).
package network;

import java.util.ArrayList;
import java.util.List;

/** A request: its delivery flag, guarded by its lock, its markers and the response delivered. */
public class Request {
    public final Object lock = new Object();
    /** Set once a response has been posted for delivery. */
    public boolean canceled;
    public final List<String> markers = new ArrayList<>();
    public Response delivered;

    public void addMarker(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }
}
