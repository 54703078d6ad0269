package H0;

import app.net.RequestQueueProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The login token and the user it was issued to, kept in the .token file when the user asks to be
 * remembered: properties User and Token (encoded as RequestQueueProvider.decodeToken reads it), the
 * form the deferred uploader also reads.
 */
public final class TokenHolder {
    public String accessToken;
    public String username;

    /** Writes the user name and the encoded token. */
    public void saveToFile(File file) {
        Properties props = new Properties();
        props.setProperty("User", username);
        props.setProperty("Token", RequestQueueProvider.encodeToken(accessToken));
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            android.util.Log.e(TokenHolder.class.getName(), "failed to save token", e);
        }
    }

    /** Reads what saveToFile wrote; false when the file is missing, unreadable or incomplete. */
    public boolean loadFromFile(File file) {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
            if (props.getProperty("User") == null || props.getProperty("Token") == null) {
                return false;
            }
            username = props.getProperty("User");
            accessToken = RequestQueueProvider.decodeToken(props.getProperty("Token"));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
