package strings;

/** String helpers. */
public final class StringUtils {
    private static final String[] STATUS_NAMES = {"Unknown", "Waiting", "Sending", "Sent", "Paused", "Deleted", "Failed"};

    /** The name that the job table stores for a job status 1-7 (JobStore.readJob reads it back). */
    public static String statusToString(int status) {
        return STATUS_NAMES[status - 1];
    }
}
