package app.util;

/**
 * String and StringBuilder helpers shared by the app's message texts.
 */
public final class Strings {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, int second) {
        return first + second;
    }

    /** A builder that starts with {@code first}, {@code second} and {@code third}. */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The sort order kept as text by formatSortOrder. */
    public static int parseSortOrder(String text) {
        return Integer.parseInt(text);
    }

    public static String formatSortOrder(int order) {
        return Integer.toString(order);
    }

    /** A builder that starts with {@code text}. */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    /** A builder that starts with {@code first} followed by {@code second}. */
    public static StringBuilder builderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** The builder's text with first and then second appended. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The builder's text with number and then text appended. */
    public static String concat(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    /** The vehicle type of a type name, ignoring case (Unknown 1, Blade 2 ... Truck 8); 1 for other names. */
    public static int parseType(String name) {
        String[] names = {"Unknown", "Blade", "Compactor", "Dozer", "Excavator", "Paver", "Scraper", "Truck"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i + 1;
            }
        }
        return 1;
    }

    private static final String[] STATUS_NAMES = {"Unknown", "Waiting", "Sending", "Sent", "Paused", "Deleted", "Failed"};

    /** The name that the job table stores for a job status 1-7 (JobStore.readJob reads it back). */
    public static String statusToString(int status) {
        return STATUS_NAMES[status - 1];
    }

    private static final String[] HIT_KINDS = {"SURFACE", "EXTRAPOLATED", "PROFILE", "NONE"};

    /** The name of a surface sample's kind 1-4 (Hit.kind()), for log lines; "UNKNOWN" otherwise. */
    public static String kindName(int kind) {
        return kind >= 1 && kind <= HIT_KINDS.length ? HIT_KINDS[kind - 1] : "UNKNOWN";
    }
}
