package app.util;

/**
 * String and StringBuilder helpers shared by the app's message texts.
 */
public final class Strings {

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder that starts with {@code text}. */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    /** A builder that starts with {@code first} followed by {@code second}. */
    public static StringBuilder builderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
