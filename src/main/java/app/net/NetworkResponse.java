package app.net;

/**
 * Volley's network response as NetRequest subclasses receive it: status, body and headers.
 */
public final class NetworkResponse extends com.android.volley.NetworkResponse {
    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs,
                response.allHeaders);
    }
}
