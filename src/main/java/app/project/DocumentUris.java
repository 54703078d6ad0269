package app.project;

/**
 * The app's document locations and diagnostics switch.
 */
public final class DocumentUris {
    /** Whether diagnostics are on: full stack traces in messages and kept sample points. */
    public static volatile boolean diagnostics;

    private DocumentUris() {
    }

    public static boolean isEnabled() {
        return diagnostics;
    }
}
