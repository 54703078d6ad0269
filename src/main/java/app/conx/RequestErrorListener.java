package app.conx;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed ConX request: the progress dialog closes and an alert tells the user.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Context context;
    public final ProgressDialog dialog;
    public final int kind;

    public RequestErrorListener(Context context, ProgressDialog dialog, int kind) {
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(RequestErrorListener.class.getName(), "ConX request failed", error);
        dialog.dismiss();
        new AlertDialog.Builder(context).setMessage(R.string.conx_request_failed)
                .setPositiveButton(android.R.string.ok, new ChoiceListener(0)).show();
    }
}
