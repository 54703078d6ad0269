package app.conx;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed request: for ConX the progress dialog closes and an alert tells the user; for
 * the flight upload (no dialog) the failure is logged with what the request was for.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressDialog dialog;
    public final int kind;
    /** What a dialog-less request was for (the token URL, the GraphQL client). */
    public final Object target;

    public RequestErrorListener(Context context, ProgressDialog dialog, int kind) {
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
        this.target = null;
    }

    /** A dialog-less listener; the second argument (a kind, or the answer's listener) plays no part in the report. */
    public RequestErrorListener(Object target, Object second) {
        this.context = null;
        this.dialog = null;
        this.kind = 0;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog == null) {
            final String body = error.networkResponse != null && error.networkResponse.data != null
                    ? new String(error.networkResponse.data) : "";
            Log.e(RequestErrorListener.class.getName(), "request failed: " + target + " " + body, error);
            return;
        }
        Log.e(RequestErrorListener.class.getName(), "ConX request failed", error);
        dialog.dismiss();
        new AlertDialog.Builder(context).setMessage(R.string.conx_request_failed)
                .setPositiveButton(android.R.string.ok, new ChoiceListener(0)).show();
    }
}
