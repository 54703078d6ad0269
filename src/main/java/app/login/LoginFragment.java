package app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dratalia.smartdirt.R;

/**
 * The login dialog (ConX, or the Access server's): user name, password, "remember me" and an error line. The login button
 * marks the dismiss as a submit; dismissListener then acts on the entered values.
 */
public final class LoginFragment extends app.fragment.BaseFragment implements DialogInterface.OnClickListener {
    public final Activity host;
    public final View view;
    public final EditText usernameField;
    public final EditText passwordField;
    public final CheckBox rememberBox;
    public final TextView errorText;
    /** Set by the login button, so that the dismiss that follows sends the credentials. */
    public boolean submitRequested;
    public DialogInterface.OnDismissListener dismissListener;
    /** The dialog's title: the ConX login, or another server's. */
    public int title = R.string.loginTitle;

    public LoginFragment(Activity host) {
        this.host = host;
        view = LayoutInflater.from(host).inflate(R.layout.login_view, null);
        usernameField = (EditText) view.findViewById(R.id.loginUsername);
        passwordField = (EditText) view.findViewById(R.id.loginPassword);
        rememberBox = (CheckBox) view.findViewById(R.id.loginRemember);
        errorText = (TextView) view.findViewById(R.id.loginError);
    }

    /** The entered password, or null when none is entered. */
    public String getPassword() {
        final String password = passwordField.getText().toString();
        return password.isEmpty() ? null : password;
    }

    /** Readies the dialog for another attempt: the password is cleared, the error kept. */
    public void prepare() {
        submitRequested = false;
        passwordField.setText("");
    }

    /** Shows the dialog over the host activity, once the dismiss being handled (if any) has removed it. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> show(host.getFragmentManager(), "login"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new AlertDialog.Builder(host).setTitle(title).setView(view)
                .setPositiveButton(R.string.loginButton, this)
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        submitRequested = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
