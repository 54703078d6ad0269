// Stands in for Volley's Request under the used names: its URL, retry policy, cache entry and event markers.
package http;

import java.util.ArrayList;

/** An HTTP request of the Volley network. */
public class HttpRequest {
    public final String url;
    public RetryState retryPolicy = new RetryState(2500, 1);
    public CacheEntry cacheEntry;
    public final ArrayList<String> markers = new ArrayList<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    @Override
    public String toString() {
        return url;
    }
}
