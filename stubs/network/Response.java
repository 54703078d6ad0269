// Stands in for Volley's Response (library code under a changed name).
package network;

/** A parsed result or the error of a request. */
public class Response {
    public final Object result;
    public final Exception error;

    public Response(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
