// Stands in for Volley's DefaultRetryPolicy under the used names: the timeout and the retries made and allowed.
package http;

/** The retry state of a request. */
public class RetryState {
    public int timeoutMs;
    public int retryCount;
    public int maxRetries;
}
