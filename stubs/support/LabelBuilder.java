// Stands in for androidx.core's AccessibilityViewCommand.CommandArguments (base of the compat.accessibility
// commands) merged with Volley's HttpHeaderParser.parseCacheHeaders, under the used name.
package support;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Base of the typed argument holders of accessibility commands; also reads a response's cache headers.
 */
public abstract class LabelBuilder {

    /** The cache entry that the response's headers describe, or null when they forbid caching. */
    public static Cache.Entry cacheEntryFor(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
