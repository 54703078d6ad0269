package access.ops;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import app.deferred.ConnectionException;
import app.deferred.DeferredUploader;
import app.deferred.JobService;
import app.licensing.LicenseManager;
import app.licensing.ServerConnection;
import app.login.LoginFragment;
import app.model.LicenseUser;

import com.dratalia.net.storage.errors.StorageException;
import com.dratalia.smartdirt.R;

import model.SessionInfo;

import java.util.ArrayList;

/**
 * The app's one client of the Access server: keeps the credentials and the logged-in connection, runs logins
 * and the licence request, and tells registered listeners of each login.
 */
public final class AccessManager {
    public static AccessManager instance;

    public final Context context;
    public final String appKey;
    /** The logged-in connection, or null. */
    public ServerConnection connection;
    public SessionInfo session;
    /** User name and password given on the login screen, or null. */
    public String[] credentials;
    /** The last operation a login or licence request ran. */
    public AccessOperation lastResult;
    public DeferredUploader uploader;
    /** Told of each login; synchronized on this manager. */
    public final ArrayList<ListenerRegistration> listeners = new ArrayList<>();
    /** Whether the licence request's progress can be cancelled. */
    public boolean dismissable = true;
    /** Whether a licence request first releases the key held. */
    public boolean forced;

    public AccessManager(Context context, String appKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
    }

    public JobService getJobService() {
        return uploader;
    }

    /**
     * A login with the credentials given, reusing the live connection. The setting access_server (host:port)
     * replaces both server addresses written in LoginOp.
     * @throws IllegalStateException if no credentials were given.
     */
    public LoginOp createLoginOp(Context ctx) {
        String[] c = credentials;
        if (c == null)
            throw new IllegalStateException("No user credentials, log in first");
        String server = PreferenceManager.getDefaultSharedPreferences(ctx).getString("access_server", null);
        if (server != null) {
            int colon = server.lastIndexOf(':');
            LoginOp.PRIMARY_HOST = LoginOp.SECONDARY_HOST = server.substring(0, colon);
            LoginOp.PRIMARY_PORT = LoginOp.SECONDARY_PORT = Integer.parseInt(server.substring(colon + 1));
        }
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new LoginOp("Logging in", connection, deviceId == null ? "" : deviceId, Build.MODEL, c[0], c[1], null);
    }

    /**
     * Logs in off the UI thread and tells the listener, then the registered ones.
     * @param showLogin Without credentials: whether the login dialog asks for them (see {@link #askLogin}), or
     *                  the listener just gets no connection.
     */
    public void login(Activity activity, Connection listener, boolean showLogin) {
        if (credentials == null && showLogin) {
            askLogin(activity, listener);
            return;
        }
        if (credentials == null) {
            listener.onConnectionError(null, null);
            return;
        }
        new AsyncAccessTask(activity, (op, error) -> onLogin(op, error, listener))
            .executeOperations(createLoginOp(activity), null);
    }

    /**
     * Asks for the user name and password in the login dialog, keeps them and logs in. An empty password asks
     * again with the error; a refused login clears them, tells the registered listeners, shows the server's error
     * and asks again; cancelling the dialog gives the listener no connection.
     */
    void askLogin(Activity activity, Connection listener) {
        LoginFragment form = new LoginFragment(activity);
        form.title = R.string.access_login_title;
        form.rememberBox.setVisibility(View.GONE);
        form.dismissListener = dialog -> {
            if (!form.submitRequested) {
                listener.onConnectionError(null, null);
                return;
            }
            if (form.getPassword() == null) {
                askAgain(form, activity.getString(R.string.loginBadCredentials));
                return;
            }
            credentials = new String[] {form.usernameField.getText().toString(), form.getPassword()};
            new AsyncAccessTask(activity, (op, error) -> {
                if (error == null) {
                    onLogin(op, null, listener);
                    return;
                }
                credentials = null;
                askAgain(form, error.getMessage());
                onLogin(op, error, null);
            }).executeOperations(createLoginOp(activity), null);
        };
        form.show();
    }

    /** Shows the login dialog again, with the error. */
    static void askAgain(LoginFragment form, String error) {
        form.errorText.setText(error);
        form.errorText.setVisibility(View.VISIBLE);
        form.prepare();
        form.show();
    }

    void onLogin(AccessOperation op, Throwable error, Connection listener) {
        lastResult = op;
        if (error == null) {
            connection = op.connection;
            session = connection.session;
            LicenseManager.getInstance().user = new LicenseUser(connection.userName, null, connection.userName, null);
        }
        if (listener != null)
            listener.onConnectionError(connection, error);
        ArrayList<ListenerRegistration> told;
        synchronized (this) {
            told = new ArrayList<>(listeners);
            for (ListenerRegistration r : told)
                if (r.once)
                    listeners.remove(r);
        }
        for (ListenerRegistration r : told)
            r.listener.onConnectionError(connection, error);
    }

    /**
     * Logs in and checks out a key of the logged-in user for this product (operation type 4); the callback
     * gets the result. With {@link #forced} the key held is released first. Without credentials there is no
     * connection: the callback gets the checkout with ConnectionException 1000, as offline.
     */
    public void requestLicense(Activity activity, String action, ErrorObserver callback) {
        if (credentials == null) {
            callback.onOperationComplete(new CheckoutLicenseOp(action == null ? "Checking the licence" : action, null),
                new ConnectionException("Not logged in", 1000));
            return;
        }
        var task = new AsyncAccessTask(activity, (op, error) -> {
            lastResult = op;
            if (op != null && op.connection != null)
                connection = op.connection;
            callback.onOperationComplete(op, error);
        });
        task.cancelable = dismissable;
        LoginOp login = createLoginOp(activity);
        var checkout = new CheckoutLicenseOp(action == null ? "Checking the licence" : action, login.userName);
        if (forced)
            task.executeOnExecutor(AsyncAccessTask.THREAD_POOL_EXECUTOR,
                login, new ReleaseLicenseOp("Releasing the key", 5), checkout);
        else
            task.executeOperations(login, checkout);
    }

    /**
     * Logs in again with the credentials given, after a dropped connection.
     * @return The new connection.
     */
    public ServerConnection reconnect() throws StorageException {
        if (connection != null)
            connection.closeSocket();
        try {
            connection = createLoginOp(context).execute(null);
        } catch (IllegalStateException e) {
            throw new StorageException(e.getMessage(), 301);
        }
        return connection;
    }
}
