// Stands in for Volley's HurlStack under the used name; nothing creates one here (TaggedHolder's stack is never built).
package transport;

import java.io.IOException;
import java.util.Map;

import buffers.ResponseBuffer;
import http.HttpRequest;

/** Sends a request and returns the answer with its body stream. */
public abstract class HttpClientStack {
    public abstract ResponseBuffer sendRequest(HttpRequest request, Map<String, String> extraHeaders) throws IOException;
}
