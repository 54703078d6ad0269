// Stands in for Volley's response delivery runnable (library code under a changed name).
package network;

/** Delivers a response to its request, then runs the follow-up. */
public final class DeliveryRunnable implements Runnable {
    public final Request request;
    public final Response response;
    public final entries.Entry followUp;
    public final int kind;

    public DeliveryRunnable(Request request, Response response, entries.Entry followUp, int kind) {
        this.request = request;
        this.response = response;
        this.followUp = followUp;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.delivered = response;
        request.addMarker("done");
        if (followUp != null) {
            followUp.run();
        }
    }
}
