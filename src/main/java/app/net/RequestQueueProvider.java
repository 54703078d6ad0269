package app.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Makes the app's Volley queues: a shared one, and new ones for clients that keep their own.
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
}
