// Stands in for Volley's NetworkUtility under the used names: the not-modified answer and the body reader.
package httputil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import buffers.ResponseBuffer;
import com.android.volley.Cache;
import http.HttpRequest;
import http.HttpResult;

/** Helpers of the Volley network. */
public final class HttpHelper {
    private HttpHelper() {
    }

    /** A 304 answer: the cached body, or none when the request has no cache entry. */
    public static HttpResult parseNotModified(HttpRequest request, List headers) {
        Cache.Entry entry = request.cacheEntry;
        return new HttpResult(304, entry == null ? null : entry.data, true, headers);
    }

    /** Reads the whole body; length is a size hint (-1 unknown). */
    public static byte[] readResponseBody(InputStream in, int length, ResponseBuffer pool) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 256));
        try (InputStream body = in) {
            body.transferTo(out);
        }
        return out.toByteArray();
    }
}
