// Stands in for Volley's Response.ErrorListener under its R8 name (method b = onErrorResponse).
package A1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface n_2 extends Response.ErrorListener {
    void b(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        b(error);
    }
}
