/*
 * Connects and authenticates a session, returning the connection that later operations in
 * AsyncAccessTask use. The incoming parameter is ignored; the operation checks its own connection,
 * reuses it if it is still live, and otherwise connects to the primary host, falling back to the
 * secondary. It then either resets the password when newPassword is set, signs in with siteName as
 * the token, or authenticates with userName and password. AsyncAccessTask retries only this
 * operation type on connection error codes.
 */
package access.ops;

import android.util.Log;

import com.dratalia.net.storage.errors.StorageException;

import app.messages.AuthResponse;
import app.messages.BatteryInfo;
import app.messages.ConnectionRequestBuilder;
import app.messages.MessageKind;
import app.messages.ConnectionType;
import app.messages.SessionConfigBuilder;
import app.messages.Settings;
import app.messages.UserSettings;
import app.licensing.ServerConnection;
import app.survey.storage.MapUtils;
import app.util.Strings;

import java.util.Objects;

public final class LoginOp extends AccessOperation {

    /**
     * Static and mutable, so changes affect every later login.
     */
    public static String PRIMARY_HOST = "access.example";
    public static int PRIMARY_PORT = 34015;
    public static String SECONDARY_HOST = "access.example";
    public static int SECONDARY_PORT = 34015;

    public final String userName;
    public final String password;
    public final String deviceName;
    public final String deviceId;
    public final String siteName;

    public String newPassword;

    public LoginOp(String message, ServerConnection connection, String deviceId, String deviceName,
                   String userName, String password, String siteName) {
        super(message, 1);
        this.connection = connection;
        this.deviceId = deviceId;
        // Each whitespace character becomes a colon, so "My  Phone" becomes "My::Phone" and the
        // colon-separated user agent stays one token per field; deviceName must be non-null.
        this.deviceName = deviceName.replaceAll("\\s", ":");
        this.userName = userName;
        this.password = password;
        this.siteName = siteName;
    }

    @Override
    public ServerConnection execute(ServerConnection connection) throws StorageException {
        try {
            // A socket plus a positive server time counts as a live connection, which is reused
            // without logging in again.
            if ( this.connection != null
                    && this.connection.socket != null
                    && this.connection.getServerTime() > 0) {
                return this.connection;
            }
        } catch (StorageException e) {
            // Cleared so the retry that AsyncAccessTask makes for connection errors builds a new
            // connection instead of probing the same one.
            this.connection = null;
            throw e;
        }

        String buildUserAgent = Strings.concat("Android Java 2.0.17: ",
                MapUtils.getSerialNumber() + ":" + deviceId + ":" + deviceName);
        try {
            this.connection = new ServerConnection(PRIMARY_PORT, buildUserAgent, PRIMARY_HOST);
            this.connection.connect();
        } catch (StorageException e2) {
            Log.w("w0.k",
                    "Connection to primary host failed, using secondary: " +
                            SECONDARY_HOST);
            if (this.connection != null) {
                // The half-open primary connection is closed before the fallback; a failure on the
                // secondary propagates to the caller.
                this.connection.disconnect();
            }
            this.connection = new ServerConnection(SECONDARY_PORT, buildUserAgent, SECONDARY_HOST);
            this.connection.connect();
        }
        String user = userName;
        if (newPassword != null) {
            if (password == null) {
                // A password change needs the old password; code 12 is outside the retried range,
                // so it is not retried.
                throw new StorageException("Old password has not been supplied", 12);
            }
            ServerConnection current = this.connection;
            current.ensureConnected();
            if (user == null) {
                // Falls back to the name already stored on the connection when none was given.
                user = current.userName;
            }
            SessionConfigBuilder resetBuilder = Settings.DEFAULT_INSTANCE.newBuilder();
            Objects.requireNonNull(user);
            resetBuilder.presenceBits |= 1;
            resetBuilder.valueOne = user;
            resetBuilder.markDirty();
            resetBuilder.presenceBits |= 2;
            resetBuilder.valueTwo = password;
            resetBuilder.markDirty();
            resetBuilder.presenceBits |= 8;
            resetBuilder.valueFour = newPassword;
            resetBuilder.markDirty();
            ConnectionRequestBuilder requestBuilder = UserSettings.DEFAULT_INSTANCE.newBuilder();
            requestBuilder.setType(ConnectionType.AUTH_RESET_PASSWORD);
            requestBuilder.footer = resetBuilder.build();
            requestBuilder.markDirty();
            requestBuilder.bits |= 8;
            current.beginRequest(MessageKind.CONNECTION).setOwnerInfo(requestBuilder);
            BatteryInfo response = current.sendAndExpect(MessageKind.CONNECTION).getBatteryInfo();
            ServerConnection.checkResponse(response);
            AuthResponse auth = response.getAuthResponse();
            ServerConnection.checkResponse(auth);
            if (auth.hasToken()) {
                // The token is replaced only when the response carries one, but userId, session
                // and userName are always overwritten.
                current.token = auth.getToken();
            }
            current.userId = auth.userId;
            current.session = ServerConnection.readSession(auth.getSession());
            current.userName = user;
        } else if (siteName != null) {
            // With a site name the token is set first and authentication runs with a null
            // password.
            this.connection.token = siteName;
            //noinspection ConstantConditions
            this.connection.authenticate(user, null);
        } else {
            //noinspection ConstantConditions
            this.connection.authenticate(user, password);
        }
        return this.connection;
    }
}
