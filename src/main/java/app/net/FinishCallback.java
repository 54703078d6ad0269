package app.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * A queue event listener told of each event of the app's requests, with Volley's event code
 * (5 = finished).
 */
public interface FinishCallback extends RequestQueue.RequestEventListener {
    void onRequestFinished(NetRequest request, int event);

    @Override
    default void onRequestEvent(Request<?> request, int event) {
        if (request instanceof NetRequest) {
            onRequestFinished((NetRequest) request, event);
        }
    }
}
