// Stands in for Volley's Request as the response delivery sees it (library code under a changed name); nothing
// creates one here.
package network;

/** A request: its delivery flag, guarded by its lock, its markers and the response delivered. */
public abstract class Request {
    public Object lock;
    /** Set once a response has been posted for delivery. */
    public boolean canceled;
    public Response delivered;

    public abstract void addMarker(String marker);
}
