package app.net;

import com.android.volley.Response;

/**
 * Receives the parsed result of a request.
 */
public interface ResponseListener extends Response.Listener<Object> {
}
