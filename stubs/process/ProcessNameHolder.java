// Stands in for the sessions library's process-name lookup used by firebase.sessions.CorruptionHandler below API 28.
package process;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The name of this process, from /proc/self/cmdline.
 */
public final class ProcessNameHolder {

    /** The process name, or null when it can't be read. */
    public static String currentProcessName() {
        try {
            String cmdline = new String(Files.readAllBytes(Paths.get("/proc/self/cmdline")), StandardCharsets.UTF_8);
            int end = cmdline.indexOf('\0');
            return end < 0 ? cmdline : cmdline.substring(0, end);
        } catch (IOException e) {
            return null;
        }
    }
}
