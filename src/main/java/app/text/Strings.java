package app.text;

/**
 * String building helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** Appends first and second to builder and returns the text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
