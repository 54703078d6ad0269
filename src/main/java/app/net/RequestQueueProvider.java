package app.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Makes the app's Volley queues: a shared one, and new ones for clients that keep their own; and
 * encodes the login token kept in the .token file (Base64 of its UTF-8 bytes).
 */
public final class RequestQueueProvider {
    public static RequestQueue queue;

    /** The shared queue, started on first use. */
    public static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = newQueue(context);
        }
        return queue;
    }

    /** A new started queue without a cache. */
    public static RequestQueue newQueue(Context context) {
        final RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        return requestQueue;
    }

    /** The token as the .token file stores it. */
    public static String encodeToken(String token) {
        return Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    /** The token read back from the .token file; null stays null. */
    public static String decodeToken(String stored) {
        return stored == null ? null : new String(Base64.getDecoder().decode(stored), StandardCharsets.UTF_8);
    }
}
