package app.util;

/**
 * String and StringBuilder helpers shared by the app's message texts.
 */
public final class Strings {

    public static String concat(String first, String second) {
        return first + second;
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

    /** A builder that starts with the three texts. */
    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The builder's text with number and then text appended. */
    public static String concat(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    public static String join(String text, int number) {
        return text + number;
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

    /** The stored name of a job status, 1 Unknown to 7 Failed, as the job store reads it back. */
    public static String statusToString(int status) {
        String[] names = {"Unknown", "Waiting", "Sending", "Sent", "Paused", "Deleted", "Failed"};
        return status >= 1 && status <= names.length ? names[status - 1] : names[0];
    }
}
