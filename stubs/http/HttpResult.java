// Stands in for Volley's NetworkResponse construction under the used name; it is one.
package http;

import com.android.volley.NetworkResponse;

import java.util.List;

/** An answer with its status code, body, not-modified flag and headers. */
public class HttpResult extends NetworkResponse {
    public HttpResult(int statusCode, byte[] data, boolean notModified, List headers) {
        super(statusCode, data, notModified, 0L, headers);
    }
}
