// Stands in for Volley's Response (library code under a changed name).
package network;

/** A parsed result or the error of a request. */
public class Response {
    public Object result;
    public Exception error;
}
