// Stands in for Volley's HurlStack under the used name: sends a request over HttpURLConnection.
package transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import buffers.ResponseBuffer;
import com.android.volley.Header;
import http.HttpRequest;

/** Sends GET requests and returns the answer with its body stream. */
public class HttpClientStack {
    public ResponseBuffer sendRequest(HttpRequest request, Map<String, String> extraHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        ResponseBuffer response = new ResponseBuffer();
        response.statusCode = connection.getResponseCode();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                for (String value : header.getValue()) {
                    response.headers.add(new Header(header.getKey(), value));
                }
            }
        }
        response.contentLength = connection.getContentLength();
        response.content = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return response;
    }
}
