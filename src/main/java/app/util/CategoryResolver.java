package app.util;

/**
 * Turns the 1-based codes of the app's kinds (layer categories, point locations) into 0-based
 * indexes for switches.
 */
public final class CategoryResolver {
    private CategoryResolver() {
    }

    /** The index of code: code 1 is index 0. */
    public static int resolve(int code) {
        return code - 1;
    }

    /** Whether a kind code held as an int is the given code (a row's swipe state, for one). */
    public static boolean hasFlag(int code, int flag) {
        return code == flag;
    }
}
