// Stands in for Volley's StringRequest under its R8 name: the answer, read as text, goes to a listener.
package requests;

import app.http.HeaderParser;
import app.net.NetRequest;
import app.net.NetworkResponse;
import app.net.ParsedResponse;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public class BaseRequest extends NetRequest {
    public final Response.Listener listener;
    /** Replaces Volley's default policy when set. */
    public RetryPolicy retryPolicy;

    public BaseRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The body as text in the charset of its Content-Type (ISO-8859-1 when none is named). */
    @Override
    public ParsedResponse parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HeaderParser.parseCharset("ISO-8859-1", response.headers));
        } catch (java.io.UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return new ParsedResponse(text, HeaderParser.parseCacheHeaders(response));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }
}
