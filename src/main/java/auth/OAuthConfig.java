package auth;

import app.graphql.ApiRequestBase;

import java.util.HashMap;

/**
 * The OAuth code exchange: token path, client, redirect and the form parameters; its headers go
 * with the token request.
 */
public final class OAuthConfig extends ApiRequestBase {
    public String path;
    public String clientId;
    public String redirectUri;
    public HashMap params;
}
