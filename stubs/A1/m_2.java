// Stands in for Volley's Response.Listener under its R8 name (method r = onResponse).
package A1;

public interface m_2 extends app.net.ResponseListener {
    void r(Object response);

    @Override
    default void onResponse(Object response) {
        r(response);
    }
}
