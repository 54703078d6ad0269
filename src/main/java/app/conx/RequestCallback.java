/*
 * Holds four untyped slots whose meaning depends on kind, and serves as a Volley error listener, a
 * response listener and a cancellation listener. On error it dismisses a progress dialog and shows
 * an AlertDialog builder, with its own message for HTTP 403 in kind 1. On success, kind 0 turns a
 * JSON project into a ProjectRecord and hands the grown collection to an ItemSink, while every
 * other kind stores a login token on AuthService and a TokenHolder and continues the login flow.
 * onCancel ignores kind and stops a view's animation.
 */
package app.conx;

import selection.ItemSink;

import D0.CompanyInfo;
import D0.ProjectItem;

import app.login.LoginFragment;

import H0.TokenHolder;

import app.net.ResponseListener;
import app.project.DocumentUris;
import app.project.ProjectManager;

import app.project.ProjectRecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.os.CancellationSignal;

import c0.H_2;
import c0.V_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallback implements Response.ErrorListener, ResponseListener, CancellationSignal.OnCancelListener {
    // selects which callback behaviour this instance provides
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 2, which onErrorResponse handles in its default branch: the builder in first,
     * the context in second, the message argument in third and the progress dialog in fourth.
     */
    public RequestCallback(final ProgressDialog progressDialog, final AlertDialog.Builder builder, final Context context, final String s) {
        this.kind = 2;
        this.fourth = progressDialog;
        this.first = builder;
        this.second = context;
        this.third = s;
    }

    /**
     * Slot meaning follows kind; DismissHandler, for example, passes AuthService, TokenHolder,
     * LoginFragment and a ProgressDialog with kind 3, the layout the default onResponse branch
     * reads.
     */
    public RequestCallback(final Object first, final Object second, final Object third, final Object fourth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        switch (this.kind) {
            case 1: {
                final com.android.volley.NetworkResponse response = volleyError.networkResponse;
                // Without a network response the status is taken as 0, so the 403 message is
                // skipped and the builder is shown with whatever message it already carries.
                final int statusCode = response != null ? response.statusCode : 0;
                final AlertDialog.Builder builder = (AlertDialog.Builder) this.third;
                if (statusCode == 403) {
                    // The 403 message is formatted with the project record's name, then logged and
                    // also set on the builder.
                    final String message = ((Context) this.first).getString(2131755087, new Object[] { ((ProjectRecord) this.second).name });
                    builder.setMessage(message);
                    Log.e(AuthService.class.getName(), message);
                }
                ((ProgressDialog) this.fourth).dismiss();
                // Shown for every kind-1 error after the progress dialog is dismissed, whether the
                // status was 403 or not.
                builder.show();
                return;
            }
            default: {
                ((ProgressDialog) this.fourth).dismiss();
                final String message = ((Context) this.second).getString(2131755089, new Object[] { (String) this.third });
                final AlertDialog.Builder builder = (AlertDialog.Builder) this.first;
                builder.setMessage(message);
                builder.show();
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        // Kind is ignored here: first is read as the View, and second, third and fourth as the
        // casts below.
        final c0.h_2 controller = (c0.h_2) this.second;
        final T0.b_2 animationInfo = (c0.d_2) this.third;
        final V_2 v_2 = (V_2) this.fourth;
        final View view = (View) this.first;
        view.clearAnimation();
        controller.a.endViewTransition(view);
        animationInfo.d();
        // The verbose log line is built only when H_2.H(2) returns true.
        if (H_2.H(2)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Animation from operation ");
            sb.append(v_2);
            sb.append(" has been cancelled.");
            Log.v("FragmentManager", sb.toString());
        }
    }

    @Override
    public void onResponse(final Object o) {
        switch (this.kind) {
            case 0: {
                final JSONObject jsonObject = (JSONObject) o;
                // The record is built from the response JSON with the CompanyInfo in first and
                // passed to ProjectManager.renameProject; it is then appended to the caller's
                // collection in second.
                final ProjectRecord record = new ProjectItem(jsonObject).toRecord((CompanyInfo) this.first);
                ProjectManager.getDefaultInstance().renameProject(record);
                final Collection collection = (Collection) this.second;
                collection.add(record);
                ((ItemSink) this.third).accept(collection, false);
                ((ProgressDialog) this.fourth).dismiss();
                return;
            }
            default: {
                final TokenHolder tokenHolder = (TokenHolder) this.second;
                final LoginFragment loginFragment = (LoginFragment) this.third;
                final Dialog dialog = (ProgressDialog) this.fourth;
                final JSONObject jsonObject = (JSONObject) o;
                final AuthService authService = (AuthService) this.first;
                try {
                    // getString throws when the response has no token; the catch then only logs,
                    // nothing is stored, and the finally still dismisses the dialog.
                    final String token = jsonObject.getString("token");
                    authService.token = token;
                    // The token is kept in two places, the service and the holder, along with the
                    // username typed in the fragment.
                    tokenHolder.accessToken = token;
                    tokenHolder.username = loginFragment.usernameField.getText().toString();
                    if (loginFragment.rememberBox.isChecked()) {
                        // The token file path is resolved once under the data directory and cached
                        // in the static DocumentUris.tokenFile for later saves.
                        if (DocumentUris.tokenFile == null) {
                            DocumentUris.tokenFile = new File(DocumentUris.getDataDirectory(), ".token");
                        }
                        tokenHolder.saveToFile(DocumentUris.tokenFile);
                    }
                    // Called only after the token is set on both the service and the holder.
                    authService.onLoginRequested(loginFragment);
                }
                catch (JSONException ex) {
                    Log.e(AuthService.class.getName(), "failed to retrieve token");
                }
                finally {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
