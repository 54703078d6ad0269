// Stands in for Volley's RequestQueue under its R8 name (method c = add), on the real queue.
package A1;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class l_2 extends RequestQueue {
    public l_2(Cache cache, Network network) {
        super(cache, network);
    }

    public Request c(Request request) {
        return add(request);
    }
}
