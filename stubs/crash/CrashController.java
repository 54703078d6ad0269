// Stands in for the crash reporter's controller (crashlytics CrashlyticsController), a host that can't be had, under
// the used names: its crash file folder, report coordinator, sessions, data collection switch and settings.
package crash;

import collection.DataCollectionToken;

/** The crash reporter's state that consent changes act on. */
public final class CrashController {
    public static final CrashFileFilter CRASH_FILE_FILTER = new CrashFileFilter();

    public FileStore fileStore;
    public FileHolder crashFileHolder;
    public final SessionManager sessionManager = new SessionManager();
    public DataCollectionToken dataCollectionToken;
    public final SettingsProvider settingsProvider = new SettingsProvider();

    /** The folder of cached crash reports. */
    public static final class FileStore {
        public Object directory;
    }

    /** Holds the report coordinator. */
    public static final class FileHolder {
        public Object manager;
    }

    /** The open crash reporting sessions. */
    public static final class SessionManager {
        public int openSessions;

        public void closeOpenSessions(Object settings) {
            openSessions = 0;
        }
    }

    /** The crash reporter's settings. */
    public static final class SettingsProvider {
        public Object appSettings;
    }
}
