// Stands in for androidx.core's Preconditions.checkNotNull under the used names; hands on to java.util.Objects.
package requirements;

import java.util.Objects;

/** Argument checks. */
public final class Requires {
    private Requires() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
