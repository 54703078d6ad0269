// Stands in for Volley's Response.Listener under its R8 name (onTokenReceived = onResponse).
package network;

public interface NetworkListener extends app.net.ResponseListener {
    void onTokenReceived(Object response);

    @Override
    default void onResponse(Object response) {
        onTokenReceived(response);
    }
}
