package app.scene;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.graphql.GraphqlClient;
import app.graphql.GraphqlQueryRequest;
import auth.OAuthConfig;
import app.conx.RequestErrorListener;
import com.dratalia.smartdirt.ProcessFlightActivity;
import com.android.volley.RequestQueue;
import app.net.RequestQueueProvider;
import app.util.TokenResponseListener;

import java.util.HashMap;

public final class AuthWebViewClient extends WebViewClient {

    /**
     * Must be assigned before any navigation, since the redirect branch dereferences it.
     */
    public ProcessFlightActivity activity;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if ("login.example".equals(request.getUrl().getHost())) {
            // Returning false lets the WebView load login host pages itself.
            return false;
        }
        if (request.getUrl().toString().startsWith("smartdirt://")) {
            final String code = request.getUrl().getQueryParameter("code");
            if (code == null) {
                // A redirect without a code is swallowed and nothing else happens.
                return true;
            }

            activity.searchManager = new GraphqlClient(activity.getApplicationContext());
            ProcessFlightActivity.pendingMessage = code;

            activity.loginView.setVisibility(View.INVISIBLE);
            activity.pickButton.setVisibility(View.VISIBLE);
            activity.chooseButton.setVisibility(View.VISIBLE);
            activity.confirmButton.setVisibility(View.VISIBLE);
            activity.closeButton.setVisibility(View.VISIBLE);

            OAuthConfig config = new OAuthConfig();
            config.headers = new HashMap<>();
            config.headers.put("Content-Type", "application/x-www-form-urlencoded");
            config.path = "/oauth2/token";
            config.clientId = "YOUR_CLIENT_ID";
            config.redirectUri = "smartdirt://";

            final Context context = activity.getApplicationContext();
            final TokenResponseListener responseListener = new TokenResponseListener( new ProjectLoader(activity));

            // The client id, redirect URI and code go both into this query string and into
            // config.params below.
            String url = "https://login.example" + config.path + "?grant_type=authorization_code" + "&client_id=" + config.clientId + "&redirect_uri=" + config.redirectUri +
                    "&code=" + code;

            config.params = new HashMap<>();
            config.params.put("client_id", config.clientId);
            config.params.put("redirect_uri", config.redirectUri);
            config.params.put("code", code);

            RequestQueue queue = RequestQueueProvider.getQueue(context);
            RequestErrorListener errorListener = new RequestErrorListener(url, 0);
            GraphqlQueryRequest request2 = new GraphqlQueryRequest(config, url,responseListener, errorListener);

            queue.add(request2);

            return false;
        }

        // Every other URL is blocked from loading in the WebView.
        return true;
    }
}
