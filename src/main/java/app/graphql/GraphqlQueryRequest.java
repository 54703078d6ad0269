/*
 * Builds requests whose headers come from the object that created them: GraphqlClient's multipart
 * URL lookup uses variants 0 to 3 with method code 0, and the OAuthConfig form fixes variant 4
 * with method code 1.
 */
package app.graphql;

import com.android.volley.Response.ErrorListener;
import app.net.ResponseListener;
import requests.BaseRequest;
import auth.OAuthConfig;
import app.conx.RequestErrorListener;
import app.util.TokenResponseListener;

import java.util.HashMap;

/**
 * Network Request whose headers come from the owning client
 */

public final class GraphqlQueryRequest extends BaseRequest {

    public final int variant;
    public final ApiRequestBase request;

    public GraphqlQueryRequest(GraphqlClient client, String url, ResponseListener listener, ErrorListener errorListener, int variant) {
        super(0, url, listener, errorListener);
        this.variant = variant;
        this.request = client;
    }

    public GraphqlQueryRequest(OAuthConfig request, String url, TokenResponseListener listener, RequestErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.variant = 4;
        this.request = request;
    }

    @Override
    public final HashMap getHeaders() {
        // Returns the owner's headers map itself, not a copy, so changes to the returned map also
        // change the owner's headers.
        switch (variant) {
            case 0:
                return request.headers;
            case 1:
                return request.headers;
            case 2:
                return request.headers;
            case 3:
                return request.headers;
            default:
                return ((OAuthConfig) request).headers;
        }
    }
}
