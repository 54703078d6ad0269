// Stands in for Volley's DefaultRetryPolicy under its R8 name: a timeout and a retry count, no backoff growth.
package network;

import com.android.volley.DefaultRetryPolicy;

public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, 1f);
    }
}
