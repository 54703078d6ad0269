/*
 * Fetches a file's raw bytes with Volley. The URL is resolved through NetRequest.resolve, the
 * session's header map goes with the request, and on delivery the unparsed response body is handed
 * to the listener.
 */
package app.conx;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * A GET of a file's bytes, sent with the session's headers.
 */
public final class DownloadRequest extends Request<byte[]> {
    public final AuthService session;
    public final Response.Listener<byte[]> listener;

    public DownloadRequest(AuthService session, String url, Response.Listener<byte[]> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, app.net.NetRequest.resolve(url), errorListener);
        this.session = session;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, String> getHeaders() {
        // This is the session's own map rather than a copy, so whatever it holds when the request
        // is sent is what goes out.
        return session.headers;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body is passed on untouched, with no decoding or size check.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
