/*
 * Turns a failed request into a visible error on the login view. It picks a message, logs it,
 * writes it into the fragment's error text, shows that view and closes the progress dialog. Mode 0
 * always reports the timeout text, and any other mode reports bad credentials when the server
 * answered with HTTP 400.
 */
package app.conx;

import app.login.LoginFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public final class LoadErrorListener implements ErrorListener {
  public final int mode;
  public final AuthService session;
  public final Context context;
  public final LoginFragment errorView;
  public final ProgressDialog progressDialog;

  public LoadErrorListener(final AuthService session, final Context context,
      final LoginFragment errorView, final ProgressDialog progressDialog, final int mode) {
    this.mode = mode;
    this.session = session;
    this.context = context;
    this.errorView = errorView;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    switch (this.mode) {
      case 0: {
        final String errMsgSpecific = context.getString(R.string.loginTimeout);
        Log.e(ProjectFragment.class.getName(), errMsgSpecific);
        final TextView errorText = errorView.errorText;
        errorText.setText(errMsgSpecific);
        errorText.setVisibility(View.VISIBLE);
        errorView.prepare();
        errorView.show();
        progressDialog.dismiss();
        return;
      }
      default: {
        String errMsg = context.getString(R.string.loginTimeout);
        // A null networkResponse means no HTTP reply arrived, so the timeout text stays; for
        // example, status 400 gives loginBadCredentials, while 401 or 500 keeps loginTimeout.
        if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
          errMsg = context.getString(R.string.loginBadCredentials);
        }
        Log.e(ProjectFragment.class.getName(), errMsg);
        final TextView errorText = errorView.errorText;
        errorText.setText(errMsg);
        errorText.setVisibility(View.VISIBLE);
        errorView.prepare();
        errorView.show();
        progressDialog.dismiss();
        return;
      }
    }
  }
}
