package app.net;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * The outcome of parsing a response: a result with its cache entry, or an error.
 */
public final class ParsedResponse {
    public final Object result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    public ParsedResponse(Object result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public ParsedResponse(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
