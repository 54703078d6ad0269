package app.graphql;

import java.util.HashMap;

/**
 * Base for API clients: URL suffix, headers and query parameters
 */
public abstract class ApiRequestBase {

    public String url;
    public String tag;
    public HashMap headers;
    /**
     * Set by GraphqlClient.buildGetUrl to the raw query of the last GET request.
     */
    public HashMap body;
    public String message;
}
