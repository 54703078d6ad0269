package H0;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The ConX login token and the user it was issued to, kept in a file when the user asks to be
 * remembered.
 */
public final class TokenHolder {
    public String accessToken;
    public String username;

    /** Writes the user name and token, one a line. */
    public void saveToFile(File file) {
        try {
            Files.write(file.toPath(), (username + "\n" + accessToken + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e(TokenHolder.class.getName(), "failed to save token", e);
        }
    }

    /** Reads what saveToFile wrote; false when the file is missing or unreadable. */
    public boolean loadFromFile(File file) {
        try {
            final List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            if (lines.size() < 2) {
                return false;
            }
            username = lines.get(0);
            accessToken = lines.get(1);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
