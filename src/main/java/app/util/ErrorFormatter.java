package app.util;

/** User-facing error text: a caller's prefix followed by what went wrong. */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    /** The prefix and the throwable's message, or its type when it has none. */
    public static String format(String prefix, Throwable error) {
        String detail = error.getLocalizedMessage();
        if (detail == null || detail.isEmpty()) {
            detail = error.getClass().getSimpleName();
        }
        return prefix + detail;
    }
}
