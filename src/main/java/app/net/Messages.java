/*
 * Formats in the US locale, so decimals keep a dot separator on any device.
 */
package app.net;

import java.util.Locale;

/**
 * Log message formatting.
 */
public final class Messages {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
