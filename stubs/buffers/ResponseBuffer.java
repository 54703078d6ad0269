// Stands in for Volley's HttpResponse (status, headers, body stream and length) under the used name; R8 gave Volley's
// byte array pool the same name, so a new ResponseBuffer() also serves as the pool readResponseBody reads through.
package buffers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** An HTTP answer: status code, headers (com.android.volley.Header), body stream and its length (-1 unknown). */
public class ResponseBuffer {
    public int statusCode;
    public List headers = new ArrayList();
    public InputStream content;
    public int contentLength = -1;
}
