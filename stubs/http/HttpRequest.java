// Stands in for Volley's Request under the used names: its URL, retry policy, cache entry and event markers;
// nothing creates one here.
package http;

import com.android.volley.Cache;

/** An HTTP request of the Volley network. */
public abstract class HttpRequest {
    public String url;
    public RetryState retryPolicy;
    public Cache.Entry cacheEntry;

    public abstract void addMarker(String marker);
}
