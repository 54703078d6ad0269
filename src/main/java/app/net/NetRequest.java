package app.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * A Volley request whose subclasses parse into a ParsedResponse and give their body as
 * getBodyBytes; path tags the request for the queue's finish listeners.
 */
public abstract class NetRequest extends Request<Object> {
    /** The service path the request was sent for, as finish listeners compare it. */
    public String path;
    /**
     * The origin (scheme, host and port) that replaces the one written in the URLs, from the
     * conx_server or flight_server setting; null keeps them.
     */
    public static String server;

    public NetRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, resolve(url), errorListener);
    }

    /**
     * The URL with its origin replaced by server, when one is set; a URL that a stand-in handed out
     * (on 127.0.0.1) is kept.
     */
    public static String resolve(String url) {
        final java.net.URI uri = java.net.URI.create(url);
        if (server == null || "127.0.0.1".equals(uri.getHost())) {
            return url;
        }
        return server + uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
    }

    /** Parses the answer into a result with its cache entry, or an error. */
    public abstract ParsedResponse parseNetworkResponse(NetworkResponse response);

    @Override
    protected final Response<Object> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        final ParsedResponse parsed = parseNetworkResponse(new NetworkResponse(response));
        return parsed.error != null ? Response.error(parsed.error)
                : Response.success(parsed.result, parsed.cacheEntry);
    }

    /** The bytes sent as the body. */
    public byte[] getBodyBytes() throws AuthFailureError {
        return getBody();
    }

    @Override
    @Deprecated
    public byte[] getPostBody() throws AuthFailureError {
        return getBodyBytes();
    }
}
