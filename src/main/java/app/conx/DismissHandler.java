/*
 * Reacts to a dialog being dismissed in one of three ways picked by kind, and reads listener and
 * target as different types in each. Kind 0 finishes a login dialog. It posts the entered username
 * and password through AuthService's request queue, with a RequestCallback of kind 3 to receive
 * the token, or it clears the service token when no submit was requested. Kind 1 turns an entered
 * elevation into a vertical offset and starts a LocalizationTask chosen by the activity's default
 * align method. Every other kind stores an entered elevation offset on a DesignProjectController.
 */
package app.conx;

import app.login.LoginFragment;
import dialogs.ValueState;

import H0.TokenHolder;

import app.geometry.ElevationData;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.android.volley.RequestQueue;
import com.dratalia.smartdirt.SmartDirtActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.design.DesignProjectController;

import app.maptasks.LocalizationTask;
import app.util.CategoryResolver;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    // selects which dismiss behaviour this instance provides
    public final int kind;
    /**
     * Read per kind: a LoginFragment for kind 0, a ValueState for kind 1, and an
     * OffsetSettingsScreen for every other kind.
     */
    public final View.OnCreateContextMenuListener listener;
    /**
     * Read per kind: a TokenHolder for kind 0, a SmartDirtActivity for kind 1, and a ValueState
     * for every other kind.
     */
    public final Object target;

    public DismissHandler(final View.OnCreateContextMenuListener listener, final Object target, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // The default label is listed first but still handles every kind except 0 and 1.
        switch (this.kind) {
            default: {
                final app.elevation.SettingsScreen settingsScreen = (app.elevation.OffsetSettingsScreen) this.listener;
                final ValueState valueState = (ValueState) this.target;
                boolean adjustmentEnabled = true;
                // A cancelled entry returns without touching the controller, so both the offset
                // and its enabled flag keep their previous values.
                if (!valueState.cancelled) {
                    double value = valueState.value;
                    // zeroed overrides the typed value, and the resulting 0.0 also falls under the
                    // threshold below, so the offset is switched off as well as cleared.
                    if (valueState.zeroed) {
                        value = 0.0;
                    }
                    final DesignProjectController designController = settingsScreen.designController;
                    designController.elevationOffset = value;
                    // Offsets within 1.0E-4 of zero count as no adjustment, e.g. 0.00005 is stored
                    // but applyElevationOffset becomes false; the negated comparison also disables it for
                    // NaN.
                    if (!(Math.abs(value) >= 1.0E-4d)) {
                        adjustmentEnabled = false;
                    }
                    designController.applyElevationOffset = adjustmentEnabled;
                }
                return;
            }
            case 1: {
                final ValueState valueState = (ValueState) this.listener;
                if (!valueState.cancelled) {
                    final double doubleValue = valueState.value;
                    final SmartDirtActivity smartDirtActivity = (SmartDirtActivity) this.target;
                    final ElevationData elevationData = smartDirtActivity.application.dataModel.getElevationData();
                    // The resolved index picks the task: 0 gives request code 300 and step 1, 1
                    // gives 301 and step 2, and 2 gives 302 and step 3.
                    final int alignIndex = CategoryResolver.resolve(smartDirtActivity.defaultAlignMethod);
                    final LocalizationTask localizationTask;
                    if (alignIndex != 0) {
                        if (alignIndex != 1) {
                            if (alignIndex != 2) {
                                // Any other index returns here, before the vertical offset is
                                // written, so the entered value is dropped and no task starts.
                                return;
                            }
                            localizationTask = new LocalizationTask(smartDirtActivity, 302);
                            final String locale = smartDirtActivity.application.locale;
                            localizationTask.tag = "localization";
                            localizationTask.step = 3;
                        } else {
                            localizationTask = new LocalizationTask(smartDirtActivity, 301);
                            final String locale = smartDirtActivity.application.locale;
                            localizationTask.tag = "localization";
                            localizationTask.step = 2;
                        }
                    } else {
                        localizationTask = new LocalizationTask(smartDirtActivity, 300);
                        final String locale = smartDirtActivity.application.locale;
                        localizationTask.tag = "localization";
                        localizationTask.step = 1;
                    }
                    // The entered elevation is the origin's on the surface (its height on the
                    // tangent plane is 0): the vertical offset that puts it there.
                    elevationData.verticalOffset = doubleValue - (elevationData.shiftEnabled ? elevationData.heightShift : 0);
                    elevationData.refresh(true);
                    // The ElevationData written and refreshed just above is the task's only
                    // argument.
                    localizationTask.execute(new ElevationData[]{elevationData});
                }
                return;
            }
            case 0: {
                final TokenHolder tokenHolder = (TokenHolder) this.target;
                final LoginFragment loginFragment = (LoginFragment) this.listener;
                // submitRequested tells a dismissal by submit apart from any other dismissal; the
                // other kind falls to the else branch and clears the service token.
                if (loginFragment.submitRequested) {
                    if (loginFragment.getPassword() != null) {
                        final AuthService instance = AuthService.instance;
                        final Context context = loginFragment.getContext();
                        // One progress dialog is created per attempt and handed to both the
                        // success and the error callback, so whichever runs can close it;
                        // RequestCallback's token branch dismisses it in a finally block.
                        final ProgressDialog progressDialog = AuthService.createProgressDialog(context, context.getString(2131755091));
                        try {
                            // Either put can throw JSONException, and then no request is built or
                            // queued and the catch only logs.
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("username", (Object) loginFragment.usernameField.getText().toString());
                            jsonObject.put("password", loginFragment.getPassword());
                            // Kind 3 selects the token-handling branch of RequestCallback.onResponse, which
                            // stores the token and continues the login flow.
                            final RequestCallback auxLoginResponse = new RequestCallback(instance, tokenHolder, loginFragment, progressDialog, 3);
                            final LoadErrorListener loadErrorListener = new LoadErrorListener(instance, context, loginFragment, progressDialog, 1);
                            final ConxRequest conxRequest = new ConxRequest(instance, jsonObject, auxLoginResponse, loadErrorListener);
                            ((RequestQueue) instance.queue).add(conxRequest);
                        }
                        catch (JSONException ex) {
                            Log.e(AuthService.class.getName(), "failed to create login JSON");
                        }
                    }
                    // With a password present this test is false, so onLoginRequested is called
                    // here only when no password was given and AuthService has no company yet;
                    // TaskCallback's kind 1 response handler is where a company gets assigned.
                    if (AuthService.instance.company == null && loginFragment.getPassword() == null) {
                        AuthService.instance.onLoginRequested(loginFragment);
                    }
                }
                else {
                    AuthService.instance.token = null;
                }
                return;
            }
        }
    }
}
